/*
 * Pairs a presenter that triggers logout with a view that performs it and shows or hides a
 * progress dialog.
 */
package oblavia.com.redspira.ui.logout;

import android.content.Context;

public interface LogoutContract {

    interface Presenter {
        void logout ();
        Context getAppContext();
    }

    interface View {
        void logout();
        void showProgressDialog(String message);
        void hideProgressDialog();
        Context getAppContext();
    }
}
