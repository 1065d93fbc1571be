package oblavia.com.redspira.ui.login_signup.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;

import androidx.appcompat.app.AppCompatActivity;

import oblavia.com.redspira.R;
import oblavia.com.redspira.data.manager.DataManager;
import oblavia.com.redspira.data.model.GenericObjectResponse;
import oblavia.com.redspira.data.model.Token;
import oblavia.com.redspira.databinding.ActivityLoginBinding;
import oblavia.com.redspira.ui.login_signup.recover_password.RecoverPasswordActivity;
import oblavia.com.redspira.ui.login_signup.signup.SignupActivity;
import oblavia.com.redspira.ui.main_activity.MainActivity;
import oblavia.com.redspira.util.EmailUtil;
import oblavia.com.redspira.util.NetworkUtil;
import oblavia.com.redspira.util.SharedPreferencesConnector;
import oblavia.com.redspira.util.ViewCommonFunctions;

import retrofit2.HttpException;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Login form. A good login stores the session like sign-up does and goes back to the main screen,
 * on the profile when it was opened from there ("FROM_PROFILE").
 */
public class LoginActivity extends AppCompatActivity {

    private ActivityLoginBinding binding;
    private ProgressDialog progressDialog;
    private boolean isShowPassword = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.lostPassword.setOnClickListener(v -> startActivity(new Intent(this, RecoverPasswordActivity.class)));
        binding.tvSignup.setOnClickListener(v -> startActivity(new Intent(this, SignupActivity.class)));
        binding.tvShowHidePassword.setOnClickListener(v -> {
            isShowPassword = !isShowPassword;
            binding.tvShowHidePassword.setBackgroundResource(isShowPassword ? R.drawable.ic_eye_off : R.drawable.ic_eye);
            binding.loginPassword.setInputType(isShowPassword ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.loginPassword.setSelection(binding.loginPassword.length());
        });
        binding.loginButton.setOnClickListener(v -> {
            binding.textInputEmail.setError(null);
            binding.textInputLayoutPassword.setError(null);
            String email = binding.loginEmail.getText().toString().trim();
            String password = binding.loginPassword.getText().toString();
            if (email.isEmpty()) {
                binding.textInputEmail.setError(getString(R.string.required_field));
            } else if (!EmailUtil.isValidEmail(email)) {
                binding.textInputEmail.setError(getString(R.string.invalid_email));
            } else if (password.isEmpty()) {
                binding.textInputLayoutPassword.setError(getString(R.string.required_field));
            } else {
                login(email, password);
            }
        });
    }

    private void login(String email, String password) {
        if (!NetworkUtil.checkInternetConnection(this)) {
            ViewCommonFunctions.showNoInternetDialog(this);
            return;
        }
        progressDialog = ProgressDialog.show(this, getString(R.string.progress_dialog_title), getString(R.string.login_progress), true, false);
        new DataManager(this).login(email, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GenericObjectResponse<Token>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressDialog.dismiss();
                        // 401 is an unknown user and 400 a wrong password, as the other logins tell them apart.
                        int code = e instanceof HttpException ? ((HttpException) e).code() : 0;
                        if (code == 401) {
                            ViewCommonFunctions.showAlertDialogInformative(LoginActivity.this, getString(R.string.error), "El usuario ingresado no existe. Verifique el correo que registró.");
                        } else if (code == 400) {
                            ViewCommonFunctions.showAlertDialogInformative(LoginActivity.this, getString(R.string.error), "La contraseña ingresada es incorrecta. Intente de nuevo.");
                        } else {
                            ViewCommonFunctions.showUnknownErrorDialog(LoginActivity.this);
                        }
                    }

                    @Override
                    public void onNext(GenericObjectResponse<Token> response) {
                        progressDialog.dismiss();
                        SharedPreferencesConnector connector = SharedPreferencesConnector.getInstance(LoginActivity.this);
                        connector.writeBoolean(R.string.walkthrough_seen, true);
                        connector.writeString(R.string.user_email, email);
                        connector.writeString(R.string.token, response.getData().getAccess_token());
                        connector.writeString(R.string.user_name, response.getData().getUser().getFullName());
                        connector.writeString(R.string.user_real_full_name, response.getData().getUser().getFullName());
                        connector.writeString(R.string.user_id, String.valueOf(response.getData().getUser().getId()));
                        connector.writeBoolean(R.string.credential, true);
                        connector.writeBoolean(R.string.preset, false);
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        intent.putExtra("FROM_PROFILE", getIntent().getBooleanExtra("FROM_PROFILE", false));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                });
    }
}
