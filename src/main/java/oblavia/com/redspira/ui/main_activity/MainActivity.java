/*
 * Hosts the app's screens in one content container under a navigation drawer and swaps them on
 * drawer picks, header taps and fragment callbacks. Every screen change goes through loadFragment,
 * which drops a fragment of the type already shown and names each back-stack entry after the
 * replaced fragment's simple class name. onBackPressed uses that name to find the fragment it
 * returns to. Drawer contents (user name, logout item, version, recommendation title) come from
 * SharedPreferencesConnector values and are rebuilt after login and logout. Login, signup,
 * password recovery and language go to MainPresenter, which answers through the MainContract.View
 * methods.
 */
package oblavia.com.redspira.ui.main_activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.NumberPicker;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import oblavia.com.redspira.R;
import oblavia.com.redspira.data.Enum.RecommendationEnum;
import oblavia.com.redspira.data.LoginRegisterListener;
import oblavia.com.redspira.data.model.AirQualityIndexModel;
import oblavia.com.redspira.data.model.Area;
import oblavia.com.redspira.data.model.ReminderTemp;
import oblavia.com.redspira.data.model.Report;
import oblavia.com.redspira.dialogs.MethodPickerDialog;
import oblavia.com.redspira.ui.favorite_places.FavoritePlacesFragment;
import oblavia.com.redspira.ui.favorite_places.favorite_places_map.FavoritePlacesMapFragment;
import oblavia.com.redspira.ui.home.city.CityFragment;
import oblavia.com.redspira.ui.home.news.list.NewsFragment;
import oblavia.com.redspira.ui.login_signup.login.LoginActivity;
import oblavia.com.redspira.ui.login_signup.signup.SignupActivity;
import oblavia.com.redspira.ui.logout.LogoutFragment;
import oblavia.com.redspira.ui.logout.LogoutListener;
import oblavia.com.redspira.ui.map.MapFragment;
import oblavia.com.redspira.ui.preferences.PreferencesFragment;
import oblavia.com.redspira.ui.preferences.UpdateRecommendations;
import oblavia.com.redspira.ui.profile.OnEditPreferences;
import oblavia.com.redspira.ui.profile.ProfileFragment;
import oblavia.com.redspira.ui.recommendation.RecommendationFragment;
import oblavia.com.redspira.ui.reminder.ReminderFragment;
import oblavia.com.redspira.ui.reports.add.AddReportFragment;
import oblavia.com.redspira.ui.reports.detail.ReportDetailFragment;
import oblavia.com.redspira.ui.reports.list.ReportsFragment;
import oblavia.com.redspira.util.LocationUtils;
import oblavia.com.redspira.util.SharedPreferencesConnector;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener,
        MapFragment.MapFragmentActionListener,
        AddReportFragment.AddReportListener,
        FavoritePlacesFragment.OnAddFavoritePlaceListener,
        CityFragment.CityFragmentActionListener,
        LoginRegisterListener,
        MainContract.View,
        LogoutListener,
        NumberPicker.OnValueChangeListener,
        OnEditPreferences,
        View.OnClickListener, UpdateRecommendations {

    /**
     * Calculation method name, read from preferences at each drawer setup and each picker opening,
     * or "ICARS" when there is no connector; getCalcMethod returns it.
     */
    String pickedCalcMethod;
    @BindView(R.id.navigation)
    protected NavigationView navigationView;
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.drawerLayout)
    protected DrawerLayout drawerLayout;
    /**
     * True only until the first transaction commits. That first fragment is not put on the back
     * stack, so back on it falls through to the default activity behavior.
     */
    private boolean firstTime = true;
    /**
     * Intent extra key for a reminder id. When it is present, the drawer setup opens MapFragment
     * with that id under its own "id" argument.
     */
    public static final String REMINDER_ID = "id";
    /**
     * Null until the first loadFragment call assigns it; onBackPressed and showMethodPicker rely
     * on it.
     */
    private FragmentManager fragmentManager;
    /**
     * Fragment last placed in the content container. loadFragment sets it and onBackPressed moves
     * it back to the returning fragment, so the type check and onActivityResult see the screen in
     * view.
     */
    private Fragment loadedFragment;

    /**
     * May be null, so each setup step checks it and falls back to defaults.
     */
    private SharedPreferencesConnector connector;
    private MethodPickerDialog newFragment;
    private ActionBarDrawerToggle toggle;
    ImageView profilePicture;
    private ProgressDialog progressDialog;
    Button loginButton;
    Button methodPIckerButton;
    /**
     * Set from the "FROM_PROFILE" intent extra. When it is true and no reminder id is given, the
     * drawer setup opens the profile screen first.
     */
    Boolean to_profile;

    private MainPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is built and the language is set before setContentView, so the layout is
        // inflated after the language call.
        presenter = new MainPresenter(this);
        presenter.setLanguage(this);
        setContentView(R.layout.activity_main);
        // The bound views must exist before the toolbar and drawer are used below.
        ButterKnife.bind(this);
        connector = SharedPreferencesConnector.getInstance(this);
        // With no connector, the default method lives only in the field. Otherwise a missing
        // stored method is written as "ICARS", so the later reads in the drawer setup find a
        // value.
        if(connector == null){
            pickedCalcMethod = "ICARS";
        }else if(connector.readString(R.string.picked_calc_method) == null){
            connector.writeString(R.string.picked_calc_method, "ICARS");
        }
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // Only the custom view is shown, in place of the default title.
            getSupportActionBar().setDisplayOptions(androidx.appcompat.app.ActionBar.DISPLAY_SHOW_CUSTOM);
            getSupportActionBar().setCustomView(R.layout.action_bar_custom);
        }
        // Read before initNavigationView, which uses it to choose the first screen.
        to_profile = getIntent().getBooleanExtra("FROM_PROFILE", false);
        initNavigationView();
    }

    /**
     * Rebuilds the drawer toggle and header from the stored login state, picks the starting
     * fragment from the launch intent, then refreshes the version and recommendation entries. It
     * runs from onCreate, onLogin and onLogout. On the later runs the launch intent's extras apply
     * again, and loadFragment ignores the pick when that fragment type is already shown.
     */
    private void initNavigationView() {
        // The previous run's toggle is taken off, so toggles do not pile up on each login and
        // logout.
        if (toggle != null) drawerLayout.removeDrawerListener(toggle);
        toggle = new ActionBarDrawerToggle(
                this,
                drawerLayout,
                toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close
        );
        drawerLayout.addDrawerListener(toggle);
        // syncState matches the toolbar's drawer icon to the drawer's current open or closed
        // state.
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
        View header = navigationView.getHeaderView(0);
        AppCompatTextView profileName = header.findViewById(R.id.profileName);
        profilePicture = header.findViewById(R.id.profilePic);
        profilePicture.setOnClickListener(this);
        // The logout item is shown only when a connector exists and its credential flag is true.
        // Otherwise the name row is emptied and hidden.
        if (connector != null) {
            if (connector.readBoolean(R.string.credential)) {
                profileName.setText(connector.readString(R.string.user_real_full_name));
                profileName.setVisibility(View.VISIBLE);
                navigationView.getMenu().findItem(R.id.logout).setVisible(true);
            } else {
                profileName.setText("");
                profileName.setVisibility(View.GONE);
                navigationView.getMenu().findItem(R.id.logout).setVisible(false);
            }
        } else {
            navigationView.getMenu().findItem(R.id.logout).setVisible(false);
        }
        // Starting screen, by priority: a reminder id opens the map with that id, else
        // FROM_PROFILE opens the profile, else the city screen.
        String id = getIntent().getStringExtra(REMINDER_ID);
        if (id != null) {
            MapFragment mapFragment = getMapFragment();
            Bundle args= new Bundle();
            args.putString("id", id);
            mapFragment.setArguments(args);
            loadFragment(mapFragment);
        } else if (to_profile){
            loadFragment(getProfileFragment());
        } else {
            loadFragment(getCityFragment());
        }

        if( connector == null){
            pickedCalcMethod = "ICARS";
        }else{
            pickedCalcMethod = connector.readString(R.string.picked_calc_method);
        }

        try {
            // The menu entry shows the installed version name with a "v " prefix. A
            // NameNotFoundException only prints its trace and leaves the title as it was.
            String version = getAppContext().getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            navigationView.getMenu().findItem(R.id.appVersion).setTitle("v " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        updateRecommendation();
    }

    /**
     * Runs the same toggle, header, calculation-method, version and recommendation refresh as
     * initNavigationView, but leaves the shown fragment untouched.
     */
    private void initJustNavigation(){
        // The previous run's toggle is taken off, so toggles do not pile up on each login and
        // logout.
        if (toggle != null) drawerLayout.removeDrawerListener(toggle);
        toggle = new ActionBarDrawerToggle(
                this,
                drawerLayout,
                toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close
        );
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
        View header = navigationView.getHeaderView(0);
        AppCompatTextView profileName = header.findViewById(R.id.profileName);
        profilePicture = header.findViewById(R.id.profilePic);
        profilePicture.setOnClickListener(this);
        if (connector != null) {
            if (connector.readBoolean(R.string.credential)) {
                profileName.setText(connector.readString(R.string.user_real_full_name));
                profileName.setVisibility(View.VISIBLE);
                navigationView.getMenu().findItem(R.id.logout).setVisible(true);
            } else {
                profileName.setText("");
                profileName.setVisibility(View.GONE);
                navigationView.getMenu().findItem(R.id.logout).setVisible(false);
            }
        } else {
            navigationView.getMenu().findItem(R.id.logout).setVisible(false);
        }

        if( connector == null){
            pickedCalcMethod = "ICARS";
        }else{
            pickedCalcMethod = connector.readString(R.string.picked_calc_method);
        }

        try {
            String version = getAppContext().getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            navigationView.getMenu().findItem(R.id.appVersion).setTitle("v " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        updateRecommendation();
    }

    private Fragment getProfileFragment() {
        ProfileFragment profileFragment = new ProfileFragment();
        profileFragment.setListener(this);
        return profileFragment;
    }

    /**
     * Builds a fresh MethodPickerDialog on each call. It starts at the stored method, or at
     * "ICARS" when none is stored; with no connector the field is "ICARS" already. Value changes
     * are reported to onValueChange.
     */
    private void initCalculationMethodDialog(){
        if( connector == null){
            pickedCalcMethod = "ICARS";
        }else{
            pickedCalcMethod = connector.readString(R.string.picked_calc_method);
        }

        if(pickedCalcMethod != null) {
            newFragment = new MethodPickerDialog(pickedCalcMethod);
            newFragment.setValueChangeListener(this);
        }else {
            newFragment = new MethodPickerDialog("ICARS");
            newFragment.setValueChangeListener(this);
        }
    }

    /**
     * Sets the drawer's recommendations title to the saved air-quality index name. It falls back
     * to the ICARS title when preferences are not saved, when readJSON gives null, or when
     * anything throws, a null connector included.
     */
    private void updateRecommendation(){
        presenter.setLanguage(this);
        try {
            if (connector.readBoolean(R.string.preferences_saved)) {
                AirQualityIndexModel actual_model = connector.readJSON(AirQualityIndexModel.class, R.string.user_airIndex);

                if (actual_model == null) {
                    navigationView.getMenu().findItem(R.id.recommendations).setTitle(R.string.recommendation_titleICARS);
                } else {
                    navigationView.getMenu().findItem(R.id.recommendations).setTitle(actual_model.getName());
                }
            } else {
                navigationView.getMenu().findItem(R.id.recommendations).setTitle(R.string.recommendation_titleICARS);
            }
        }catch(Exception e){
            navigationView.getMenu().findItem(R.id.recommendations).setTitle(R.string.recommendation_titleICARS);
        }
    }


    @Override
    public void onBackPressed() {
        // With an empty back stack the default behavior runs. Otherwise the top entry's name is
        // the simple class name of the fragment it replaced, which is also that fragment's tag,
        // and loadedFragment is moved to it before the pop. Example: City, then Map, then Reports
        // leaves the entries "CityFragment" and "MapFragment". Back reads "MapFragment" and pops
        // to the map.
        if (fragmentManager.getBackStackEntryCount() == 0){
            super.onBackPressed();
        }else if (fragmentManager.getBackStackEntryCount() >= 1){
            int entryCount = fragmentManager.getBackStackEntryCount();
            FragmentManager.BackStackEntry backStackEntry = fragmentManager.getBackStackEntryAt(entryCount - 1);
            String tag = backStackEntry.getName();
            loadedFragment = this.fragmentManager.findFragmentByTag(tag);
            fragmentManager.popBackStack();
        }
    }

    private void notifyCurrentFragment(String password){
    }

    /**
     * Replaces the content container with the fragment, tagged by its simple class name, with
     * slide animations for both the forward and the pop direction. A fragment whose class name
     * matches the shown one, ignoring case, is dropped without a transaction. Repeated drawer taps
     * on the same item therefore do nothing, and opening a map with new arguments while a map is
     * shown keeps the current map.
     */
    private void loadFragment(Fragment fragment) {
        // Skip loading when a fragment of the same type is already shown
        boolean differentType = true;
        if (loadedFragment != null){
            if (fragment.getClass().toString().equalsIgnoreCase(loadedFragment.getClass().toString())){
                differentType = false;
            }
        }
        if (differentType){
            // The outgoing fragment is captured before loadedFragment is overwritten, because its
            // class name labels the back-stack entry.
            Fragment addToBackStackReference = loadedFragment;
            fragmentManager = getSupportFragmentManager();
            loadedFragment = fragment;
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.enter_right_to_left,R.anim.exit_right_to_leftt,
                    R.anim.enter_left_to_right,R.anim.exit_left_to_right);
            fragmentTransaction.replace(R.id.content, fragment, fragment.getClass().getSimpleName());
            // After the first commit, each replacement is recorded under the outgoing fragment's
            // simple name, which onBackPressed later reads.
            if (!firstTime) fragmentTransaction.addToBackStack(addToBackStackReference.getClass().getSimpleName());
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            // commit schedules the transaction rather than running it at once, while
            // loadedFragment has already been updated.
            fragmentTransaction.commit();
            firstTime = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Until preferences are saved, every resume shows the preferences screen with "false"
        // under the key "false", where goToPreferences passes "true". When that screen type is
        // already shown, loadFragment skips it.
        if(connector != null) {
            if (!connector.readBoolean(R.string.preferences_saved)) {
                PreferencesFragment preferencesFragment = new PreferencesFragment();
                preferencesFragment.setListener(this);
                Bundle args = new Bundle();
                args.putString("false", "false");
                preferencesFragment.setArguments(args);
                loadFragment(preferencesFragment);
            }
        }
        // The language is applied again on each resume.
        presenter.setLanguage(this);
    }

    /**
     * Report callbacks open either a detail screen, keyed by the report's integer id under "ID",
     * or the add screen. The add screen's onReportSent comes back here through onBackPressed.
     */
    private ReportsFragment getReportsFragment() {
        ReportsFragment reportsFragment = new ReportsFragment();
        reportsFragment.setListener(new ReportsFragment.ReportsFragmentListener() {
            @Override
            public void onReportOpen(Report report) {
                ReportDetailFragment reportDetailFragment = new ReportDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("ID", report.getId());
                reportDetailFragment.setArguments(bundle);
                loadFragment(reportDetailFragment);
            }

            @Override
            public void onAddReport() {
                AddReportFragment addReportFragment = new AddReportFragment();
                addReportFragment.setListener(MainActivity.this);
                loadFragment(addReportFragment);
            }
        });
        reportsFragment.setLoginRegisterListener(this);
        return reportsFragment;
    }

    /**
     * Loads the favorite places screen with this activity as both its add-place and its login
     * listener; reached from the city screen's flags button.
     */
    private void getFlagsFragment() {
        FavoritePlacesFragment fragment = new FavoritePlacesFragment();
        fragment.setListener(this);
        fragment.setLoginRegisterListener(this);
        loadFragment(fragment);
    }

    private void getPreferencesFragmenr(){
        PreferencesFragment preferencesFragment = new PreferencesFragment();
        loadFragment(preferencesFragment);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Each case builds a new fragment, so loadFragment's type check is what stops an already
        // shown screen from reloading. Unmatched ids, such as the version entry, load nothing but
        // are still checked, and they still close the drawer.
        switch (menuItem.getItemId()) {
            case R.id.inicio:
                loadFragment(getCityFragment());
                break;
            case R.id.map:
                loadFragment(getMapFragment());
                break;
            case R.id.reporte:
                loadFragment(getReportsFragment());
                break;
            case R.id.logout:
                LogoutFragment logoutFragment = new LogoutFragment();
                logoutFragment.setListener(this);
                loadFragment(logoutFragment);
                break;
            case R.id.reminder:
                ReminderFragment reminderFragment = new ReminderFragment();
                loadFragment(reminderFragment);
                break;
            case R.id.recommendations:
                RecommendationFragment recommendationFragment = new RecommendationFragment();
                loadFragment(recommendationFragment);
                break;
            case R.id.news:
                loadFragment(new NewsFragment());
                break;
            case R.id.favorite_places:
                FavoritePlacesFragment fragment = new FavoritePlacesFragment();
                fragment.setListener(this);
                fragment.setLoginRegisterListener(this);
                loadFragment(fragment);
                break;
        }
        navigationView.setCheckedItem(menuItem);
        drawerLayout.closeDrawer(GravityCompat.START);
        // Returning true marks the item as selected.
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            // Only the GPS_ACTIVITY request code reports true to a shown CityFragment.
            // Any other result code reports false whatever the request code, and RESULT_OK with
            // another request code does nothing here.
            case RESULT_OK:
                if (requestCode == LocationUtils.GPS_ACTIVITY){
                    if (loadedFragment != null){
                        if (loadedFragment instanceof CityFragment){
                            CityFragment cityFragment = (CityFragment) loadedFragment;
                            cityFragment.decideGpsResult(true);
                        }
                    }
                }
                break;
            default:
                // instanceof is false for null, so no separate null check is needed here.
                if (loadedFragment instanceof CityFragment){
                    CityFragment cityFragment = (CityFragment) loadedFragment;
                    cityFragment.decideGpsResult(false);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * New MapFragment with this activity as its action listener and its login listener; callers
     * may set arguments before loading it.
     */
    private MapFragment getMapFragment() {
        MapFragment mapFragment = new MapFragment();
        mapFragment.setListener(this);
        mapFragment.setLoginRegisterListener(this);
        return mapFragment;
    }

    private CityFragment getCityFragment() {
        CityFragment cityFragment = new CityFragment();
        cityFragment.setListener(this);
        return cityFragment;
    }

    @Override
    public void onReportSent() {
        // Leaving through the back stack restores the screen under the add-report form and keeps
        // loadedFragment in step with it.
        onBackPressed();
    }

    @Override
    public void onRecommendationClick(RecommendationEnum recommendationEnum) {
        showRecommendationFragment(recommendationEnum);
    }

    @Override
    public void onRecomendationClick(RecommendationEnum recommendationEnum) {
        showRecommendationFragment(recommendationEnum);
    }

    @Override
    public void onButtonMapClick() {
        loadFragment(getMapFragment());
    }

    @Override
    public void onButtonReportsClick() {
        loadFragment(getReportsFragment());
    }

    @Override
    public void onButtonFlagsClick() {
        getFlagsFragment();
    }

    /**
     * Both recommendation click callbacks end here. A null enum is passed as recommendationId -1,
     * otherwise the enum's id is passed.
     */
    private void showRecommendationFragment(RecommendationEnum recommendationEnum){
        RecommendationFragment fragment = new RecommendationFragment();
        Bundle bundle = new Bundle();
        if(recommendationEnum == null) bundle.putInt("recommendationId", -1);
        else bundle.putInt("recommendationId", recommendationEnum.getId());
        fragment.setArguments(bundle);
        loadFragment(fragment);
    }

    @Override
    public void onAddFavoriteClickListener(List<Area> areasList) {
        FavoritePlacesMapFragment favoritePlacesMapFragment = new FavoritePlacesMapFragment();
        Bundle args = new Bundle();
        // The list is copied into an ArrayList because Bundle.putParcelableArrayList accepts only
        // an ArrayList.
        args.putParcelableArrayList(FavoritePlacesMapFragment.AREAS_LIST, new ArrayList<>(areasList));
        favoritePlacesMapFragment.setArguments(args);
        loadFragment(favoritePlacesMapFragment);
    }

    @Override
    public void onFavoriteClick(String areaId) {
        MapFragment mapFragment = getMapFragment();
        Bundle args = new Bundle();
        // Opens the map at the area id under MapFragment.AREA_ID. Like any load, it is skipped
        // while a map is already shown.
        args.putString(MapFragment.AREA_ID, areaId);
        mapFragment.setArguments(args);
        loadFragment(mapFragment);
    }

    @Override
    public void onSeeRemindersClick(String areaId, String areaName, List<ReminderTemp> reminders) {
        ReminderFragment reminderFragment = new ReminderFragment();
        Bundle args = new Bundle();
        args.putString(ReminderFragment.AREA_ID, areaId);
        args.putString(ReminderFragment.AREA_NAME, areaName);
        // The area id, name and reminder list go in as arguments, and the reminders are copied
        // into an ArrayList for the Bundle.
        args.putParcelableArrayList(ReminderFragment.AREA_REMINDERS, new ArrayList<>(reminders));
        reminderFragment.setArguments(args);
        loadFragment(reminderFragment);
    }

    @Override
    public void onLogin(String email, String password, AlertDialog loginRegisterDialog, AlertDialog loginDialog) {
        presenter.login(email, password, false, loginRegisterDialog, loginDialog);
    }

    @Override
    public void onRegister(String firstName, String lastName, String email, String password, AlertDialog loginRegisterDialog, AlertDialog registerDialog) {
        presenter.signUp(firstName, lastName, email, password, loginRegisterDialog, registerDialog);
    }

    @Override
    public void onPasswordRecover(String email, AlertDialog loginRegisterDialog, AlertDialog loginDialog) {
        presenter.recoverPassword(email, loginRegisterDialog, loginDialog);
    }

    /**
     * MainContract.View callback. It rebuilds the drawer so the name and logout item follow the
     * stored credential flag.
     */
    @Override
    public void onLogin() {
        initUserData();
    }

    @Override
    public void showProgress(String message){
        // An open dialog is dismissed before a new one replaces it, so at most one dialog from
        // here is showing. The user cannot cancel it; it stays until hideProgress.
        if (progressDialog != null){
            if (progressDialog.isShowing()) hideProgress();
        }
        progressDialog = new ProgressDialog(getAppContext());
        progressDialog.setTitle(getAppContext().getResources().getString(R.string.wait_loading));
        progressDialog.setMessage(message);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideProgress(){
        // Does nothing when no dialog was ever created.
        if (progressDialog != null) progressDialog.dismiss();
    }

    private void initUserData(){
        initNavigationView();
    }

    @Override
    public void onLogout() {
        // After logout the drawer is rebuilt from the stored credential flag.
        initNavigationView();
    }

    /**
     * Rebuilds the picker from the stored method each time and shows it through fragmentManager.
     * That field is set, because onCreate always commits a first fragment.
     */
    public void showMethodPicker(View v) {
        initCalculationMethodDialog();
        newFragment.show(fragmentManager, "time picker");
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
    }

    @Override
    public Context getAppContext() {
        return this;
    }

    /**
     * Gives the method as of the last drawer setup or picker opening. Picker changes do not update
     * it, since onValueChange does nothing.
     */
    public String getCalcMethod(){
        return pickedCalcMethod;
    }

    /**
     * Starts the login screen without the FROM_PROFILE extra that onClick adds; the View argument
     * is not read.
     */
    public void triggerLogin(View view) {
        startActivity(new Intent(this, LoginActivity.class));
    }

    public void triggerSignIn(View view) {
        startActivity(new Intent(this , SignupActivity.class));
    }

    @Override
    public void onClick(View v) {
        // The login button launches with FROM_PROFILE set to true, the same key that onCreate
        // reads into to_profile.
        if (v.getId() == R.id.profileLoginButton) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("FROM_PROFILE", true);
            startActivity(intent);
        }
        // A tap on the header picture closes the drawer and opens the profile with this activity
        // as its listener.
        if (v.getId() == R.id.profilePic) {
            drawerLayout.closeDrawer(GravityCompat.START);
            ProfileFragment fragment = new ProfileFragment();
            fragment.setListener(this);
            loadFragment(fragment);
        }
    }

    /**
     * OnEditPreferences callback. It opens preferences with this activity as listener and "true"
     * under the key "false", unlike the forced screen in onResume.
     */
    @Override
    public void goToPreferences() {
        PreferencesFragment preferencesFragment = new PreferencesFragment();
        preferencesFragment.setListener(this);
        Bundle args = new Bundle();
        args.putString("false", "true");
        preferencesFragment.setArguments(args);
        loadFragment(preferencesFragment);
    }

    @Override
    public void updateRecommendations() {
        updateRecommendation();
        this.recreate();
    }
}
