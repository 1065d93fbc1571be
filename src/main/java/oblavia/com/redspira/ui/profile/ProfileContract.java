/*
 * Pairs a profile view that fills four preference fields on request with a presenter that reads
 * login state, user details and saved preferences from storage.
 */
package oblavia.com.redspira.ui.profile;

import android.content.Context;

public interface ProfileContract {
    interface View {
        Context getAppContext();
        void setLanguage();
        void setAirIndex();
        void setCountry();
        void setCity();

    }
    interface Presenter {
        Context getAppContext();
        Boolean isLogged();
        void recoverPreferences();
        String getUsersFullName();
        String getUsersEmail();
        String getLanguage();
        String getAirIndex();
        String getCountry();
        String getCity();
        Boolean arePreferencesSaved();
    }
}
