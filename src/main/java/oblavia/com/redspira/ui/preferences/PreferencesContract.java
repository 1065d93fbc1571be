/*
 * Declares the two sides of the preferences screen. The View receives the language, country and
 * air-index lists, shows or hides a progress dialog and goes back. The Presenter loads those
 * lists, keeps chosen values in memory or saved, reports saved positions and applies a locale.
 */
package oblavia.com.redspira.ui.preferences;

import android.content.Context;
import android.content.res.Configuration;

import oblavia.com.redspira.data.model.AirQualityIndexModel;
import oblavia.com.redspira.data.model.CityEntity;
import oblavia.com.redspira.data.model.CountryModel;
import oblavia.com.redspira.data.model.LanguageModel;

import java.util.List;

public interface PreferencesContract {

    /**
     * The View Contract for presenter {@link PreferencesPresenter}.
     */
    interface View{

        /**
         * The fragment builds one radio button per entry, with the entry's list index as the
         * button id.
         */
        void setLanguages(List<LanguageModel> languages);
        void setCountry(List<CountryModel> countries);
        void setAirIndex(List<AirQualityIndexModel> airQualityIndexModels);
        /**
         * Raw list; the fragment only reveals the city label and ignores the contents.
         */
        void setCities(List cities);
        void showProgressDialog();
        void hideProgressDialog();
        Context getAppContext();
        void back();
    }

    /**
     * The Presenter Contract for PreferencesPresenter
     */
    interface Presenter{

        void getLanguages();
        void getCountry();
        void getAirIndex();
        void getCities();
        void saveLocationPreferences(Double latitude, Double longitude);
        Context getAppContext();
        void setLanguage(Context newBase);
        /**
         * The fragment passes a language's variable name and the activity's base context, and
         * ignores the returned Configuration.
         */
        Configuration setLocale(String code, Context context);
        void setPreferencesInMemory(LanguageModel language, CountryModel country, AirQualityIndexModel airQualityIndex, CityEntity cityEntity);
        void updatePreferences(LanguageModel language, CountryModel country, AirQualityIndexModel airQualityIndex, CityEntity cityEntity);
        boolean allDone(LanguageModel language, CountryModel country, AirQualityIndexModel airQualityIndex, CityEntity cityEntity);
        void savePreferences(LanguageModel language, CountryModel country, AirQualityIndexModel airQualityIndex, CityEntity cityEntity);
        /**
         * These three positions are used as child indices of the matching radio groups.
         */
        int getLangSaved();
        int getCountrySaved();
        int getAirIndexSaved();
        void preSetPreferencesInMemory(LanguageModel language, CountryModel country, AirQualityIndexModel airQualityIndex, int lanPos,  int countryPos,int airIndexPos);
        void resetToPresetValues(int lanPos, int countryPos, int airIndexPos);
        /**
         * The fragment unboxes this in an if, so a null result would throw.
         */
        Boolean theresSomethingSaved();
        CityEntity getCitySelected();
        /**
         * These two may return null; the fragment checks for null before unboxing.
         */
        Boolean hasCitySelected();
        Boolean hasCitySelectedPreviously();
        CityEntity getCityTemporarySelected();
        void resetMunSelected();
        /**
         * These return positions within the given list; the fragment indexes the list with them
         * when cancelling.
         */
        int getLangOnMemory(List<LanguageModel> languagesList);
        int getCountryOnMemory(List<CountryModel> countriesList);
        int getAirIndexOnMemory(List<AirQualityIndexModel> airQualityIndexModels);
    }

}
