/*
 * Fetches current air-quality data and weather for a coordinate pair through DataManager on an IO
 * thread and delivers the results to the view on the main thread. It also stores and applies the
 * interface language. It reads its application context from the view for the network check, the
 * data manager and the preferences connector. So the view must already be able to supply a context
 * when the presenter is constructed. Both fetches do nothing at all when there is no connection.
 */
package oblavia.com.redspira.ui.home.city;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import oblavia.com.redspira.R;
import oblavia.com.redspira.data.manager.DataManager;
import oblavia.com.redspira.data.model.GenericObjectResponse;
import oblavia.com.redspira.data.model.HomeWrapper;
import oblavia.com.redspira.data.model.Weather;
import oblavia.com.redspira.util.NetworkUtil;
import oblavia.com.redspira.util.SharedPreferencesConnector;

import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CityPresenter implements CityContract.Presenter {

    private CityContract.View view;
    private DataManager dataManager;
    private SharedPreferencesConnector connector;

    /**
     * view is assigned first because getAppContext reads it; swapping these lines would make the
     * next two calls fail on a null view.
     */
    CityPresenter(CityContract.View view) {
        this.view = view;
        this.dataManager = new DataManager(getAppContext());
        this.connector = SharedPreferencesConnector.getInstance(getAppContext());
    }

    @Override
    public void getCurrentAQI(String latitude, String longitude, String contaminant, boolean refresh) {
        // Without a connection the call ends here, with no dialog, no request and no callback to
        // the view.
        if (NetworkUtil.checkInternetConnection(getAppContext())) {
            // getDrill takes the contaminant first, then latitude and longitude.
            Observable<GenericObjectResponse<HomeWrapper>> dataObservable = dataManager.getDrill(contaminant, latitude, longitude);
            if (!refresh) {
                // Only calls other than a refresh show the dialog, but both onNext and onError hide
                // it, so hideProgressDialog must accept being called when nothing is showing.
                view.showProgressDialog();
            }
            // The request runs on an IO thread and results are observed on the main thread, so the
            // view methods below are called on the UI thread.
            dataObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GenericObjectResponse<HomeWrapper>>() {
                        @Override
                        public void onCompleted() {

                        }

                        // A failed request only hides the dialog and prints the error. The view is
                        // not told, so it keeps whatever it showed before.
                        @Override
                        public void onError(Throwable e) {
                            view.hideProgressDialog();
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(GenericObjectResponse<HomeWrapper> response) {
                            view.hideProgressDialog();
                            // A null response is ignored, but a response whose data is null is
                            // still passed on, so showCurrentAQI must accept null.
                            if (response != null) {
                                view.showCurrentAQI(response.getData());
                            }
                        }
                    });
        }
    }

    @Override
    public void getWeather(String latitude, String longitude) {
        if (NetworkUtil.checkInternetConnection(getAppContext())) {
            // Unlike getCurrentAQI, loading the weather shows no progress dialog, and a failure
            // only prints the error.
            Observable<Weather> weatherObservable = dataManager.getWeatherByCoordinates(latitude, longitude);
            weatherObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Weather>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(Weather response) {
                            if (response != null) {
                                view.showWeather(response);
                            }
                        }
                    });
        }

    }

    /**
     * Stores the language under both preference keys. It then sets the locale built from the
     * language tag on the configuration of the given context's resources and pushes it back into
     * those resources. It returns that same configuration object.
     */
    @Override
    public Configuration setLocale(String language, Context context) {
        connector.writeString(R.string.language, language);
        connector.writeString(R.string.picked_language, language);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        configuration.setLocale(Locale.forLanguageTag(language));
        // Both branches end with updateConfiguration on the same resources; above API level N the
        // configuration is also passed to createConfigurationContext.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            context.createConfigurationContext(configuration);
            resources.getDisplayMetrics().setTo(displayMetrics);
            resources.updateConfiguration(configuration, displayMetrics);
        } else {
            resources.updateConfiguration(configuration, displayMetrics);
        }
        return configuration;
    }

    @Override
    public void setLanguage(Context context) {
        // On a first run with nothing stored, the language defaults to Spanish, and "es" is
        // written to both keys.
        if (connector.readString(R.string.language) == null) {
            connector.writeString(R.string.language, "es");
            connector.writeString(R.string.picked_language, "es");
            changeGlobalLanguage("es", context);
        } else {
            // Any stored value other than "es" is normalized to "en". For example, a stored "fr"
            // becomes "en" in both keys and is applied as the locale.
            switch (connector.readString(R.string.language)) {
                case "es":
                    connector.writeString(R.string.language, "es");
                    connector.writeString(R.string.picked_language, "es");
                    changeGlobalLanguage("es", context);
                    break;
                default:
                    connector.writeString(R.string.language, "en");
                    connector.writeString(R.string.picked_language, "en");
                    changeGlobalLanguage("en", context);
                    break;
            }
        }
    }

    /**
     * Applies the language only when there is a context with resources, and returns null
     * otherwise; setLanguage ignores the returned configuration.
     */
    Configuration changeGlobalLanguage(String language, Context context) {
        if (context != null && context.getResources() != null) {
            return setLocale(language,context);
        }
        return null;
    }

    /**
     * Delegates to the view, so it depends on the presenter holding a view that can return a
     * context.
     */
    @Override
    public Context getAppContext() {
        return view.getAppContext();
    }

}
