/*
 * Fetches a single report for the detail screen. It checks connectivity, shows progress, runs the
 * request on an IO thread and passes the result back to the view on the main thread. The
 * subscription is stored so that unsubscribe can cancel a request still in flight when the view
 * goes away.
 */
package oblavia.com.redspira.ui.reports.detail;

import android.content.Context;

import oblavia.com.redspira.R;
import oblavia.com.redspira.data.manager.DataManager;
import oblavia.com.redspira.data.model.GenericObjectResponse;
import oblavia.com.redspira.data.model.Report;
import oblavia.com.redspira.util.NetworkUtil;
import oblavia.com.redspira.util.ViewCommonFunctions;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReportDetailPresenter implements ReportDetailContract.Presenter {

    private ReportDetailContract.View view;
    private DataManager dataManager;
    /**
     * Holds only the latest request; unsubscribe cancels this one.
     */
    private Subscription subscription;

    public ReportDetailPresenter(ReportDetailContract.View view) {
        this.view = view;
        // The view must be set first, because getAppContext reads it to build the DataManager.
        this.dataManager = new DataManager(getAppContext());
    }

    @Override
    public void getReport(String reportId) {
        if (NetworkUtil.checkInternetConnection(getAppContext())) {
            view.showProgressDialog(R.string.getting_data);

            // Each call overwrites the stored subscription with the new request.
            subscription = dataManager.getReport(reportId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GenericObjectResponse<Report>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // The progress dialog is hidden before the error dialog opens, so the
                            // two are not stacked.
                            view.hideProgressDialog();
                            e.printStackTrace();
                            ViewCommonFunctions.showUnknownErrorDialog(getAppContext());
                        }

                        @Override
                        public void onNext(GenericObjectResponse<Report> response) {
                            view.hideProgressDialog();

                            // A non-null response is treated as success, and its data goes to
                            // showReport as is; a null response shows the generic error instead.
                            if (response != null) {
                                view.showReport(response.getData());
                            } else {
                                ViewCommonFunctions.showUnknownErrorDialog(getAppContext());
                            }
                        }
                    });
        } else {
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
