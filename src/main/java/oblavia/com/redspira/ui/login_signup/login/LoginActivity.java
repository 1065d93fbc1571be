/*
 * Checks the email and password fields, then hands the credentials to MainPresenter. The activity
 * passes itself to the presenter as the MainContract.View, so the presenter can reach the progress
 * methods, onLogin and getAppContext. onLogin restarts MainActivity in a fresh task and forwards
 * the FROM_PROFILE flag this screen received.
 */
package oblavia.com.redspira.ui.login_signup.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;

import androidx.appcompat.app.AppCompatActivity;

import oblavia.com.redspira.R;
import oblavia.com.redspira.databinding.ActivityLoginBinding;
import oblavia.com.redspira.ui.login_signup.recover_password.RecoverPasswordActivity;
import oblavia.com.redspira.ui.login_signup.signup.SignupActivity;
import oblavia.com.redspira.ui.main_activity.MainActivity;
import oblavia.com.redspira.ui.main_activity.MainContract;
import oblavia.com.redspira.ui.main_activity.MainPresenter;
import oblavia.com.redspira.util.EmailUtil;

/**
 * Login form. It logs in as the login dialog does (MainPresenter: the session, the account's
 * preferences, the device id), without the dialog's chooser, and goes back to the main screen, on
 * the profile when it was opened from there ("FROM_PROFILE").
 */
public class LoginActivity extends AppCompatActivity implements MainContract.View {

    private ActivityLoginBinding binding;
    private MainPresenter presenter;
    private ProgressDialog progressDialog;
    /**
     * Starts false, so the first tap shows the password.
     */
    private boolean isShowPassword = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        presenter = new MainPresenter(this);
        binding.lostPassword.setOnClickListener(v -> startActivity(new Intent(this, RecoverPasswordActivity.class)));
        binding.tvSignup.setOnClickListener(v -> startActivity(new Intent(this, SignupActivity.class)));
        binding.tvShowHidePassword.setOnClickListener(v -> {
            isShowPassword = !isShowPassword;
            // The crossed-out eye appears while the text is visible.
            binding.tvShowHidePassword.setBackgroundResource(isShowPassword ? R.drawable.ic_eye_off : R.drawable.ic_eye);
            binding.loginPassword.setInputType(isShowPassword ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // Moves the cursor to the end of the text after the input type changes.
            binding.loginPassword.setSelection(binding.loginPassword.length());
        });
        binding.loginButton.setOnClickListener(v -> {
            // Both errors are cleared first, so only the check that fails on this attempt shows an
            // error.
            binding.textInputEmail.setError(null);
            binding.textInputLayoutPassword.setError(null);
            String email = binding.loginEmail.getText().toString().trim();
            // The password is not trimmed, so spaces are sent as typed, while a blank email fails
            // the empty check once trimmed.
            String password = binding.loginPassword.getText().toString();
            // The checks run in order and stop at the first failure: empty email, then malformed
            // email, then empty password. For example, a valid email with an empty password marks
            // only the password field.
            if (email.isEmpty()) {
                binding.textInputEmail.setError(getString(R.string.required_field));
            } else if (!EmailUtil.isValidEmail(email)) {
                binding.textInputEmail.setError(getString(R.string.invalid_email));
            } else if (password.isEmpty()) {
                binding.textInputLayoutPassword.setError(getString(R.string.required_field));
            } else {
                presenter.login(email, password, false, null, null);
            }
        });
    }

    @Override
    public void onLogin() {
        Intent intent = new Intent(this, MainActivity.class);
        // Passes FROM_PROFILE through unchanged, or false when the extra is absent.
        intent.putExtra("FROM_PROFILE", getIntent().getBooleanExtra("FROM_PROFILE", false));
        // Clearing the task removes this screen and everything below it, so Back from the main
        // screen does not return to the login form.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void showProgress(String description) {
        // Dismisses any dialog still showing, so repeated calls don't stack dialogs.
        hideProgress();
        // The dialog is indeterminate and can't be cancelled, so the user can't dismiss it while
        // waiting.
        progressDialog = ProgressDialog.show(this, getString(R.string.progress_dialog_title), description, true, false);
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public Context getAppContext() {
        return this;
    }
}
