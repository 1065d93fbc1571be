/*
 * Shows the sign-up form, checks its five inputs locally and hands name, last name, email and
 * password to SignupPresenter. The presenter calls back to show progress or dialogs, or calls
 * login() to move on to the main screen. ButterKnife fills the annotated fields in onCreate before
 * anything touches them. Two text watchers show each password's show/hide toggle only while that
 * field has text. The toggles switch their field between masked and visible input, tracked by two
 * boolean flags.
 */
package oblavia.com.redspira.ui.login_signup.signup;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import oblavia.com.redspira.R;
import oblavia.com.redspira.ui.main_activity.MainActivity;
import oblavia.com.redspira.util.EmailUtil;

import com.google.android.material.textfield.TextInputEditText;

public class SignupActivity extends AppCompatActivity implements SignupContract.View, View.OnClickListener {
    @BindView(R.id.signup_button)
    Button signupButton;
    @BindView(R.id.signup_password)
    TextInputEditText signupPassword;
    @BindView(R.id.signup_email)
    TextInputEditText signupEmail;
    @BindView(R.id.signup_name)
    TextInputEditText signupName;
    @BindView(R.id.signup_lastname)
    protected TextInputEditText signupLastName;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvShowHidePassword)
    AppCompatTextView tvShowHidePassword;
    @BindView(R.id.tvShowHideConfirmPassword)
    AppCompatTextView tvShowHideConfirmPassword;
    @BindView(R.id.signupConfirmPassword)
    TextInputEditText signupConfirmPassword;

    /**
     * Created in onCreate with this activity as its view; the presenter gets its context from
     * getAppContext, which returns this.
     */
    private SignupContract.Presenter presenter;
    /**
     * Holds the latest progress dialog; showProgressDialog dismisses one that is showing before
     * replacing it.
     */
    private ProgressDialog progressDialog;

    /**
     * false means the password field is masked; each click on its toggle flips it.
     */
    private boolean isShowPassword = false;
    private boolean isShowConfirmPassword = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        // Must run after setContentView and before any @BindView field is used, because binding
        // searches the inflated layout.
        ButterKnife.bind(this);

        setToolBar();

        presenter = new SignupPresenter(this);
        // The sign-up button uses this activity as its listener, so taps go through onClick.
        signupButton.setOnClickListener(this);
        signupName.requestFocus();
        setTextChangePasswordListener();
        setTextChangeConfirmPasswordListener();
        // The keyboard's done action in the confirmation field takes the same path as tapping the
        // sign-up button. Other actions return false, so their default handling still runs.
        signupConfirmPassword.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                signupButton.performClick();
                return true;
            }
            return false;
        });
    }

    private void setToolBar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // Tints white the up arrow that setDisplayHomeAsUpEnabled just turned on.
            toolbar.getNavigationIcon().setColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_ATOP);
            // An empty title leaves only the navigation icon on the toolbar.
            getSupportActionBar().setTitle("");
        }
    }

    private void setTextChangePasswordListener() {
        signupPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // After each edit the toggle is shown when the field holds at least one character
                // and removed from layout when it is empty.
                if (signupPassword.getText().length() > 0) {
                    tvShowHidePassword.setVisibility(View.VISIBLE);
                } else {
                    tvShowHidePassword.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setTextChangeConfirmPasswordListener() {
        signupConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as the password toggle, applied to the confirmation field.
                if (signupConfirmPassword.getText().length() > 0) {
                    tvShowHideConfirmPassword.setVisibility(View.VISIBLE);
                } else {
                    tvShowHideConfirmPassword.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like back, so the activity closes the same way as with the system back
        // button.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.signup_button:
                // Values are trimmed before sending, matching the trimmed checks in
                // checkSignupData. The confirmation is only compared, never sent.
                if (checkSignupData())
                    presenter.signup(signupName.getText().toString().trim(), signupLastName.getText().toString().trim(), signupEmail.getText().toString().trim(), signupPassword.getText().toString().trim());
                break;
        }
    }

    @Override
    public void login() {
        Intent myIntent = new Intent(this, MainActivity.class);
        // Clears the existing task so MainActivity starts as its root, and back cannot return to
        // this screen.
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(myIntent);
    }

    @Override
    public void showProgressDialog(String description) {
        // A dialog already on screen is dismissed before a new one is built, so the field never
        // loses track of a visible dialog.
        if (progressDialog != null && progressDialog.isShowing())
            hideProgressDialog();
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(getResources().getString(R.string.progress_dialog_title));
        progressDialog.setMessage(description);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Not cancelable, so it stays until the presenter calls hideProgressDialog.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        // Does nothing when no dialog has been created yet.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void showDialog(String title, String description) {
        // getAppContext returns this activity, which the AlertDialog uses as its window context.
        AlertDialog.Builder builder = new AlertDialog.Builder(getAppContext());
        builder.setTitle(title);
        builder.setMessage(description).setCancelable(false).setPositiveButton("OK", (dialog, id) -> dialog.dismiss());

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public Context getAppContext() {
        return this;
    }

    /**
     * Checks in order: name, last name, email presence, email format, password presence, password
     * match. It stops at the first failure, setting an error and focus on that field. Example: an
     * empty name plus a bad email shows only the name error; after the name is filled, the next
     * tap shows the email error.
     */
    private boolean checkSignupData() {
        // Errors and focus from an earlier attempt are cleared first, so only the current failure
        // is marked.
        signupName.setError(null);
        signupName.clearFocus();
        signupLastName.setError(null);
        signupLastName.clearFocus();
        signupEmail.setError(null);
        signupEmail.clearFocus();
        signupPassword.setError(null);
        signupPassword.clearFocus();
        if(signupName.getText().toString().trim().isEmpty()){
            signupName.setError(getResources().getString(R.string.required_field));
            signupName.requestFocus();
            return false;
        }else if(signupLastName.getText().toString().trim().isEmpty()){
            signupLastName.setError(getResources().getString(R.string.required_field));
            signupLastName.requestFocus();
            return false;
        }else if(signupEmail.getText().toString().trim().isEmpty()){
            signupEmail.setError(getResources().getString(R.string.required_field));
            signupEmail.requestFocus();
            return false;
        }else if(!EmailUtil.isValidEmail(signupEmail.getText().toString().trim())){
            signupEmail.setError(getResources().getString(R.string.invalid_email));
            signupEmail.requestFocus();
            return false;
        }  else if (signupPassword.getText().toString().trim().isEmpty()) {
            signupPassword.setError(getResources().getString(R.string.obligatory_field));
            signupPassword.requestFocus();
            return false;
        } else if (!signupPassword.getText().toString().trim().equals(signupConfirmPassword.getText().toString().trim())) {
            signupPassword.setError(getResources().getString(R.string.password_do_not_match));
            signupConfirmPassword.setError(getResources().getString(R.string.password_do_not_match));
            signupPassword.requestFocus();
            return false;
        } else return true;
    }

    /**
     * Both toggles are wired to this method by the binding class; view.getId picks which field to
     * switch.
     */
    @OnClick({R.id.tvShowHidePassword, R.id.tvShowHideConfirmPassword})
    public void onShowHidePasswordClicked(View view) {
        switch (view.getId()) {

            case R.id.tvShowHidePassword:
                if (!isShowPassword) {
                    // The icon shows the opposite state: eye-off while the text is visible, eye
                    // while it is masked.
                    tvShowHidePassword.setBackgroundDrawable(getDrawable(R.drawable.ic_eye_off));
                    signupPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    // Changing the input type can move the cursor, so setSelection puts it back
                    // after the last character.
                    signupPassword.setSelection(signupPassword.length());
                    isShowPassword = true;
                } else {
                    tvShowHidePassword.setBackgroundDrawable(getDrawable(R.drawable.ic_eye));
                    signupPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    signupPassword.setSelection(signupPassword.length());
                    isShowPassword = false;
                }
                break;

            case R.id.tvShowHideConfirmPassword:
                // Mirrors the password branch for the confirmation field, with its own flag so the
                // two toggles work independently.
                if (!isShowConfirmPassword) {
                    tvShowHideConfirmPassword.setBackgroundDrawable(getDrawable(R.drawable.ic_eye_off));
                    signupConfirmPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    signupConfirmPassword.setSelection(signupConfirmPassword.length());
                    isShowConfirmPassword = true;
                } else {
                    tvShowHideConfirmPassword.setBackgroundDrawable(getDrawable(R.drawable.ic_eye));
                    signupConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    signupConfirmPassword.setSelection(signupConfirmPassword.length());
                    isShowConfirmPassword = false;
                }
                break;
        }
    }
}
