/*
 * Declares the calls between the report detail screen and its presenter: the view shows and hides
 * progress, displays a report and supplies a context, and the presenter fetches a report by id and
 * can cancel the request in flight.
 */
package oblavia.com.redspira.ui.reports.detail;

import android.content.Context;

import oblavia.com.redspira.data.model.Report;

public interface ReportDetailContract {

    interface View {

        void showProgressDialog(int message);

        void hideProgressDialog();

        void showReport(Report report);

        Context getAppContext();

    }

    interface Presenter {
        void getReport(String reportId);

        Context getAppContext();

        void unsubscribe();
    }
}
