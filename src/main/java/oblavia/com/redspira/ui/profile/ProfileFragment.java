/*
 * Shows the profile screen: the user's name and email when logged in, login and sign-up buttons
 * otherwise, and four preference fields. ButterKnife binds the views in onCreateView, where the
 * presenter is also built. onViewCreated wires the clicks and chooses the logged-in layout. Each
 * onResume asks the presenter to refill the preference fields, which it does only when preferences
 * were saved. The edit button forwards to a listener that the host sets through setListener.
 */
package oblavia.com.redspira.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import oblavia.com.redspira.R;
import oblavia.com.redspira.ui.login_signup.login.LoginActivity;
import oblavia.com.redspira.ui.login_signup.signup.SignupActivity;

import com.google.android.material.button.MaterialButton;

public class ProfileFragment extends Fragment implements ProfileContract.View, View.OnClickListener {

    private final static String VIEW = "string";
    private final static String PRESENTER = "string";
    private final static String LISTENER = "string";
    private View mainView;

    @BindView(R.id.profileLoginButton)
    protected MaterialButton loginButton;

    @BindView(R.id.profileSignUpButton)
    protected MaterialButton signUpButton;

    @BindView(R.id.profileCompleteName)
    protected TextView profileCompleteName;

    @BindView(R.id.profileEmail)
    protected TextView profileEmail;

    @BindView(R.id.edit_preferences)
            protected ImageButton editPreferencesButton;

    @BindView(R.id.languageItem)
            protected TextView language;

    @BindView(R.id.airQualityIndexItem)
            protected TextView airQuality;

    @BindView(R.id.countryItem)
            protected TextView country;

    @BindView(R.id.cityItem)
            protected TextView city;

    private ProfilePresenter presenter;
    /**
     * Stays null until setListener is called; the edit button's click uses it.
     */
    private OnEditPreferences listener = null;

    public void setListener(OnEditPreferences listener){
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        // Binding must run before onViewCreated, which uses the bound buttons and text views.
        ButterKnife.bind(this, view);
        mainView = view;
        // Built after binding; its constructor reads the context through this fragment.
        presenter = new ProfilePresenter(this);
        return mainView;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        editPreferencesButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        signUpButton.setOnClickListener(this);

        // Login state is read only here, so a login made elsewhere appears only when the view is
        // created again.
        if(presenter.isLogged()){
            profileCompleteName.setVisibility(View.VISIBLE);
            profileEmail.setVisibility(View.VISIBLE);
            profileCompleteName.setText(presenter.getUsersFullName());
            profileEmail.setText(presenter.getUsersEmail());
            // Only the logged-in branch hides these buttons; the other branch leaves them as the
            // layout declares.
            loginButton.setVisibility(View.GONE);
            signUpButton.setVisibility(View.GONE);
        } else {
            profileCompleteName.setVisibility(View.GONE);
            profileEmail.setVisibility(View.GONE);
        }

        editPreferencesButton.setVisibility(View.VISIBLE);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so preferences changed on another screen show on return.
        presenter.recoverPreferences();
    }

    @Override
    public Context getAppContext() {
        return getContext();
    }

    @Override
    public void setLanguage() {
        // Each setter pulls its text from the presenter; recoverPreferences decides whether they
        // run.
        language.setText(presenter.getLanguage());
    }

    @Override
    public void setAirIndex() {
        airQuality.setText(presenter.getAirIndex());
    }

    @Override
    public void setCountry() {
        country.setText(presenter.getCountry());
    }

    @Override
    public void setCity() {
        city.setText(presenter.getCity());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.edit_preferences:
                listener.goToPreferences();
                break;
            case R.id.profileLoginButton:
                Intent loginIntent = new Intent(getAppContext(), LoginActivity.class);
                // Adds a boolean extra keyed FROM_PROFILE for the login screen to read.
                loginIntent.putExtra("FROM_PROFILE", true);
                startActivity(loginIntent);
                break;
            case R.id.profileSignUpButton:
                startActivity(new Intent(getAppContext(), SignupActivity.class));
                break;
        }
    }
}
