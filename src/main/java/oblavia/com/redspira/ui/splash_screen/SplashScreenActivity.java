/*
 * A launch screen that checks Google Play for a newer version and then routes the user. It hides
 * the navigation bar, subscribes the device to a messaging topic, and reads the stored sign-in and
 * walkthrough flags before the check starts. If an update exists, a dialog offers the store page
 * or closes the screen. Otherwise a signed-in user gets a token refresh from the presenter, whose
 * success callback opens the main screen, and other users go to the main screen or the
 * walkthrough. If the check itself fails, routing happens without a token refresh.
 */
package oblavia.com.redspira.ui.splash_screen;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import oblavia.com.redspira.R;
import oblavia.com.redspira.ui.main_activity.MainActivity;
import oblavia.com.redspira.ui.walkthrough.IntroActivity;
import oblavia.com.redspira.util.SharedPreferencesConnector;
import oblavia.com.redspira.util.ViewCommonFunctions;

import com.github.javiersantos.appupdater.AppUpdaterUtils;
import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.enums.UpdateFrom;
import com.github.javiersantos.appupdater.objects.Update;
import com.google.firebase.messaging.FirebaseMessaging;

public class SplashScreenActivity
        extends AppCompatActivity
        implements SplashScreenContract.View {

    private SplashScreenContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        // The presenter is created before the update check so it is ready when onSuccess calls
        // refreshToken.
        presenter = new SplashScreenPresenter(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        FirebaseMessaging.getInstance().subscribeToTopic("allDevices");

        SharedPreferencesConnector connector = SharedPreferencesConnector.getInstance(SplashScreenActivity.this);
        // Both flags are read once here and captured by the listener, so changes made during the
        // check are not seen.
        final boolean logged = connector.readBoolean(R.string.credential);
        final boolean isWalkthroughOpenedBefore = connector.readBoolean(R.string.walkthrough_seen);
        AppUpdaterUtils appUpdaterUtils = new AppUpdaterUtils(this)
                .setUpdateFrom(UpdateFrom.GOOGLE_PLAY)
                .withListener(new AppUpdaterUtils.UpdateListener() {
                    @Override
                    public void onSuccess(Update update, Boolean isUpdateAvailable) {
                        if (isUpdateAvailable) {
                            showUpdateForm();
                        } else {
                            if (logged) {
                                presenter.refreshToken();
                            } else if (isWalkthroughOpenedBefore) {
                                Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(SplashScreenActivity.this, IntroActivity.class);
                                startActivity(intent);
                            }
                        }
                    }

                    @Override
                    public void onFailed(AppUpdaterError error) {
                        // After a failed check, a signed-in user goes straight to the main screen
                        // without the token refresh that the success path performs.
                        if (logged) {
                            Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);
                            startActivity(intent);
                        } else if (isWalkthroughOpenedBefore) {
                            Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(SplashScreenActivity.this, IntroActivity.class);
                            startActivity(intent);
                        }
                    }
                });
        appUpdaterUtils.start();
    }

    private void showUpdateForm() {
        // Cancelling closes this screen, so the user cannot continue past this dialog without
        // updating.
        DialogInterface.OnClickListener cancelClickListener = (dialog, which) -> {
            dialog.dismiss();
            finish();
        };
        DialogInterface.OnClickListener positiveClickListener = (dialog, which) -> {
            dialog.dismiss();
            final String appPackageName = getPackageName();
            try {
                // The store app's URI is tried first; if no app handles it,
                // ActivityNotFoundException leads to the same page opened in a browser.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException exception) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        };
        String message = "Se detectó que hay una actualización para " + getString(R.string.app_name) +". ¿Desea actualizar la aplicación?";
        ViewCommonFunctions.showAlertDialogDecision(SplashScreenActivity.this, getString(R.string.warning_hint), message, "Sí, actualizar", getString(R.string.cancel), positiveClickListener, cancelClickListener);
    }

    @Override
    public void onRefreshTokenSuccess() {
        // Reached only through a successful presenter refreshToken, which stores the new session
        // before calling here.
        startActivity(new Intent(SplashScreenActivity.this, MainActivity.class));
    }

    @Override
    public void onRefreshTokenError() {

    }

    @Override
    public Context getAppContext() {
        // The activity itself is the context for the presenter's DataManager, preferences and
        // dialogs.
        return SplashScreenActivity.this;
    }
}
