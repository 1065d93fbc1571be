/*
 * Loads a user's favorite places and their reminders from the data manager and gives the view, on
 * the main thread, a list ordered by FavoritePlacesUtils. getFavoritePlaces fetches the favorites,
 * then getReminders fetches all reminders and attaches to each place those with the same area id.
 * An empty favorites result shows the empty state instead. deleteFavoritePlace removes a favorite
 * on the server and reloads the list, asking the view to restore the place if the delete cannot be
 * done. reOrderFavorites stores the user's order as a comma-separated id list in shared
 * preferences.
 */
package oblavia.com.redspira.ui.favorite_places;

import android.content.Context;

import oblavia.com.redspira.R;
import oblavia.com.redspira.data.manager.DataManager;
import oblavia.com.redspira.data.model.FavoritePlace;
import oblavia.com.redspira.data.model.GenericListResponse;
import oblavia.com.redspira.data.model.GenericObjectResponse;
import oblavia.com.redspira.data.model.ReminderTemp;
import oblavia.com.redspira.util.FavoritePlacesUtils;
import oblavia.com.redspira.util.NetworkUtil;
import oblavia.com.redspira.util.SharedPreferencesConnector;
import oblavia.com.redspira.util.ViewCommonFunctions;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FavoritePlacePresenter implements FavoritePlaceContract.Presenter {

  private SharedPreferencesConnector connector;
  private DataManager dataManager;
  private FavoritePlaceContract.View view;

  /**
   * view is assigned first because getAppContext reads from it, and both the data manager and the
   * preferences connector are built from that context.
   */
  FavoritePlacePresenter(FavoritePlaceContract.View view) {
    this.view = view;
    this.dataManager = new DataManager(getAppContext());
    this.connector = SharedPreferencesConnector.getInstance(getAppContext());
  }

  @Override
  public void getFavoritePlaces(boolean isRefresh) {
    if (NetworkUtil.checkInternetConnection(getAppContext()))  {
      // A refresh shows no progress dialog, though hideProgressDialog is still called later, so
      // the view must accept hiding a dialog that is not shown.
      if (!isRefresh) {
        view.showProgressDialog();
      }
      dataManager.userFavorites().subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Subscriber<GenericListResponse<FavoritePlace>>() {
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
                public void onNext(GenericListResponse<FavoritePlace> response) {
                  // A non-null response is expected to carry a non-null data list; a null response
                  // and an empty list both end in the empty state.
                  if (response != null && !response.getData().isEmpty()) {
                    getReminders(response.getData());
                  } else {
                    view.hideProgressDialog();
                    view.showEmptyState();
                  }

                }
              });
    } else {
      ViewCommonFunctions.showNoInternetDialog(getAppContext());
    }
  }

  private void getReminders(List<FavoritePlace> favoritePlaces) {
    if (NetworkUtil.checkInternetConnection(getAppContext())) {
      dataManager.getReminderList().subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Subscriber<GenericListResponse<ReminderTemp>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                  view.hideProgressDialog();
                  e.printStackTrace();
                  // A failed reminder fetch still shows the favorites, only without reminders
                  // attached.
                  view.showFavoritePlaces(FavoritePlacesUtils.orderFavorites(favoritePlaces, getAppContext()));
                }

                @Override
                public void onNext(GenericListResponse<ReminderTemp> response) {
                  view.hideProgressDialog();
                  // When no reminders come back, places keep whatever reminder lists they already
                  // had.
                  if (response != null && !response.getData().isEmpty()) {
                    for (FavoritePlace favoritePlace : favoritePlaces) {
                      // Every place gets a fresh list, left empty if no reminder shares its area
                      // id, and the adapter shows an empty list with a grey icon.
                      List<ReminderTemp> favoriteReminders = new ArrayList<>();
                      for (ReminderTemp responseReminder : response.getData()) {
                        if (favoritePlace.getArea().getId() == responseReminder.getArea().getId()) {
                          responseReminder.setTempHour(responseReminder.getHour());
                          favoriteReminders.add(responseReminder);
                        }
                      }
                      favoritePlace.setReminderTemps(favoriteReminders);
                    }
                  }
                  view.showFavoritePlaces(FavoritePlacesUtils.orderFavorites(favoritePlaces, getAppContext()));
                }
              });
    } else {
      // Without a connection the reminders step is skipped instead of failing, and the favorites
      // are shown as fetched.
      view.hideProgressDialog();
      view.showFavoritePlaces(FavoritePlacesUtils.orderFavorites(favoritePlaces, getAppContext()));
    }
  }

  void reOrderFavorites(List<FavoritePlace> favoritePlaces) {
    String idsArray = "";

    if (favoritePlaces != null && !favoritePlaces.isEmpty()) {
      for (FavoritePlace favoritePlace : favoritePlaces) {
        idsArray = idsArray.concat(favoritePlace.getId() + ",");
      }

      // Drops the trailing comma left by the loop: ids 4, 9 and 12 build "4,9,12," which trims to
      // "4,9,12". A null or empty list writes nothing and keeps the stored order.
      idsArray = idsArray.substring(0, idsArray.length() - 1);
      if (connector != null) {
        connector.writeString(R.string.favorites_order, idsArray);
      }
    }
  }

  @Override
  public void deleteFavoritePlace(FavoritePlace favoritePlace) {
    if (NetworkUtil.checkInternetConnection(getAppContext())) {
      view.showProgressDialog();
      dataManager.deleteFavorite(favoritePlace.getId())
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Subscriber<GenericObjectResponse<FavoritePlace>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                  e.printStackTrace();
                  view.hideProgressDialog();
                  ViewCommonFunctions.showUnknownErrorDialog(getAppContext());
                  // In both failure paths the view is asked to restore the place.
                  view.restoreFavoritePlace();
                }

                @Override
                public void onNext(GenericObjectResponse<FavoritePlace> response) {
                  view.hideProgressDialog();
                  // On success the whole list is fetched again, with the progress dialog, instead
                  // of being edited locally.
                  getFavoritePlaces(false);
                }
              });
    } else {
      ViewCommonFunctions.showUnknownErrorDialog(getAppContext());
      view.restoreFavoritePlace();
    }
  }

  @Override
  public Context getAppContext() {
    return view.getAppContext();
  }
}
