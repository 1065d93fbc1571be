/*
 * Loads the states, and then the cities of one state, from the data manager off the main thread.
 * Each result reaches the view on the main thread, and a progress dialog stays up while the
 * request runs. When offline, both loads skip the request and show a no-internet dialog; on error
 * they hide the dialog and show a generic error. Only the latest subscription is kept for
 * unsubscribe. The chosen city is written to shared preferences as JSON with a saved flag, which
 * abort clears.
 */
package oblavia.com.redspira.ui.preferences.city;

import android.content.Context;

import oblavia.com.redspira.R;
import oblavia.com.redspira.data.manager.DataManager;
import oblavia.com.redspira.data.model.CityEntity;
import oblavia.com.redspira.data.model.GenericListResponse;
import oblavia.com.redspira.data.model.StateEntity;
import oblavia.com.redspira.util.NetworkUtil;
import oblavia.com.redspira.util.SharedPreferencesConnector;
import oblavia.com.redspira.util.ViewCommonFunctions;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CitiesPresenter implements CitiesContract.Presenter {

    private CitiesContract.View view;
    private DataManager dataManager;
    private SharedPreferencesConnector connector;
    /**
     * Holds the latest request; each load replaces it, and unsubscribe acts on whichever was
     * started last.
     */
    private Subscription subscription;

    CitiesPresenter(CitiesContract.View view){
        this.view = view;
        // Both use the view's context, so the view must return a live context when the presenter
        // is built.
        this.dataManager = new DataManager(getAppContext());
        this.connector = SharedPreferencesConnector.getInstance(getAppContext());
    }

    @Override
    public Context getAppContext() {
        return view.getAppContext();
    }

    @Override
    public void getStates() {

        if(NetworkUtil.checkInternetConnection(getAppContext())){

            view.showProgressDialog();
            // Network work runs on the io scheduler and the callbacks on the main thread, because
            // they update views.
            subscription = dataManager.getStates().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GenericListResponse<StateEntity>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // The dialog is hidden on failure too, because it is not cancelable and would
                    // otherwise stay up.
                    view.hideProgressDialog();
                    e.printStackTrace();
                    ViewCommonFunctions.showUnknownErrorDialog(getAppContext());
                }

                @Override
                public void onNext(GenericListResponse<StateEntity> stateEntityGenericListResponse) {
                    view.hideProgressDialog();
                    // Passes the response's data list on; the view copies it into its own list
                    // only on the first call.
                    view.setStates(stateEntityGenericListResponse.getData());
                }
            });
        }else{
            ViewCommonFunctions.showNoInternetDialog(getAppContext());
        }

    }

    @Override
    public void getMun(String stateId) {
        if(NetworkUtil.checkInternetConnection(getAppContext())){
            view.showProgressDialog();
            // Same flow as getStates, keyed by the state the user tapped.
            subscription = dataManager.getCities(stateId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GenericListResponse<CityEntity>>() {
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
                public void onNext(GenericListResponse<CityEntity> cityEntityGenericListResponse) {
                    view.hideProgressDialog();
                    // stateId is captured from the argument so the view knows which state these
                    // cities belong to.
                    view.showMun(cityEntityGenericListResponse.getData(), stateId);
                }
            });

        }else{
            ViewCommonFunctions.showNoInternetDialog(getAppContext());
        }

    }

    @Override
    public void save(CityEntity city) {
        // The city goes under one key as JSON and the flag under another, so readers can test the
        // flag before parsing.
        connector.writeJSON(R.string.user_municipality_preset, city);
        connector.writeBoolean(R.string.mun_saved_preset, true);
    }

    @Override
    public void unsubscribe() {
        // A request still running when the screen goes away reports to nobody.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void abort() {
        // Clears only the saved flag; a city written earlier stays stored under its own key.
        connector.writeBoolean(R.string.mun_saved_preset, false);
    }
}
