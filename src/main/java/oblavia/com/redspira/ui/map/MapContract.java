package oblavia.com.redspira.ui.map;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import oblavia.com.redspira.data.model.Area;
import oblavia.com.redspira.data.model.MarkerTemp;
import oblavia.com.redspira.data.model.Monitor;
import oblavia.com.redspira.data.model.MonitorData;
import oblavia.com.redspira.data.model.ReminderTemp;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.List;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface MapContract {

    /**
     * These are the calls the presenter makes into the map screen.
     */
    interface View {
        void showProgressDialog();
        void hideProgressDialog();
        void setPatrocinio(Monitor monitor, List<MonitorData> monitorDataList);
        void showAreaDetail(Area area);
        void showMarkers(List<MarkerTemp> markerTempList);
        void showPolygon(PolygonOptions polygonOptions);
        void showVisibleAreas(List<Area> areas);
        void showNotice(String message);
        Context getAppContext();
    }

    /**
     * These are the requests the map screen hands to the presenter.
     */
    interface Presenter {
        void getMonitorData(String stationName);
        void getStationsByLatLon(LatLngBounds latLngBounds, String networkId);
        void getAreaDetail(String contaminant, String networkId);
        void getVisibleAreasDetail(String contaminant, String type, String startDate, String endDate, String layerEntityId);

        /**
         * isFavorite is an int rather than a boolean, so callers must pass the values the
         * implementing presenter expects.
         */
        void createFavorite(Area area, int isFavorite, ReminderTemp reminderTemp, AlertDialog alertDialogAddFavorite);
        void createReminder(ReminderTemp reminderTemp, String stationName, boolean areaRemind, AlertDialog alertDialog);
        /**
         * Both interfaces declare this, so an application Context is reachable from either side.
         */
        Context getAppContext();
    }
}
