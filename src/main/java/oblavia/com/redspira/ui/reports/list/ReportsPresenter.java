/*
 * Loads the user's reports for the list view and maps each outcome to a view call. getReports
 * checks connectivity, may show the progress dialog, and runs the DataManager request on an IO
 * thread, with results delivered on the main thread. A non-empty list goes to showReports. An
 * empty list, a null response or an error leads to showEmptyState, and the last two also show an
 * error dialog. The view supplies the context for every dialog and for the DataManager.
 */
package oblavia.com.redspira.ui.reports.list;

import android.content.Context;

import oblavia.com.redspira.R;
import oblavia.com.redspira.data.manager.DataManager;
import oblavia.com.redspira.data.model.GenericListResponse;
import oblavia.com.redspira.data.model.Report;
import oblavia.com.redspira.util.NetworkUtil;
import oblavia.com.redspira.util.ViewCommonFunctions;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReportsPresenter
        implements ReportsContract.Presenter {

    private ReportsContract.View view;
    private DataManager dataManager;
    /**
     * Holds only the most recent request: each getReports call replaces it, and unsubscribe
     * cancels that one.
     */
    private Subscription subscription;

    public ReportsPresenter(ReportsContract.View view) {
        this.view = view;
        dataManager = new DataManager(getAppContext());
    }

    @Override
    public void getReports(boolean refresh) {
        if (NetworkUtil.checkInternetConnection(getAppContext())) {
            if (!refresh) {
                // Only the initial load shows the dialog, because a refresh already has the swipe
                // spinner.
                view.showProgressDialog(R.string.getting_data);
            }
            subscription = dataManager.getReports().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GenericListResponse<Report>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    view.hideProgressDialog();
                    view.showEmptyState();
                    ViewCommonFunctions.showUnknownErrorDialog(getAppContext());
                }

                @Override
                public void onNext(GenericListResponse<Report> reportListResponse) {
                    // Every result hides the dialog first, including refresh results where no
                    // dialog was shown.
                    view.hideProgressDialog();
                    if (reportListResponse != null) {
                        if (!reportListResponse.getData().isEmpty()) {
                            view.showReports(reportListResponse.getData());
                        } else {
                            view.showEmptyState();
                        }
                    } else {
                        view.showEmptyState();
                        ViewCommonFunctions.showUnknownErrorDialog(getAppContext());
                    }
                }
            });
        } else {
            // Without a connection no request starts, and the list is replaced by the empty state.
            view.showEmptyState();
            ViewCommonFunctions.showNoInternetDialog(getAppContext());
        }
    }

    @Override
    public void unsubscribe() {
        // A request still running when the screen goes away reports to nobody.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public Context getAppContext() {
        return view.getAppContext();
    }
}
