package oblavia.com.redspira.data;

import androidx.appcompat.app.AlertDialog;

/**
 * Each callback receives the dialog that raised it plus a shared loading dialog.
 */
public interface LoginRegisterListener {

    void onLogin(String email, String password, AlertDialog loginDialog, AlertDialog loadingDialog);
    void onRegister(String name, String email, String password, String confirmPassword, AlertDialog registerDialog, AlertDialog loadingDialog);
    void onPasswordRecover(String email, AlertDialog dialog, AlertDialog loadingDialog);

}
