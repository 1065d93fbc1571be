/*
 * Defines the launch screen's view, which is told whether a token refresh succeeded, and the
 * presenter that refreshes the token and applies the stored app language.
 */
package oblavia.com.redspira.ui.splash_screen;

import android.content.Context;
import android.content.res.Configuration;

public interface SplashScreenContract {

    interface View {

        void onRefreshTokenSuccess();
        void onRefreshTokenError();
        Context getAppContext();
    }

    interface Presenter {

        void refreshToken();
        void setLanguage(Context context);
        Configuration setLocale(String lang, Context appContext);
        Context getAppContext();
    }
}
