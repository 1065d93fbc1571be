/*
 * Builds the preferences screen, where the user picks a language, a country and an air quality
 * index from radio groups created at runtime. A city is offered only for the country with id 1.
 * onAttach creates a presenter and applies the stored language to the context; onCreateView binds
 * the views, reads the edit argument and creates the presenter again. onViewCreated works out
 * pre-set mode and asks for the three lists, which arrive through setLanguages, setCountry and
 * setAirIndex. Each button's id is its list index, so a check-change id picks the model directly.
 * The current picks and their positions live in fields that the click handler passes to the
 * presenter: to store them, to open the city picker, or to restore earlier values and leave.
 */
package oblavia.com.redspira.ui.preferences;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import oblavia.com.redspira.R;
import oblavia.com.redspira.data.model.AirQualityIndexModel;
import oblavia.com.redspira.data.model.CityEntity;
import oblavia.com.redspira.data.model.CountryModel;
import oblavia.com.redspira.data.model.LanguageModel;
import oblavia.com.redspira.ui.preferences.city.CitiesFragment;
import oblavia.com.redspira.util.ViewCommonFunctions;

import java.util.List;

public class PreferencesFragment extends Fragment implements PreferencesContract.View, View.OnClickListener {

    private View mainView;


    /**
     * These views are null until ButterKnife.bind runs in onCreateView.
     */
    @BindView(R.id.languagesRadioGroup)
    protected RadioGroup langugagesRadioGroup;
    @BindView(R.id.countryRadioGroup)
    protected RadioGroup countryRadioGroup;
    @BindView(R.id.airQualityIndexRadioGroup)
    protected RadioGroup airQualityIndexRadioGroup;
    @BindView(R.id.select_city_bttn)
    protected Button selectCityButton;
    @BindView(R.id.buttonCancel)
    protected Button cancel;
    @BindView(R.id.save_settings_bttn)
    protected Button save;
    @BindView(R.id.settings_tittle4)
    protected TextView citySettings;


    /**
     * Created in onAttach and again in onCreateView; the second instance is the one all later
     * calls use.
     */
    private PreferencesPresenter presenter;

    /**
     * Only the latest dialog is referenced; showProgressDialog dismisses a showing one before
     * replacing it.
     */
    private ProgressDialog progressDialog;

    /**
     * Kept because check-change ids are indices into these lists, and resetValues looks positions
     * up in them.
     */
    private List<LanguageModel> languagesList;
    private List<CountryModel> countriesList;
    private List<AirQualityIndexModel> airQualityIndexModels;
    /**
     * The user's current picks; save and the city picker read these fields, not the radio groups.
     */
    private CountryModel countrySaved;
    private CityEntity citySaved;
    private LanguageModel lanSaved;
    private AirQualityIndexModel airQualityIndexSaved;
    /**
     * Positions of the current picks within their lists, handed to the presenter before the city
     * picker opens.
     */
    private int lanPos, countryPos, airPos;

    // Current language code; "es" shows the original names, anything else the translated ones.
    private String languageForString = "es";

    private Typeface face;


    /**
     * "true" loads selections from memory and saves without the allDone check; "false" hides
     * Cancel and requires allDone before saving.
     */
    private String edit = "";
    public static final String EDIT = "false";
    /**
     * preSet is true when the presenter reports something saved; the three change flags are raised
     * by the check-change listeners.
     */
    private Boolean preSet = false, lanChanged = false, countryChange = false, airIndexChanged = false;

    //==============================================================================================
    // Interface to listen actualization of data...
    //==============================================================================================

    private UpdateRecommendations listener = null;

    /**
     * back() calls this listener, so it has to be set before back() runs.
     */
    public void setListener(UpdateRecommendations listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_preferences, container, false);
        ButterKnife.bind(this, v);
        // Requires an arguments bundle; a missing key yields "false", because EDIT is both the key
        // and the default value.
        edit = getArguments().getString(EDIT, EDIT);

        mainView = v;

        presenter = new PreferencesPresenter(this);

        return mainView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Decided before the lists are requested, since all three setters read preSet while
        // building their buttons.
        if (presenter.theresSomethingSaved())
            preSet = true;

        //Find out the current language to pick which names are shown
        languageForString = presenter.getActualLanguage();

        selectCityButton.setOnClickListener(this);
        save.setOnClickListener(this);

        // languageForString is set first because setLanguages and setCountry use it to choose
        // between original and translated names.
        presenter.getLanguages();
        presenter.getAirIndex();
        presenter.getCountry();

        // Any value other than "false" registers Cancel instead of hiding it.
        if (edit.equals("false"))
            cancel.setVisibility(View.GONE);
        else
            cancel.setOnClickListener(this);
    }

    //==============================================================================================
    // Here we hide the actionbar when this fragment opens.
    //==============================================================================================
    @Override
    public void onResume() {
        super.onResume();
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        //=============================================================================================
        // Here we are getting the language saved in the memory and putting on the context of the
        // activity.
        //================================================================================================

        presenter = new PreferencesPresenter(this);

        presenter.setLanguage(context);

    }

    /**
     * Checks the button at each saved position; each position must be below the number of buttons
     * in its group, since getChildAt returns null otherwise.
     */
    private void setPreSavedValues() {

        int countrySavedPos = presenter.getCountrySaved();

        ((RadioButton) countryRadioGroup.getChildAt(countrySavedPos)).setChecked(true);
        ((RadioButton) airQualityIndexRadioGroup.getChildAt(presenter.getAirIndexSaved())).setChecked(true);
        ((RadioButton) langugagesRadioGroup.getChildAt(presenter.getLangSaved())).setChecked(true);
    }

    //==============================================================================================
    // Here we show the actionbar when this fragment pauses.
    //==============================================================================================

    @Override
    public void onPause() {
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        super.onPause();
    }


    //=============================================================================================
    // Here we are getting the languages to put on the radio group, and looking for the one saved.
    //=============================================================================================

    @Override
    public void setLanguages(final List<LanguageModel> languagesList) {

        this.languagesList = languagesList;
        final int langSaved;

        // Chooses the index to pre-check: the saved position in pre-set mode, the in-memory
        // position in edit mode, otherwise -1, which no index matches.
        if (preSet)
            langSaved = presenter.getLangSaved();
        else if (edit.equals("true"))
            langSaved = presenter.getLangOnMemory(languagesList);
        else
            langSaved = -1;



        for (int i = 0; i < languagesList.size(); i++) {
            LanguageModel language = languagesList.get(i);
            RadioButton radioButton = new RadioButton(getAppContext());
            radioButton.setPadding(0, 20, 0, 20);

            if (languageForString.equalsIgnoreCase("es"))
                radioButton.setText(languagesList.get(i).getName());
            else
                radioButton.setText(languagesList.get(i).getTranslatedName());

            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // The id equals the list index, which the check-change listener uses to index
            // languagesList; tapping the third button gives id 2 and languagesList.get(2).
            radioButton.setId(i);
            // generateViewId only returns a new id without assigning it, so the button's id stays
            // i.
            radioButton.generateViewId();

            // The model at the saved index is flagged selected here, so the check just below also
            // sees it; both names refer to the same object.
            if (preSet || edit.equals("true")) {
                if (i == langSaved) {
                    LanguageModel languagePreSaved = this.languagesList.get(i);
                    languagePreSaved.setSelected(true);
                    this.languagesList.set(i, languagePreSaved);
                    radioButton.setChecked(true);
                    setSavedLanguage(language, langSaved);
                }
            }

            // Any model already flagged selected, from the saved index or an earlier pick, gets
            // its button checked. If several are flagged, the last one added stays checked in the
            // group.
            if (language.getSelected()) {
                radioButton.setChecked(true);
                setSavedLanguage(language, langSaved);
            }

            langugagesRadioGroup.addView(radioButton);
        }

        // Attached after the loop, so checking buttons while they are added does not fire it.
        langugagesRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // id is the list index given through setId, not a generated view id.
                LanguageModel language = languagesList.get(id);
                language.setSelected(true);
                languagesList.set(id, language);

                setSavedLanguage(languagesList.get(id), id);
                lanChanged = true;
            }
        });
    }

    //==============================================================================================
    // Setting base language
    //==============================================================================================

    private void setSavedLanguage(LanguageModel language, int id) {
        // Records the pick and immediately sets the locale on the activity's base context, so the
        // language changes before saving; resetValues sets it back on Cancel.
        this.lanSaved = language;
        this.lanPos = id;
        presenter.setLocale(lanSaved.getVariableName(), getActivity().getBaseContext());
    }

    //==============================================================================================
    // Here we are getting the countries to put on the radio group, and looking for the one saved.
    //==============================================================================================

    @Override
    public void setCountry(final List<CountryModel> countriesList) {

        this.countriesList = countriesList;

        final int countrySaved;

        // Same three-way choice of a pre-check index as for languages.
        if (preSet)
            countrySaved = presenter.getCountrySaved();
        else if (edit.equals("true"))
            countrySaved = presenter.getCountryOnMemory(countriesList);
        else
            countrySaved = -1;

        for (int i = 0; i < countriesList.size(); i++) {
            CountryModel country = countriesList.get(i);
            RadioButton countryRadioButton = new RadioButton(getAppContext());

            //Spanish shows the original name, other languages the translated one
            if (languageForString.equalsIgnoreCase("es"))
                countryRadioButton.setText(countriesList.get(i).getName());
            else
                countryRadioButton.setText(countriesList.get(i).getTranslatedName());

            countryRadioButton.setPadding(0, 20, 0, 20);
            countryRadioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);


            // As with languages, the id is the list index used by the listener below.
            countryRadioButton.setId(i);
            countryRadioButton.generateViewId();

            if (preSet || edit.equals("true")) {
                // saveCountry gets true so the city section is restored through showSelectedCity
                // instead of showSelectCity.
                if (i == countrySaved) {
                    CountryModel countryPreSaved = this.countriesList.get(i);
                    countryPreSaved.setSelected(true);
                    this.countriesList.set(i, countryPreSaved);
                    saveCountry(countryPreSaved, i, true);
                }
            }

            if (country.getSelected()) {
                countryRadioButton.setChecked(true);
                saveCountry(country, i, true);
            }


            countryRadioGroup.addView(countryRadioButton);

        }

        countryRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                CountryModel country = countriesList.get(id);
                country.setSelected(true);
                countriesList.set(id, country);
                // A tap passes false, so for the country with id 1 the city section is shown
                // through showSelectCity.
                saveCountry(country, id, false);
                countryChange = true;
            }
        });
    }

    /**
     * The country with id 1 is the only one with a city choice: with preSet true its section is
     * restored by showSelectedCity, otherwise it is shown by showSelectCity. Any other id clears
     * the temporary city in the presenter and hides the section. The preSet parameter shadows the
     * field of the same name.
     */
    private void saveCountry(CountryModel country, int id, boolean preSet) {
        setSavedCountry(country, id);
        if (country.getId() == 1)
            if (preSet)
                showSelectedCity();
            else
                showSelectCity(country, id);
        else {
            presenter.resetMunSelected();
            hideCity(country, id);
        }
    }

    private void hideCity(CountryModel country, int id) {
        this.countryPos = id;
        this.countrySaved = country;
        // The prompt text is restored, so the button shows the prompt again if the city section
        // later appears with no city selected.
        selectCityButton.setText(R.string.select_an_option);
        citySettings.setVisibility(View.GONE);
        selectCityButton.setVisibility(View.GONE);
    }

    private void showSelectedCity() {
        citySettings.setVisibility(View.VISIBLE);
        selectCityButton.setVisibility(View.VISIBLE);

        // A null or false flag means the saved city is used; otherwise the temporary pick is used.
        // With no city saved yet (a cancelled first pick) the button keeps its prompt.
        CityEntity cityEntity = ((presenter.hasCitySelectedPreviously() == null || presenter.hasCitySelectedPreviously() == false)) ? presenter.getCitySelected() : presenter.getCityTemporarySelected();
        // citySaved may be null here, and a later save then passes null as the city.
        this.citySaved = cityEntity;
        if (cityEntity != null) selectCityButton.setText(cityEntity.getName());
        selectCityButton.setVisibility(View.VISIBLE);
    }

    private void showSelectCity(CountryModel country, int id) {
        this.countrySaved = country;
        this.countryPos = id;
        citySettings.setVisibility(View.VISIBLE);

        // Each Boolean is compared with null before unboxing, since either call may return null. A
        // temporary pick made earlier wins over the saved city.
        if (presenter.hasCitySelected() != null && presenter.hasCitySelected()) {

            if (presenter.hasCitySelectedPreviously() != null && presenter.hasCitySelectedPreviously()) {
                CityEntity selectedCityInMemory = presenter.getCityTemporarySelected();
                selectCityButton.setText(selectedCityInMemory.getName());
            } else {
                CityEntity selectedCity = presenter.getCitySelected();
                selectCityButton.setText(selectedCity.getName());
            }
        }

        selectCityButton.setVisibility(View.VISIBLE);
    }

    //==============================================================================================
    // Here we are getting the air quality indices to put on the radio group, and looking for the one saved.
    //==============================================================================================

    @Override
    public void setAirIndex(final List<AirQualityIndexModel> airQualityIndexModels) {

        this.airQualityIndexModels = airQualityIndexModels;

        final int airQualityIndexSaved;

        if (preSet)
            airQualityIndexSaved = presenter.getAirIndexSaved();
        else if (edit.equals("true"))
            airQualityIndexSaved = presenter.getAirIndexOnMemory(airQualityIndexModels);
        else
            airQualityIndexSaved = -1;

        for (int i = 0; i < airQualityIndexModels.size(); i++) {
            AirQualityIndexModel airQualityIndexModel = airQualityIndexModels.get(i);
            RadioButton airIndexRadioButton = new RadioButton(getAppContext());
            // Index names are always shown as given, without the translated variant used for
            // languages and countries.
            airIndexRadioButton.setText(airQualityIndexModels.get(i).getName());
            airIndexRadioButton.setPadding(0, 20, 0, 20);
            airIndexRadioButton.setId(i);
            airIndexRadioButton.generateViewId();
            airIndexRadioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

            if (preSet || edit.equals("true")) {
                if (i == airQualityIndexSaved) {
                    AirQualityIndexModel presaveAirIndex = this.airQualityIndexModels.get(i);
                    presaveAirIndex.setSelected(true);
                    this.airQualityIndexModels.set(i, presaveAirIndex);
                    setSavedAirIndex(presaveAirIndex, airQualityIndexSaved);
                }
            }

            if (airQualityIndexModel.getSelected()) {
                airIndexRadioButton.setChecked(true);
                setSavedAirIndex(airQualityIndexModel, airQualityIndexSaved);
            }

            airQualityIndexRadioGroup.addView(airIndexRadioButton);
        }

        airQualityIndexRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                AirQualityIndexModel airQualityIndexModel = airQualityIndexModels.get(id);
                airQualityIndexModel.setSelected(true);
                airQualityIndexModels.set(id, airQualityIndexModel);
                // The id is the list index, which becomes airPos.
                setSavedAirIndex(airQualityIndexModel, id);
                airIndexChanged = true;
            }
        });
    }

    private void setSavedAirIndex(AirQualityIndexModel airQualityIndexModel, int id) {
        this.airQualityIndexSaved = airQualityIndexModel;
        this.airPos = id;
    }

    private void setSavedCountry(CountryModel country, int id) {
        this.countrySaved = country;
        this.countryPos = id;
    }

    @Override
    public void setCities(List cities) {
        citySettings.setVisibility(View.VISIBLE);
    }

    //=============================================================================================
    // Here we show the progress dialog with a string telling the user what he or she is waiting
    //================================================================================================

    @Override
    public void showProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            hideProgressDialog();
        progressDialog = new ProgressDialog(getAppContext());
        progressDialog.setTitle(getAppContext().getResources().getString(R.string.wait_loading));
        progressDialog.setMessage(getString(R.string.getting_data));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The user cannot cancel it, so it stays up until hideProgressDialog is called.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    //==============================================================================================
    // Here we hide the progress dialog.
    //==============================================================================================

    @Override
    public void hideProgressDialog() {
        // Dismisses the last dialog created; the field keeps pointing to it.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public Context getAppContext() {
        // Returns null while the fragment is detached; the setters pass it to every RadioButton
        // they create.
        return this.getContext();
    }

    //Here we act if the buttons are pressed.
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.select_city_bttn:
                // Hands the current picks and positions to the presenter before this fragment's
                // view is replaced by CitiesFragment in R.id.content. The back-stack entry brings
                // this fragment back, and onViewCreated then runs again.
                presenter.preSetPreferencesInMemory(lanSaved, countrySaved, airQualityIndexSaved, lanPos, countryPos, airPos);
                CitiesFragment citiesFragment = new CitiesFragment();
                FragmentManager fragmentManager = this.getFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.content, citiesFragment);
                transaction.addToBackStack(getClass().getSimpleName());
                transaction.commit();
                break;
            case R.id.save_settings_bttn:

                // The else just below governs the whole following if/else, so in edit mode the
                // picks are stored without the allDone check. On first setup, an incomplete set
                // shows a warning dialog instead.
                if (edit.equals("true"))
                    presenter.setPreferencesInMemory(lanSaved, countrySaved, airQualityIndexSaved, citySaved);
                else

                if (presenter.allDone(lanSaved, countrySaved, airQualityIndexSaved, citySaved))
                    presenter.setPreferencesInMemory(lanSaved, countrySaved, airQualityIndexSaved, citySaved);
                else
                    ViewCommonFunctions.showAlertDialogInformative(getAppContext(), getString(R.string.warning_hint), getString(R.string.required_fields_preferences));

                break;
            case R.id.buttonCancel:
                // Presenter values and locale are restored before leaving, undoing the picks made
                // on this visit.
                resetValues();
                back();
                break;
        }

    }

    /**
     * Looks up the in-memory positions in the kept lists and hands them to the presenter. It then
     * resets the locale to the language at that position, undoing the immediate change
     * setSavedLanguage made. The lists must already be loaded, and the language position must be a
     * valid index.
     */
    public void resetValues() {
        int airPosReset = presenter.getAirIndexOnMemory(airQualityIndexModels);
        int countryPosReset = presenter.getCountryOnMemory(countriesList);
        int langPosReset = presenter.getLangOnMemory(languagesList);

        presenter.resetToPresetValues(langPosReset, countryPosReset, airPosReset);
        presenter.setLocale(languagesList.get(langPosReset).getVariableName(), getActivity().getBaseContext());
    }

    @Override
    public void back() {
        // Notifies the listener before passing the back action to the activity.
        listener.updateRecommendations();
        getActivity().onBackPressed();
    }


}
