/*
 * Pairs the sign-up presenter, which takes the four form values, with its view, which shows
 * progress and dialogs and opens the main screen through login().
 */
package oblavia.com.redspira.ui.login_signup.signup;

import android.content.Context;

public interface SignupContract {
    interface Presenter {
        void signup(String name, String lastName, String email, String password);

        Context getAppContext();
    }

    interface View {
        void showProgressDialog(String description);

        void hideProgressDialog();

        void showDialog(String title, String description);

        void login();

        Context getAppContext();
    }
}
