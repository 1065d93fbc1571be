/*
 * Forwards logout and context requests to the View it was built with, keeping no other state.
 */
package oblavia.com.redspira.ui.logout;

import android.content.Context;

public class LogoutPresenter implements LogoutContract.Presenter{
    private LogoutContract.View view;

    LogoutPresenter(LogoutContract.View view) {
        this.view = view;
    }

    @Override
    public void logout() {
        view.logout();
    }

    @Override
    public Context getAppContext() {
        return view.getAppContext();
    }
}
