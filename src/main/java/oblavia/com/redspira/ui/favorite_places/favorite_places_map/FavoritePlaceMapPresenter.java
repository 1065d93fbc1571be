/*
 * Drives the favorite-places map screen by checking connectivity, sending requests through a
 * DataManager on the io scheduler and delivering results to the view on the Android main thread.
 * getVisibleAreas loads the areas inside a map's bounds and hands them to the view. createFavorite
 * and createReminder form a chain: a successful favorite request marks the area as favorite and
 * then creates its reminder. Only the reminder's result dismisses the alert dialog and hides the
 * progress. Every context, and so every string shown, comes from the view.
 */
package oblavia.com.redspira.ui.favorite_places.favorite_places_map;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import oblavia.com.redspira.R;
import oblavia.com.redspira.data.manager.DataManager;
import oblavia.com.redspira.data.model.Area;
import oblavia.com.redspira.data.model.FavoritePlace;
import oblavia.com.redspira.data.model.GenericListResponse;
import oblavia.com.redspira.data.model.GenericObjectResponse;
import oblavia.com.redspira.data.model.ReminderTemp;
import oblavia.com.redspira.util.NetworkUtil;
import oblavia.com.redspira.util.ViewCommonFunctions;

import java.util.Collections;

import retrofit2.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FavoritePlaceMapPresenter implements FavoritePlaceMapContract.Presenter {

    private FavoritePlaceMapContract.View view;
    private DataManager dataManager;

    public FavoritePlaceMapPresenter(FavoritePlaceMapContract.View view) {
        this.view = view;
        // view must be assigned before the DataManager is built, because getAppContext reads the
        // context from the view.
        dataManager = new DataManager(getAppContext());
    }

    @Override
    public void getVisibleAreas(String xOfSouthWestBound, String yOfSouthWestBound, String xOfNorthEastBound, String yOfNorthEastBound) {
        // When offline, no request is made and no progress is shown; only a notice appears.
        if (NetworkUtil.checkInternetConnection(getAppContext())) {
            Observable<GenericListResponse<Area>> observable = dataManager.getVisibleAreas(xOfSouthWestBound, yOfSouthWestBound, xOfNorthEastBound, yOfNorthEastBound);
            // Progress is shown before subscribing and hidden in both onNext and onError, since
            // onCompleted does nothing.
            view.showProgressDialog();
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GenericListResponse<Area>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    view.hideProgressDialog();
                    e.printStackTrace();
                    view.showNotice(getAppContext().getResources().getString(R.string.connection_error));
                }

                @Override
                public void onNext(GenericListResponse<Area> areaGenericListResponse) {
                    view.hideProgressDialog();
                    // A null response hides the progress but shows nothing else, and the view's
                    // areas stay as they were.
                    if (areaGenericListResponse != null) {
                        // Every returned area is reset to not favorite, and then the list is
                        // reversed in place, so a response of A, B, C reaches the view as C, B, A.
                        for (Area area : areaGenericListResponse.getData()) {
                            area.setFavorite(false);
                        }
                        Collections.reverse(areaGenericListResponse.getData());
                        view.showVisibleAreas(areaGenericListResponse.getData());
                    }
                }
            });
        } else
            view.showNotice(getAppContext().getResources().getString(R.string.check_your_internet_connection));
    }

    @Override
    public void createFavorite(final Area area, final int category, final ReminderTemp reminderTemp, final AlertDialog alertDialog) {
        if (NetworkUtil.checkInternetConnection(getAppContext())) {
            // The second argument is always empty here, and category is sent as given.
            Observable<GenericObjectResponse<FavoritePlace>> observable = dataManager.createFavoritePlace(area.getId(), "", category);
            view.showProgressDialog();
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GenericObjectResponse<FavoritePlace>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    view.hideProgressDialog();
                    e.printStackTrace();
                    // 409 has its own message; 400, every other code and every non-HTTP failure
                    // fall back to the unknown-error dialog.
                    if (e instanceof HttpException) {
                        switch (((HttpException) e).code()) {
                            case 400:
                                ViewCommonFunctions.showUnknownErrorDialog(getAppContext());
                                break;
                            case 409:
                                ViewCommonFunctions.showAlertDialogInformative(getAppContext(), getAppContext().getResources().getString(R.string.error), getAppContext().getResources().getString(R.string.error_add_favorite_place));
                                break;
                            default:
                                ViewCommonFunctions.showUnknownErrorDialog(getAppContext());
                        }
                    } else {
                        ViewCommonFunctions.showUnknownErrorDialog(getAppContext());
                    }
                }

                @Override
                public void onNext(GenericObjectResponse<FavoritePlace> response) {
                    // A null response ends the chain here: the progress is hidden, no reminder is
                    // created and the alert dialog stays open.
                    if (response == null) {
                        view.hideProgressDialog();
                        ViewCommonFunctions.showUnknownErrorDialog(getAppContext());
                    } else {
                        // The area passed in is marked favorite before the reminder request. The
                        // progress stays visible, because createReminder hides it when it
                        // finishes. Passing false for giveReminder makes the final toast the flag
                        // message.
                        area.setFavorite(true);
                        createReminder(reminderTemp, String.valueOf(area.getId()), false, alertDialog);
                    }
                }
            });
        } else {
            view.showNotice(getAppContext().getResources().getString(R.string.check_your_internet_connection));
        }
    }

    @Override
    public void createReminder(final ReminderTemp reminderTemp, String areaId, final boolean giveReminder, final AlertDialog alertDialog) {
        if (NetworkUtil.checkInternetConnection(getAppContext())) {
            // Hour, days and activated state are read from reminderTemp, so it must not be null.
            // This method shows no progress of its own; it only hides what a caller showed.
            dataManager.createReminder(areaId, reminderTemp.getHour(), reminderTemp.getDays(), reminderTemp.isActivated())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GenericObjectResponse<ReminderTemp>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the alert dialog is not dismissed; only the progress is
                            // hidden and the unknown-error dialog is shown.
                            e.printStackTrace();
                            view.hideProgressDialog();
                            ViewCommonFunctions.showUnknownErrorDialog(getAppContext());
                        }

                        @Override
                        public void onNext(GenericObjectResponse<ReminderTemp> createReminderGenericObjectResponse) {
                            // alertDialog is dismissed only on success, and it must not be null
                            // here.
                            alertDialog.dismiss();
                            view.hideProgressDialog();
                            // giveReminder picks the toast: true shows reminder_created, and
                            // false, which createFavorite passes, shows flag_created.
                            if (giveReminder)
                                ViewCommonFunctions.showLongToast(getAppContext(), R.string.reminder_created);
                            else
                                ViewCommonFunctions.showLongToast(getAppContext(), R.string.flag_created);
                        }
                    });
        } else {
            // When offline, this shows a dialog rather than a notice, and hides the progress that
            // createFavorite showed.
            view.hideProgressDialog();
            ViewCommonFunctions.showNoInternetDialog(getAppContext());
        }
    }

    @Override
    public Context getAppContext() {
        // Every context lookup goes to the view, so view must stay non-null for as long as the
        // presenter is used.
        return view.getAppContext();
    }

}
