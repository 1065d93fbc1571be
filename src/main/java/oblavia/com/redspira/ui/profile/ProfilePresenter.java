/*
 * Reads login state, user details and saved preferences from shared preferences and formats them
 * for the profile view. Language and country names use the Spanish or translated form, depending
 * on whether the stored app language is "es" in any case. A missing country, index or city becomes
 * a localized not-available text. recoverPreferences refreshes all four view fields, but only when
 * the preferences-saved flag is set.
 */
package oblavia.com.redspira.ui.profile;

import android.content.Context;

import oblavia.com.redspira.R;
import oblavia.com.redspira.data.manager.DataManager;
import oblavia.com.redspira.data.model.AirQualityIndexModel;
import oblavia.com.redspira.data.model.CityEntity;
import oblavia.com.redspira.data.model.CountryModel;
import oblavia.com.redspira.data.model.LanguageModel;
import oblavia.com.redspira.util.SharedPreferencesConnector;

public class ProfilePresenter implements ProfileContract.Presenter {

    private ProfileContract.View view;
    private DataManager dataManager;
    private SharedPreferencesConnector connector;

    ProfilePresenter(ProfileContract.View view){
        this.view = view;
        this.dataManager = new DataManager(getAppContext());
        this.connector = SharedPreferencesConnector.getInstance(getAppContext());
    }

    @Override
    public Context getAppContext() {
        return view.getAppContext();
    }

    @Override
    public Boolean isLogged() {
        return connector.readBoolean(R.string.credential);
    }

    @Override
    public void recoverPreferences() {
        // While the flag is unset nothing is refreshed, so the fields keep their current text.
        if(connector.readBoolean(R.string.preferences_saved)){
            view.setAirIndex();
            view.setCity();
            view.setLanguage();
            view.setCountry();
        }
    }

    @Override
    public String getUsersFullName() {
        return connector.readString(R.string.user_real_full_name);
    }

    @Override
    public String getUsersEmail() {
        return connector.readString(R.string.user_email);
    }

    @Override
    public String getLanguage() {
        try {
            LanguageModel lang = connector.readJSON(LanguageModel.class, R.string.user_language);

            // A null stored language or app-language string throws here and reaches the catch,
            // which returns the fixed Spanish name.
            if(connector.readString(R.string.language).equalsIgnoreCase("es"))
                return lang.getName();
            else
                return lang.getTranslatedName();
        }catch(Exception e){
            e.printStackTrace();
            return "Español";
        }
    }

    @Override
    public String getAirIndex() {

        AirQualityIndexModel airIndex = connector.readJSON(AirQualityIndexModel.class, R.string.user_airIndex);
        // An account saved without an index, or without a country below, shows it as unavailable,
        // as getCity does.
        if(airIndex == null){
            return notAvailable();
        }
        return airIndex.getName();
    }

    @Override
    public String getCountry() {
        CountryModel country = connector.readJSON(CountryModel.class, R.string.user_country);
        if(country == null){
            return notAvailable();
        }
        // Example: an app language of "ES" matches despite case and returns getName; "en" returns
        // getTranslatedName.
        if(connector.readString(R.string.language).equalsIgnoreCase("es")){
            return country.getName();
        }
        else{
            return country.getTranslatedName();

        }
    }

    @Override
    public String getCity() {

        CountryModel country = connector.readJSON(CountryModel.class, R.string.user_country);

        if(country == null){
            return notAvailable();
        } else if(country.getId() == 1){
            CityEntity mun = connector.readJSON(CityEntity.class, R.string.user_municipality);

            if(mun == null){
                return notAvailable();
            } else {
                return mun.getName();
            }
        }else{
            return notAvailable();
        }

    }

    /**
     * "No disponible" when the app's language is Spanish, otherwise "Not available".
     */
    private String notAvailable() {
        if(connector.readString(R.string.language).equalsIgnoreCase("es"))
            return "No disponible";
        else
            return "Not available";
    }

    @Override
    public Boolean arePreferencesSaved() {
        // The same flag that recoverPreferences checks.
        return connector.readBoolean(R.string.preferences_saved);
    }
}
