/*
 * Drives the preferences screen by fetching the language, country and air-quality-index lists from
 * DataManager for the view, and by keeping the user's choices in SharedPreferencesConnector under
 * string-resource keys. Each network call runs on the io scheduler and reports back on the Android
 * main thread, where the view's progress dialog is shown before the call and hidden in onNext or
 * onError. Choices move through two stages. preSetPreferencesInMemory stores list positions and
 * raises the preset flag, while setPreferencesInMemory stores the full models and, when the
 * credential flag is set, sends them to the server through savePreferences or updatePreferences.
 * The stored language code is applied to the app's Resources configuration through setLocale.
 */
package oblavia.com.redspira.ui.preferences;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import oblavia.com.redspira.R;
import oblavia.com.redspira.data.manager.DataManager;
import oblavia.com.redspira.data.model.AirQualityIndexModel;
import oblavia.com.redspira.data.model.CityEntity;
import oblavia.com.redspira.data.model.CountryModel;
import oblavia.com.redspira.data.model.GenericListResponse;
import oblavia.com.redspira.data.model.LanguageModel;
import oblavia.com.redspira.data.model.User;
import oblavia.com.redspira.util.NetworkUtil;
import oblavia.com.redspira.util.SharedPreferencesConnector;
import oblavia.com.redspira.util.ViewCommonFunctions;

import java.util.List;
import java.util.Locale;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter class for the PreferencesFragment View
 *
 */
public class PreferencesPresenter implements PreferencesContract.Presenter {
    /**
     * The view supplies the Context used for every connectivity check, dialog and the repository.
     */
    private PreferencesContract.View view;
    private DataManager dataManager;
    /**
     * All persisted choices and flags live in this connector, keyed by string resource ids.
     */
    private SharedPreferencesConnector connector;


    /**
     * getAppContext delegates to view, so view must be assigned before DataManager and the
     * connector are built; reversing these lines would dereference a null view.
     */
    PreferencesPresenter(PreferencesContract.View view) {
        this.view = view;
        dataManager = new DataManager(getAppContext());
        connector = SharedPreferencesConnector.getInstance(getAppContext());
    }

    @Override
    public void getLanguages() {
        // With no connection nothing is requested and no progress dialog is shown; only the
        // no-internet dialog appears.
        if (NetworkUtil.checkInternetConnection(getAppContext())) {
            view.showProgressDialog();
            // The request runs on the io scheduler and its callbacks arrive on the main thread, so
            // the view can be touched directly in onNext and onError.
            dataManager.getLanguages()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GenericListResponse<LanguageModel>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // The dialog is hidden before the error is reported, so a failed
                            // request does not leave the progress dialog on screen.
                            view.hideProgressDialog();
                            e.printStackTrace();
                            ViewCommonFunctions.showUnknownErrorDialog(getAppContext());

                        }

                        @Override
                        public void onNext(GenericListResponse<LanguageModel> languageModelGenericListResponse) {
                            // The list reaches the view before the dialog is hidden; onCompleted
                            // is empty, so hiding here and in onError covers both outcomes.
                            view.setLanguages(languageModelGenericListResponse.getData());
                            view.hideProgressDialog();
                        }
                    });
        } else {
            ViewCommonFunctions.showNoInternetDialog(getAppContext());
        }
    }

    @Override
    public void getCities() {
    }

    @Override
    public void getCountry() {
        // Same flow as getLanguages, with the country list passed to view.setCountry.
        if (NetworkUtil.checkInternetConnection(getAppContext())) {
            view.showProgressDialog();
            dataManager.getCountries()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GenericListResponse<CountryModel>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            view.hideProgressDialog();
                            e.printStackTrace();
                            ViewCommonFunctions.showUnknownErrorDialog(getAppContext());
                        }

                        @Override
                        public void onNext(GenericListResponse<CountryModel> countryModelGenericListResponse) {
                            view.setCountry(countryModelGenericListResponse.getData());
                            view.hideProgressDialog();
                        }
                    });
        } else {
            ViewCommonFunctions.showNoInternetDialog(getAppContext());
        }
    }

    @Override
    public void getAirIndex() {
        // Same flow as getLanguages, with the index list passed to view.setAirIndex.
        if (NetworkUtil.checkInternetConnection(getAppContext())) {

            view.showProgressDialog();
            dataManager.getAirQualityIndexes()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GenericListResponse<AirQualityIndexModel>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            view.hideProgressDialog();
                            e.printStackTrace();
                            ViewCommonFunctions.showUnknownErrorDialog(getAppContext());
                        }

                        @Override
                        public void onNext(GenericListResponse<AirQualityIndexModel> airQualityIndexModelGenericListResponse) {
                            view.setAirIndex(airQualityIndexModelGenericListResponse.getData());
                            view.hideProgressDialog();
                        }
                    });
        } else {
            ViewCommonFunctions.showNoInternetDialog(getAppContext());
        }
    }

    @Override
    public void saveLocationPreferences(Double latitude, Double longitude) {

    }

    /**
     * Reads the code last written under the language key by setLocale, setLanguage or
     * setPreferencesInMemory.
     */
    public String getActualLanguage() {
        return connector.readString(R.string.language);
    }

    @Override
    public Configuration setLocale(String language, Context context) {
        // The code is stored before the locale is applied, so getActualLanguage returns it from
        // this call on.
        connector.writeString(R.string.language, language);
        Resources resources = context.getResources();

        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();

        // Locale.forLanguageTag turns a tag such as "es" or "en" into the matching Locale.
        configuration.setLocale(Locale.forLanguageTag(language));

        // Both branches end with updateConfiguration, which applies the new locale to this
        // Resources object; on versions newer than N a configuration context is first created from
        // it as well.
        if (Build.VERSION.SDK_INT > (Build.VERSION_CODES.N)) {
            context.createConfigurationContext(configuration);
            resources.getDisplayMetrics().setTo(displayMetrics);
            resources.updateConfiguration(configuration, displayMetrics);
        } else {
            resources.updateConfiguration(configuration, displayMetrics);
        }

        // Returned so that changeGlobalLanguage can hand the applied configuration to its caller.
        return configuration;
    }

    /**
     * Normalises the stored language to "es" or "en", writes it under both language and
     * picked_language, and applies it. If nothing is stored the result is "es", a stored "es"
     * stays "es", and any other value, for example "fr", is rewritten as "en".
     */
    @Override
    public void setLanguage(Context context) {
        if (connector.readString(R.string.language) == null) {
            connector.writeString(R.string.language, "es");
            connector.writeString(R.string.picked_language, "es");
            changeGlobalLanguage("es", context);
        } else {
            switch (connector.readString(R.string.language)) {
                case "es":
                    connector.writeString(R.string.language, "es");
                    connector.writeString(R.string.picked_language, "es");
                    changeGlobalLanguage("es", context);
                    break;
                default:
                    connector.writeString(R.string.language, "en");
                    changeGlobalLanguage("en", context);
                    connector.writeString(R.string.picked_language, "en");

            }
        }
    }

    /**
     * Returns null without changing the locale when context or its Resources is null, so
     * setLanguage can run with a null context without throwing.
     */
    Configuration changeGlobalLanguage(String language, Context context) {
        if (context != null && context.getResources() != null) {
            return setLocale(language, context);
        }
        return null;
    }

    /**
     * resetMunSelected writes false under this key, and resetToPresetValues writes false under
     * mun_saved_preset; neither key is set true in this class.
     */
    @Override
    public Boolean hasCitySelected() {
        return connector.readBoolean(R.string.mun_saved);
    }

    @Override
    public Boolean hasCitySelectedPreviously() {
        return connector.readBoolean(R.string.mun_saved_preset);
    }

    /**
     * Deserialises the CityEntity that setPreferencesInMemory stored under user_municipality.
     */
    @Override
    public CityEntity getCitySelected() {
        return connector.readJSON(CityEntity.class, R.string.user_municipality);
    }

    @Override
    public CityEntity getCityTemporarySelected() {
        return connector.readJSON(CityEntity.class, R.string.user_municipality_preset);

    }

    @Override
    public Context getAppContext() {
        return view.getAppContext();
    }

    /**
     * Parses a position that preSetPreferencesInMemory or resetToPresetValues stored as a string.
     * Integer.parseInt throws NumberFormatException if the value is null or not numeric, so this
     * should only be called after one of those has run.
     */
    @Override
    public int getAirIndexSaved() {
        return Integer.parseInt(connector.readString(R.string.user_airIndex_pos));
    }

    /**
     * Same parsing and precondition as getAirIndexSaved.
     */
    @Override
    public int getCountrySaved() {
        return Integer.parseInt(connector.readString(R.string.user_country_pos));
    }

    /**
     * Same parsing and precondition as getAirIndexSaved.
     */
    @Override
    public int getLangSaved() {
        return Integer.parseInt(connector.readString(R.string.user_language_pos));
    }

    /**
     * Clears the saved city flag and the preset city flag together.
     */
    @Override
    public void resetMunSelected() {
        connector.writeBoolean(R.string.mun_saved, false);
        connector.writeBoolean(R.string.mun_saved_preset, false);

    }

    /**
     * Stores the chosen models as JSON and records the index's variable name under
     * picked_calc_method. With the credential flag set, the choices go to the server, through
     * updatePreferences if preferences were saved before and through savePreferences otherwise,
     * and the view closes only when that request succeeds. Without credentials everything stays
     * local, preset is cleared, preferences_saved is set and the view closes at once.
     */
    @Override
    public void setPreferencesInMemory(LanguageModel language,
                                       CountryModel country,
                                       AirQualityIndexModel airQualityIndex,
                                       CityEntity city) {

        connector.writeJSON(R.string.user_language, language);
        connector.writeJSON(R.string.user_airIndex, airQualityIndex);
        // airQualityIndex is dereferenced without a check, so callers should validate the
        // selection with allDone first.
        connector.writeString(R.string.picked_calc_method, airQualityIndex.getVariableName());


        connector.writeJSON(R.string.user_country, country);
        connector.writeJSON(R.string.user_municipality, city);
        if (connector.readBoolean(R.string.credential)) {
            if (connector.readBoolean(R.string.preferences_saved)) {
                updatePreferences(language, country, airQualityIndex, city);
            } else {
                savePreferences(language, country, airQualityIndex, city);
            }

            // These writes run right after the request is started, not in its callback, so the
            // language keys change whatever the server answers. Any name other than "es", compared
            // case-insensitively, maps to "en".
            if (language.getVariableName().equalsIgnoreCase("es")) {
                connector.writeString(R.string.language, "es");
                connector.writeString(R.string.picked_language, "es");
            } else {
                connector.writeString(R.string.language, "en");
                connector.writeString(R.string.picked_language, "en");
            }

        } else {
            if (language.getVariableName().equalsIgnoreCase("es")) {
                connector.writeString(R.string.language, "es");
                connector.writeString(R.string.picked_language, "es");
            } else {
                connector.writeString(R.string.language, "en");
                connector.writeString(R.string.picked_language, "en");
            }
            connector.writeBoolean(R.string.preset, false);
            connector.writeBoolean(R.string.preferences_saved, true);
            view.back();
        }

    }

    /**
     * Writes the given positions and lowers both preset flags, so theresSomethingSaved then
     * returns false.
     */
    @Override
    public void resetToPresetValues(int lanPos, int countryPos, int airIndexPos) {
        connector.writeString(R.string.user_language_pos, String.valueOf(lanPos));
        connector.writeString(R.string.user_country_pos, String.valueOf(countryPos));
        connector.writeString(R.string.user_airIndex_pos, String.valueOf(airIndexPos));
        connector.writeBoolean(R.string.preset, false);
        connector.writeBoolean(R.string.mun_saved_preset, false);
    }

    /**
     * Stores the three list positions as strings, which getLangSaved, getCountrySaved and
     * getAirIndexSaved parse back, and sets preset so theresSomethingSaved returns true.
     */
    @Override
    public void preSetPreferencesInMemory(LanguageModel language, CountryModel country,
                                          AirQualityIndexModel airQualityIndex, int lanPos,
                                          int countryPos, int airIndexPos) {

        connector.writeString(R.string.user_language_pos, String.valueOf(lanPos));
        connector.writeString(R.string.user_country_pos, String.valueOf(countryPos));
        connector.writeString(R.string.user_airIndex_pos, String.valueOf(airIndexPos));

        connector.writeBoolean(R.string.preset, true);
    }

    /**
     * Sends the chosen ids to the server. On success it sets preferences_saved, clears preset and
     * closes the view; on failure it shows the generic error dialog and leaves the flags
     * unchanged.
     */
    @Override
    public void updatePreferences(final LanguageModel language, final CountryModel country, AirQualityIndexModel airQualityIndex,
                                  CityEntity city) {
        if (NetworkUtil.checkInternetConnection(getAppContext())) {

            // For country id 1 the city's geo id is sent and city must be non-null; for any other
            // country the fixed code "02002" is sent and city is ignored. allDone checks city by
            // the same rule.
            String loc = "02002";
            if (country.getId() == 1) {
                loc = city.getGeoId();
            }

            view.showProgressDialog();
            // The arguments go in this order: index id, language id, country id, location.
            dataManager.savePreferences(airQualityIndex.getId(), language.getId(), country.getId(), loc)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GenericListResponse<User>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            view.hideProgressDialog();
                            e.printStackTrace();
                            ViewCommonFunctions.showUnknownErrorDialog(getAppContext());
                        }

                        @Override
                        public void onNext(GenericListResponse<User> userGenericListResponse) {
                            connector.writeBoolean(R.string.preferences_saved, true);
                            connector.writeBoolean(R.string.preset, false);
                            view.hideProgressDialog();
                            view.back();
                        }
                    });
        } else {
            ViewCommonFunctions.showNoInternetDialog(getAppContext());
        }

    }

    /**
     * Same request and success handling as updatePreferences; setPreferencesInMemory calls this
     * one while preferences_saved is not yet set.
     */
    @Override
    public void savePreferences(LanguageModel language, CountryModel country,
                                AirQualityIndexModel airQualityIndex, CityEntity city) {
        if (NetworkUtil.checkInternetConnection(getAppContext())) {
            String loc = "02002";
            if (country.getId() == 1) {
                loc = city.getGeoId();
            }
            view.showProgressDialog();
            dataManager.savePreferences(airQualityIndex.getId(), language.getId(), country.getId(), loc)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GenericListResponse<User>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            view.hideProgressDialog();
                            e.printStackTrace();
                            ViewCommonFunctions.showUnknownErrorDialog(getAppContext());
                        }

                        @Override
                        public void onNext(GenericListResponse<User> userGenericListResponse) {
                            connector.writeBoolean(R.string.preferences_saved, true);
                            connector.writeBoolean(R.string.preset, false);
                            view.hideProgressDialog();
                            view.back();
                        }
                    });
        } else {
            ViewCommonFunctions.showNoInternetDialog(getAppContext());
        }
    }

    /**
     * Reports the preset flag. It is true after preSetPreferencesInMemory, and false after
     * resetToPresetValues, a local-only setPreferencesInMemory or a successful server save.
     */
    @Override
    public Boolean theresSomethingSaved() {
        if (connector.readBoolean(R.string.preset)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Language, country and index are always required, and a city only for country id 1. For
     * example, country id 2 with a null city returns true, while country id 1 with a null city
     * returns false.
     */
    @Override
    public boolean allDone(LanguageModel language, CountryModel country, AirQualityIndexModel airQualityIndex, CityEntity city) {
        if (language != null && country != null && airQualityIndex != null) {
            if (country.getId() == 1) {
                return city != null;
            } else {
                return true;
            }
        } else return false;

    }


    /**
     * Returns the index of the entry whose id equals the stored language's id; if several match,
     * the last one wins. Returns 0 when nothing is stored, the read fails or no entry matches.
     */
    @Override
    public int getLangOnMemory(List<LanguageModel> languages) {
        LanguageModel language = null;
        // A failure while reading the stored JSON is printed and treated as no stored language, so
        // the first entry is selected.
        try {
            language = connector.readJSON(LanguageModel.class, R.string.user_language);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int position = 0;
        if (language == null) {
            return 0;
        } else {
            for (int i = 0; i < languages.size(); i++) {
                if (languages.get(i).getId().equals(language.getId())) {
                    position = i;
                }
            }
            return position;
        }
    }

    /**
     * Same search as getLangOnMemory, applied to countries. It returns 1, the second entry, when
     * no country is stored, and 0 when one is stored but no entry matches, including when the list
     * is empty.
     */
    @Override
    public int getCountryOnMemory(List<CountryModel> countries) {
        CountryModel country = connector.readJSON(CountryModel.class, R.string.user_country);
        int position = 0;
        if (country == null) {
            return 1;
        } else {
            for (int i = 0; i < countries.size(); i++) {
                if (countries.get(i).getId() == (country.getId())) {
                    position = i;
                }
            }
            return position;
        }
    }

    /**
     * Same search as getLangOnMemory, applied to air-quality indexes; it returns 0 when nothing is
     * stored or nothing matches.
     */
    @Override
    public int getAirIndexOnMemory(List<AirQualityIndexModel> indexModelList) {
        AirQualityIndexModel airQualityIndexModel = connector.readJSON(AirQualityIndexModel.class, R.string.user_airIndex);
        int position = 0;
        if (airQualityIndexModel == null) {
            return 0;
        } else {
            for (int i = 0; i < indexModelList.size(); i++) {
                if (indexModelList.get(i).getId().equals(airQualityIndexModel.getId())) {
                    position = i;
                }
            }
            return position;
        }
    }

}
