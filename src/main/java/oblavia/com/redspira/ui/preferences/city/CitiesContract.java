/*
 * Declares the two sides of the city-preference screen: the view shows states, one state's cities
 * and a progress dialog, and the presenter loads those lists, stores the chosen city and releases
 * its pending request.
 */
package oblavia.com.redspira.ui.preferences.city;

import android.content.Context;

import oblavia.com.redspira.data.model.CityEntity;
import oblavia.com.redspira.data.model.StateEntity;

import java.util.List;

public interface CitiesContract {

    interface View {

        Context getAppContext();

        /**
         * stateId is the id of the state the cities belong to.
         */
        void showMun(List<CityEntity> cities, String stateId);

        void showProgressDialog();

        void hideProgressDialog();

        void setStates(List<StateEntity> states);
    }


    interface Presenter {
        Context getAppContext();

        /**
         * The cities arrive later through View.showMun with this same stateId.
         */
        void getMun(String stateId);

        void getStates();

        void save(CityEntity city);

        void abort();

        void unsubscribe();
    }
}
