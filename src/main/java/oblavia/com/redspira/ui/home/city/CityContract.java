/*
 * Defines the contract between the city screen's view and its presenter. The view renders
 * air-quality and weather results and shows or hides a progress dialog. The presenter requests
 * that data and sets the app language. Both sides expose an application context.
 */
package oblavia.com.redspira.ui.home.city;

import android.content.Context;
import android.content.res.Configuration;

import oblavia.com.redspira.data.model.HomeWrapper;
import oblavia.com.redspira.data.model.Weather;

public interface CityContract {

    interface View {
        void showCurrentAQI(HomeWrapper data);

        void showWeather(Weather weather);

        void showProgressDialog();

        void hideProgressDialog();

        Context getAppContext();
    }

    interface Presenter{

        /**
         * When refresh is true the caller gets no progress dialog for this request.
         */
        void getCurrentAQI(String latitude, String longitude, String contaminant, boolean refresh);

        void getWeather(String latitude, String longitude);

        Configuration setLocale(String language, Context context);

        void setLanguage(Context context);

        Context getAppContext();
    }
}
