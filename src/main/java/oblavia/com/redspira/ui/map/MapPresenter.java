/*
 * Drives the map screen: each public request first checks connectivity, then calls DataManager on
 * the io scheduler and hands the result back to the view on the main thread. Offline, a request
 * only shows a notice or dialog and makes no call. Two flows chain requests. getMonitorData always
 * goes on to getPatrocinio, passing null readings if it failed, and createFavorite on success goes
 * on to createReminder. The progress dialog shown at the start of a flow is hidden when its last
 * request answers or fails. createPolygonOptions builds polygon styling from points without any
 * network call and passes it to the view.
 */
package oblavia.com.redspira.ui.map;

import android.content.Context;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;

import oblavia.com.redspira.R;
import oblavia.com.redspira.data.manager.DataManager;
import oblavia.com.redspira.data.model.Area;
import oblavia.com.redspira.data.model.FavoritePlace;
import oblavia.com.redspira.data.model.GenericListResponse;
import oblavia.com.redspira.data.model.GenericObjectResponse;
import oblavia.com.redspira.data.model.MarkerTemp;
import oblavia.com.redspira.data.model.Monitor;
import oblavia.com.redspira.data.model.MonitorData;
import oblavia.com.redspira.data.model.Point;
import oblavia.com.redspira.data.model.ReminderTemp;
import oblavia.com.redspira.util.NetworkUtil;
import oblavia.com.redspira.util.ViewCommonFunctions;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MapPresenter implements MapContract.Presenter {
    /**
     * The screen this presenter reports to, and also the source of the Context used for
     * connectivity checks, string resources and dialogs.
     */
    private MapContract.View view;
    /**
     * Built once in the constructor from the view's context and used for every network call below.
     */
    private DataManager dataManager;

    /**
     * The view must already be able to return a context here, because DataManager is created from
     * it before any request runs.
     */
    MapPresenter(MapContract.View view) {
        this.view = view;
        dataManager = new DataManager(getAppContext());
    }

    @Override
    public void getStationsByLatLon(LatLngBounds latLngBounds, String contaminant) {
        if (NetworkUtil.checkInternetConnection(getAppContext())) {
            Observable<GenericListResponse<MarkerTemp>> stations = dataManager.getStationsByBbox(String.valueOf(latLngBounds.northeast.longitude), String.valueOf(latLngBounds.northeast.latitude), String.valueOf(latLngBounds.southwest.longitude), String.valueOf(latLngBounds.southwest.latitude), contaminant);
            // The request runs on the io scheduler and results arrive on the main thread, so the
            // subscriber can update the view directly.
            stations.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GenericListResponse<MarkerTemp>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            view.hideProgressDialog();
                            ViewCommonFunctions.showUnknownErrorDialog(getAppContext());
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(GenericListResponse<MarkerTemp> response) {
                            view.hideProgressDialog();
                            // The list from the response goes to the view unchanged.
                            view.showMarkers(response.getData());
                        }
                    });
        } else {
            view.showNotice(getAppContext().getResources().getString(R.string.check_your_internet_connection));
        }
    }

    @Override
    public void getVisibleAreasDetail(String longitudeWest, String latitudeSouth, String longitudeEast, String latitudeNorth, String contaminant) {
        if (NetworkUtil.checkInternetConnection(getAppContext())) {
            Observable<GenericListResponse<Area>> areas = dataManager.getVisibleAreasDetail(longitudeWest, latitudeSouth, longitudeEast, latitudeNorth, contaminant);
            view.showProgressDialog();
            areas.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GenericListResponse<Area>>() {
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
                        public void onNext(GenericListResponse<Area> response) {
                            view.hideProgressDialog();
                            // A non-empty list is reversed in place before display, so server
                            // order [A, B, C] reaches the view as [C, B, A].
                            if (response != null && !response.getData().isEmpty()) {
                                Collections.reverse(response.getData());
                            }
                            view.showVisibleAreas(response.getData());
                        }
                    });
        } else {
            view.showNotice(getAppContext().getResources().getString(R.string.check_your_internet_connection));
        }
    }

    @Override
    public void getAreaDetail(String areaId, String contaminant) {
        if (NetworkUtil.checkInternetConnection(getAppContext())) {
            view.showProgressDialog();
            Observable<GenericListResponse<Area>> observable = dataManager.getAreaDetail(areaId, contaminant);
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GenericListResponse<Area>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            view.hideProgressDialog();
                            e.printStackTrace();
                            ViewCommonFunctions.showUnknownErrorDialog(getAppContext());
                            view.showAreaDetail(null);
                        }

                        @Override
                        public void onNext(GenericListResponse<Area> response) {
                            view.hideProgressDialog();
                            if (response != null && !response.getData().isEmpty()) {
                                // Only the first area is used, and any further elements are
                                // ignored.
                                view.showAreaDetail(response.getData().get(0));
                            } else {
                                ViewCommonFunctions.showUnknownErrorDialog(getAppContext());
                                view.showAreaDetail(null);
                            }
                        }
                    });
        } else {
            ViewCommonFunctions.showNoInternetDialog(getAppContext());
        }
    }

    @Override
    public void getMonitorData(String stationId) {
        if (NetworkUtil.checkInternetConnection(getAppContext())) {
            view.showProgressDialog();
            Observable<GenericListResponse<MonitorData>> observable = dataManager.getMonitorData(stationId);
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GenericListResponse<MonitorData>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            // A failed readings request does not stop the flow. getPatrocinio
                            // still runs, and the view receives null readings.
                            getPatrocinio(stationId, null);
                        }

                        @Override
                        public void onNext(GenericListResponse<MonitorData> response) {
                            getPatrocinio(stationId, response.getData());
                        }
                    });
        } else {
            ViewCommonFunctions.showNoInternetDialog(getAppContext());
        }
    }

    @Override
    public void createFavorite(Area area, int category, ReminderTemp reminderTemp, AlertDialog dialog) {
        if (NetworkUtil.checkInternetConnection(getAppContext())) {
            Observable<GenericObjectResponse<FavoritePlace>> observable = dataManager.createFavoritePlace(
                    area.getId(), "",category);
            view.showProgressDialog();
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GenericObjectResponse<FavoritePlace>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.hideProgressDialog();
                            e.printStackTrace();
                            // 409 has its own message; every other HTTP code and every other
                            // error show the unknown-error dialog.
                            if (e instanceof HttpException) {
                                int code = ((HttpException) e).code();
                                switch (code) {
                                    case 400:
                                        ViewCommonFunctions.showUnknownErrorDialog(getAppContext());
                                        break;
                                    case 409:
                                        //area ya existe en la cuenta
                                        ViewCommonFunctions.showAlertDialogInformative(getAppContext(), "Error", getAppContext().getResources().getString(R.string.error_add_favorite_place));
                                        break;
                                    default:
                                        ViewCommonFunctions.showUnknownErrorDialog(getAppContext());
                                        break;
                                }
                            } else {
                                ViewCommonFunctions.showUnknownErrorDialog(getAppContext());
                            }
                        }

                        @Override
                        public void onNext(GenericObjectResponse<FavoritePlace> response) {
                            if (response == null) {
                                view.hideProgressDialog();
                                ViewCommonFunctions.showUnknownErrorDialog(getAppContext());
                            } else {
                                //Se crea el reminder
                                area.setFavorite(true);
                                // isFavorite is passed as false, so success here ends with the
                                // flag_created toast. The caller's dialog is dismissed inside
                                // createReminder.
                                createReminder(reminderTemp, String.valueOf(area.getId()), false, dialog);
                            }
                        }
                    });
        } else {
            view.showNotice(getAppContext().getResources().getString(R.string.check_your_internet_connection));
        }
    }

    @Override
    public void createReminder(ReminderTemp temp, String areaId, boolean isFavorite, AlertDialog dialog) {
        if (NetworkUtil.checkInternetConnection(getAppContext())) {
            Observable<GenericObjectResponse<ReminderTemp>> observable = dataManager.createReminder(areaId, temp.getHour(), temp.getDays(), temp.isActivated());
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GenericObjectResponse<ReminderTemp>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            view.hideProgressDialog();
                            ViewCommonFunctions.showUnknownErrorDialog(getAppContext());
                        }

                        @Override
                        public void onNext(GenericObjectResponse<ReminderTemp> response) {
                            dialog.dismiss();
                            view.hideProgressDialog();
                            if (isFavorite) {
                                ViewCommonFunctions.showLongToast(getAppContext(), R.string.reminder_created);
                            } else {
                                ViewCommonFunctions.showLongToast(getAppContext(), R.string.flag_created);
                            }
                        }
                    });
        } else {
            ViewCommonFunctions.showNoInternetDialog(getAppContext());
        }
    }

    /**
     * Final step of getMonitorData: loads the station's Monitor and passes it to setPatrocinio
     * together with the readings, which may be null. Every branch, including the offline one,
     * hides the progress dialog left open by getMonitorData.
     */
    private void getPatrocinio(String stationId, List<MonitorData> monitorData) {
        if (NetworkUtil.checkInternetConnection(getAppContext())) {
            Observable<GenericObjectResponse<Monitor>> observable = dataManager.getPatrocinio(stationId);
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GenericObjectResponse<Monitor>>() {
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
                        public void onNext(GenericObjectResponse<Monitor> response) {
                            view.hideProgressDialog();
                            view.setPatrocinio(response.getData(), monitorData);
                        }
                    });
        } else {
            view.hideProgressDialog();
            view.showNotice(getAppContext().getResources().getString(R.string.check_your_internet_connection));
        }
    }

    @Override
    public Context getAppContext() {
        return view.getAppContext();
    }

    /**
     * Turns point coordinates into a clickable polygon with the given stroke and fill colours and
     * hands it to showPolygon. Points are added in list order. The maps library closes the
     * outline, so the first point need not be repeated at the end.
     */
    public void createPolygonOptions(ArrayList<Point> stations, int color, int fillColor) {
        PolygonOptions options = new PolygonOptions();
        // Both branches add the same points in the same order. The forEach form is used only from
        // API 24 (N), where it is available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stations.forEach(s -> options.add(new LatLng(Double.valueOf(s.getLat()), Double.valueOf(s.getLng()))));
        } else {
            for (int i = 0; i < stations.size(); i++) {
                options.add(new LatLng(Double.valueOf(stations.get(i).getLat()), Double.valueOf(stations.get(i).getLng())));
            }
        }
        options.strokeColor(color);
        options.fillColor(fillColor);
        // The stroke width is in screen pixels.
        options.strokeWidth(3f);
        // Clickable so that taps on the polygon reach the map's polygon click listener.
        options.clickable(true);

        view.showPolygon(options);
    }
}
