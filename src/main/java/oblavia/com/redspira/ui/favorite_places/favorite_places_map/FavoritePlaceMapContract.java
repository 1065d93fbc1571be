/*
 * Declares the two sides of the favorite-places map screen: the View shows notices, progress,
 * visible areas and success, and the Presenter loads areas and creates favorites and reminders.
 * Both sides supply a Context.
 */
package oblavia.com.redspira.ui.favorite_places.favorite_places_map;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import oblavia.com.redspira.data.model.Area;
import oblavia.com.redspira.data.model.ReminderTemp;

import java.util.List;

public interface FavoritePlaceMapContract {

    interface View {

        Context getAppContext();

        void showNotice(String message);

        void showProgressDialog();

        void hideProgressDialog();

        void showVisibleAreas(List<Area> visibleAreas);

        void onSuccess();

    }

    interface Presenter {

        Context getAppContext();

        void createReminder(ReminderTemp reminderTemp, String areaId, boolean giveReminder, AlertDialog alertDialog);

        void createFavorite(Area area, int category, ReminderTemp reminderTemp, AlertDialog alertDialog);

        /**
         * The four bounds are strings, given as the south-west corner and then the north-east
         * corner.
         */
        void getVisibleAreas(String xOfSouthWestBound, String yOfSouthWestBound, String xOfNorthEastBound, String yOfNorthEastBound);

    }

}
