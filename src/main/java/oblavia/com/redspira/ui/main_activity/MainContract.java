/*
 * Splits the main screen from its presenter. The view shows and hides progress, supplies a Context
 * and hears of logins, while the presenter runs login, signup, password recovery and locale setup.
 */
package oblavia.com.redspira.ui.main_activity;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AlertDialog;

public interface MainContract {
    interface View{
        void showProgress(String message);
        void hideProgress();
        Context getAppContext();
        /**
         * MainActivity answers this by rebuilding its navigation drawer.
         */
        void onLogin();
    }

    interface Presenter{
        /**
         * fromSignUp marks a login triggered by a registration. MainActivity always passes
         * false.
         */
        void login(String email, String password, boolean fromSignUp, AlertDialog loginRegisterDialog, AlertDialog loginDialog);
        void signUp(String firstName, String lastName, String email, String password, AlertDialog loginRegisterDialog, AlertDialog registerDialog);
        void recoverPassword(String email, AlertDialog loginRegisterDialog, AlertDialog loginDialog);
        void setLanguage(Context context);
        Configuration setLocale(String language, Context context);
        Context getAppContext();
    }
}
