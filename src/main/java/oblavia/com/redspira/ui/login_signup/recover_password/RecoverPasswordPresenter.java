/*
 * Asks the backend to send a password-recovery email for the given address and reports the outcome
 * through the view. It checks connectivity first and shows a progress dialog. It then runs the
 * DataManager request on the io scheduler and handles the reply on the main thread, where the
 * dialog is hidden. The user then sees either a toast and a cleared field, or an error dialog.
 * Every context used here comes from the view.
 */
package oblavia.com.redspira.ui.login_signup.recover_password;

import android.content.Context;

import oblavia.com.redspira.R;
import oblavia.com.redspira.data.manager.DataManager;
import oblavia.com.redspira.data.model.User;
import oblavia.com.redspira.util.NetworkUtil;
import oblavia.com.redspira.util.ViewCommonFunctions;

import retrofit2.Response;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecoverPasswordPresenter implements RecoverPasswordContract.Presenter {
    private DataManager dataManager;
    private RecoverPasswordContract.View view;

    public RecoverPasswordPresenter(RecoverPasswordContract.View view) {
        this.view = view;
        // getAppContext reads from view, so view must be assigned before this line; in the other
        // order the call would dereference a null view.
        dataManager = new DataManager(getAppContext());
    }

    @Override
    public void sendPasswordEmail(String email) {
        if (NetworkUtil.checkInternetConnection(getAppContext())) {
            view.showProgressDialog("Mandando correo\u2026");
            dataManager.sendPasswordEmail(email).
                    subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Response<User>>() {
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
                public void onNext(Response<User> userResponse) {
                    view.hideProgressDialog();
                    // Only a 2xx response counts as sent. Any other HTTP status gets the generic
                    // error dialog, as do failures that reach onError.
                    if (userResponse.isSuccessful()) {
                        ViewCommonFunctions.showLongToast(getAppContext(), R.string.email_password_sent);
                        view.clearEmail();
                    }
                    else ViewCommonFunctions.showUnknownErrorDialog(getAppContext());
                }
            });
        }
        else view.showDialog(getAppContext().getResources().getString(R.string.error_hint), getAppContext().getResources().getString(R.string.no_internet_hint));
    }

    @Override
    public Context getAppContext() {
        return view.getAppContext();
    }
}
