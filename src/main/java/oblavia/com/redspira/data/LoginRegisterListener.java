package oblavia.com.redspira.data;

import androidx.appcompat.app.AlertDialog;

/**
 * Each callback receives the login/register chooser plus the dialog that raised it.
 */
public interface LoginRegisterListener {

    void onLogin(String email, String password, AlertDialog loginRegisterDialog, AlertDialog loginDialog);
    void onRegister(String name, String lastName, String email, String password, AlertDialog loginRegisterDialog, AlertDialog signUpDialog);
    void onPasswordRecover(String email, AlertDialog loginRegisterDialog, AlertDialog loginDialog);

}
