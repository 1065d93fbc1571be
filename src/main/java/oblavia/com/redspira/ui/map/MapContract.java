/*
 * Defines the two sides of the map screen's view and presenter. The presenter takes requests for a
 * monitor's data, stations inside map bounds, one area's detail, areas in a bounding box, and
 * creating favorites or reminders. The view receives the results as markers, polygons, area lists,
 * area detail, sponsorship data and notices, plus calls to show and hide progress.
 */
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

    interface Presenter {
        void getMonitorData(String stationId);
        void getStationsByLatLon(LatLngBounds latLngBounds, String contaminant);
        void getAreaDetail(String areaId, String contaminant);
        /**
         * The visible box arrives as four strings in west, south, east, north order, with
         * longitude given before latitude.
         */
        void getVisibleAreasDetail(String longitudeWest, String latitudeSouth, String longitudeEast, String latitudeNorth, String contaminant);

        /**
         * category is 1-based: the first category of the picker is 1.
         */
        void createFavorite(Area area, int category, ReminderTemp reminderTemp, AlertDialog alertDialogAddFavorite);
        void createReminder(ReminderTemp reminderTemp, String areaId, boolean isFavorite, AlertDialog alertDialog);
        Context getAppContext();
    }
}
