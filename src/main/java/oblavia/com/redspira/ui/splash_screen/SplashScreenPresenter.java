/*
 * Refreshes the stored session on the launch screen and manages the app's display language.
 * refreshToken requests a new token off the main thread. On success it rewrites the session in
 * shared preferences (user identity, token, sign-in flags and, when any are set, the user's saved
 * preferences) and then tells the view. setLanguage normalises the stored language to Spanish or
 * English and applies it through changeGlobalLanguage and setLocale, which store the code and
 * update the context's resource configuration. The view supplies the context for the DataManager,
 * preferences and dialogs.
 */
package oblavia.com.redspira.ui.splash_screen;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import oblavia.com.redspira.R;
import oblavia.com.redspira.data.manager.DataManager;
import oblavia.com.redspira.data.model.GenericObjectResponse;
import oblavia.com.redspira.data.model.Token;
import oblavia.com.redspira.util.NetworkUtil;
import oblavia.com.redspira.util.SharedPreferencesConnector;
import oblavia.com.redspira.util.ViewCommonFunctions;

import java.util.Locale;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashScreenPresenter
        implements SplashScreenContract.Presenter {

    private SplashScreenContract.View view;
    private DataManager dataManager;
    private SharedPreferencesConnector connector;

    public SplashScreenPresenter(SplashScreenContract.View view) {
        this.view = view;
        dataManager = new DataManager(getAppContext());
        connector = SharedPreferencesConnector.getInstance(getAppContext());
    }

    @Override
    public void refreshToken() {
        if (NetworkUtil.checkInternetConnection(getAppContext())) {
            // The request runs on an IO thread and callbacks run on the main thread, so onNext and
            // onError can touch the view directly.
            dataManager.refreshToken().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GenericObjectResponse<Token>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    view.onRefreshTokenError();
                }

                @Override
                public void onNext(GenericObjectResponse<Token> response) {
                    if (connector != null) {
                        // clearJSON runs before any writes, so whatever it removes cannot wipe the
                        // values stored just below.
                        connector.clearJSON();
                        // A refreshed session counts as signed in with the walkthrough seen, so
                        // later launches skip the walkthrough.
                        connector.writeBoolean(R.string.walkthrough_seen, true);
                        connector.writeString(R.string.user_email, response.getData().getUser().getEmail());
                        connector.writeString(R.string.token, response.getData().getAccessToken());
                        connector.writeString(R.string.user_name, response.getData().getUser().getFullName());
                        connector.writeString(R.string.user_real_full_name, response.getData().getUser().getFullName());
                        connector.writeString(R.string.user_id, String.valueOf(response.getData().getUser().getId()));
                        connector.writeBoolean(R.string.credential, true);
                        connector.writeBoolean(R.string.preset, false);
                        // Preferences count as saved when at least one of the four fields is set.
                        // With only a language present, for example, preferences_saved becomes
                        // true and the other three are still written with whatever values the
                        // response holds.
                        if (response.getData().getUser().getAirQualityIndexModel() == null
                                && response.getData().getUser().getLanguage() == null
                                && response.getData().getUser().getCountry() == null
                                && response.getData().getUser().getMunicipality() == null) {
                            connector.writeBoolean(R.string.preferences_saved, false);
                        } else {
                            connector.writeBoolean(R.string.preferences_saved, true);
                            connector.writeJSON(R.string.user_language, response.getData().getUser().getLanguage());
                            connector.writeJSON(R.string.user_airIndex, response.getData().getUser().getAirQualityIndexModel());
                            // The calculation method comes from the index model, so it is written
                            // only when that model exists.
                            if (response.getData().getUser().getAirQualityIndexModel() != null) {
                                connector.writeString(R.string.picked_calc_method, response.getData().getUser().getAirQualityIndexModel().getVariableName());
                            }
                            connector.writeJSON(R.string.user_country, response.getData().getUser().getCountry());
                            connector.writeJSON(R.string.user_municipality, response.getData().getUser().getMunicipality());
                        }
                    }
                    // Called after the writes, so the main screen that the view opens finds the
                    // new session already stored.
                    view.onRefreshTokenSuccess();
                }
            });
        } else {
            // Without a connection only a dialog appears and neither view callback fires, so the
            // launch screen does not move on.
            ViewCommonFunctions.showNoInternetDialog(getAppContext());
        }
    }

    @Override
    public Configuration setLocale(String lang, Context appContext){
        connector.writeString(R.string.language, lang);
        Resources activityRes = appContext.getResources();
        // The configuration returned by the resources is changed in place and then passed to
        // updateConfiguration, which applies the locale to those resources.
        Configuration activityConf = activityRes.getConfiguration();
        DisplayMetrics dm = activityRes.getDisplayMetrics();
        activityConf.setLocale(Locale.forLanguageTag(lang));
        // Above API 24 a configuration context is also created and the display metrics are reset
        // before the update; both branches end in updateConfiguration.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            appContext.createConfigurationContext(activityConf);
            activityRes.getDisplayMetrics().setTo(dm);
            activityRes.updateConfiguration(activityConf, dm);
        } else {
            activityRes.updateConfiguration(activityConf, dm);
        }
        return activityConf;
    }

    @Override
    public void setLanguage(Context appContext) {
        String language = "es";
        // A missing value and "es" both yield Spanish. Any other stored code, for example "fr",
        // becomes "en", and the result is written to both language keys.
        if (connector.readString(R.string.language) == null) {
            language = "es";
            connector.writeString(R.string.language, language);
            connector.writeString(R.string.picked_language, language);
            changeGlobalLanguage(language, appContext);
        } else {
            String thisLanguage = connector.readString(R.string.language);
            switch (thisLanguage) {
                case "es": {
                    language = "es";
                    connector.writeString(R.string.language, language);
                    connector.writeString(R.string.picked_language, language);
                    changeGlobalLanguage(language, appContext);
                    break;
                }
                default: {
                    language = "en";
                    connector.writeString(R.string.language, language);
                    connector.writeString(R.string.picked_language, language);
                    changeGlobalLanguage(language, appContext);
                    break;
                }
            }
        }
    }


    /**
     * Returns null without storing or applying anything when the context or its resources are
     * null; otherwise returns the configuration updated by setLocale.
     */
    Configuration changeGlobalLanguage(String localeCode, Context appContext) {
        if (appContext != null) {
            if (appContext.getResources() != null) {
                return setLocale(localeCode, appContext);
            }
        }
        return null;
    }

    @Override
    public Context getAppContext() {
        return view.getAppContext();
    }
}
