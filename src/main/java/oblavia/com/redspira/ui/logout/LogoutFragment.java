/*
 * Shows a logout button and resets stored preferences when it is clicked. The click goes to the
 * presenter, which calls straight back into this fragment's logout(). That method reads selected
 * settings, calls clearJSON, then writes the same settings back, so they outlive the logout. It
 * then hides any progress dialog and notifies the listener.
 */
package oblavia.com.redspira.ui.logout;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import oblavia.com.redspira.R;
import oblavia.com.redspira.data.model.AirQualityIndexModel;
import oblavia.com.redspira.data.model.CityEntity;
import oblavia.com.redspira.data.model.CountryModel;
import oblavia.com.redspira.data.model.LanguageModel;
import oblavia.com.redspira.util.SharedPreferencesConnector;

public class LogoutFragment extends Fragment implements LogoutContract.View, View.OnClickListener{
    private LogoutContract.Presenter presenter;
    private ProgressDialog progressDialog;
    private SharedPreferencesConnector connector;
    /**
     * logout() calls this without a null check, so setListener must run before the button can be
     * clicked.
     */
    private LogoutListener listener;

    @BindView(R.id.logout_button)
    AppCompatButton logoutButton;

    public LogoutFragment(){

    }

    public void setListener(LogoutListener listener){
        this.listener = listener;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_logout, container, false);
        // Binding fills logoutButton from rootView, so it has to come before setOnClickListener
        // below.
        ButterKnife.bind(this, rootView);
        // The presenter keeps this fragment as its View, so presenter.logout() ends in this
        // class's logout().
        presenter = new LogoutPresenter(this);
        connector = SharedPreferencesConnector.getInstance(getAppContext());
        logoutButton.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view using this listener are ignored.
        if(v.getId()==R.id.logout_button)
            presenter.logout();
    }

    @Override
    public void logout() {
        // With no connector nothing is saved or cleared, but the dialog is still hidden and the
        // listener still notified.
        if(connector != null){
            // Save user's preferences
            Boolean preferencesSaved = connector.readBoolean(R.string.preferences_saved);
            LanguageModel language = connector.readJSON(LanguageModel.class, R.string.user_language);
            AirQualityIndexModel airIndex = connector.readJSON(AirQualityIndexModel.class,R.string.user_airIndex);
            String calcMethod = connector.readString(R.string.picked_calc_method);
            CountryModel country = connector.readJSON(CountryModel.class, R.string.user_country);
            CityEntity city = connector.readJSON(CityEntity.class, R.string.user_municipality);

            // Get preferred language before clearing the SharedPreferences
            String prefLanguage = connector.readString(R.string.picked_language);
            String appLanguage = connector.readString(R.string.language);

            // Restore the user's preferences to SharedPreferences after clearing
            connector.clearJSON();
            // Each value read above is written back after clearJSON; preset is forced to false and
            // walkthrough_seen to true, whatever they held before.
            connector.writeString(R.string.picked_language, prefLanguage);
            connector.writeString(R.string.language, appLanguage);
            connector.writeBoolean(R.string.preset, false);
            connector.writeBoolean(R.string.walkthrough_seen, true);
            connector.writeBoolean(R.string.preferences_saved, preferencesSaved);
            connector.writeJSON(R.string.user_language, language);
            connector.writeJSON(R.string.user_airIndex,airIndex);
            connector.writeString(R.string.picked_calc_method,calcMethod);
            connector.writeJSON(R.string.user_country, country);
            connector.writeJSON(R.string.user_municipality, city);
        }
        hideProgressDialog();
        listener.onLogout();
    }

    @Override
    public void showProgressDialog(String message) {
        // A dialog that is still showing is dismissed first so two never stack; the new one cannot
        // be cancelled and stays until hideProgressDialog.
        if(progressDialog != null && progressDialog.isShowing()){
            hideProgressDialog();
        }
        progressDialog = new ProgressDialog(getAppContext());
        progressDialog.setTitle(getAppContext().getResources().getString(R.string.progress_dialog_title));
        progressDialog.setMessage(message);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        // Does nothing if no dialog was ever created.
        if(progressDialog != null){
            progressDialog.dismiss();
        }
    }

    @Override
    public Context getAppContext(){
        // getContext() returns null while the fragment is not attached.
        return getContext();
    }
}
