/*
 * Checks the typed address, then passes it to RecoverPasswordPresenter. The presenter receives
 * this activity as its RecoverPasswordContract.View, so it can reach the progress dialog,
 * clearEmail and showDialog.
 */
package oblavia.com.redspira.ui.login_signup.recover_password;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import oblavia.com.redspira.R;
import oblavia.com.redspira.util.EmailUtil;
import oblavia.com.redspira.util.ViewCommonFunctions;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Asks the server to email a password reset to the address entered.
 */
public class RecoverPasswordActivity extends AppCompatActivity implements RecoverPasswordContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.email)
    TextInputEditText email;
    @BindView(R.id.recover_password_button)
    Button recover_password_button;

    private RecoverPasswordContract.Presenter presenter;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recover_password);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The empty title leaves only the up arrow in the toolbar.
            getSupportActionBar().setTitle("");
        }
        presenter = new RecoverPasswordPresenter(this);
        recover_password_button.setOnClickListener(v -> {
            // The address is trimmed before both checks and before sending, so surrounding spaces
            // never reach the presenter.
            String emailString = email.getText().toString().trim();
            // Empty is tested before format, and the error goes on the edit text itself, so a
            // blank field shows the required message, not the invalid one.
            if (emailString.isEmpty()) {
                email.setError(getString(R.string.required_field));
            } else if (!EmailUtil.isValidEmail(emailString)) {
                email.setError(getString(R.string.invalid_email));
            } else {
                presenter.sendPasswordEmail(emailString);
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up acts like Back, which finishes this activity, before the default up handling runs.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void showProgressDialog(String description) {
        // Any earlier dialog is dismissed first so only one is on screen, and this one can't be
        // cancelled by the user.
        hideProgressDialog();
        progressDialog = ProgressDialog.show(this, getString(R.string.progress_dialog_title), description, true, false);
    }

    @Override
    public void hideProgressDialog() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void clearEmail() {
        email.setText("");
    }

    @Override
    public void showDialog(String title, String description) {
        // Shows the given title and text through the shared informative alert helper.
        ViewCommonFunctions.showAlertDialogInformative(this, title, description);
    }

    @Override
    public Context getAppContext() {
        return this;
    }
}
