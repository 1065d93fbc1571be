/*
 * Pairs the recover-password presenter, which takes the address to send to, with its view, which
 * shows progress and dialogs and clears the email field.
 */
package oblavia.com.redspira.ui.login_signup.recover_password;

import android.content.Context;

public interface RecoverPasswordContract {
    interface Presenter {
        void sendPasswordEmail(String email);

        Context getAppContext();
    }

    interface View {
        void showProgressDialog(String description);

        void hideProgressDialog();

        void clearEmail();

        void showDialog(String title, String description);

        Context getAppContext();
    }
}
