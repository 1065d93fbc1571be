/*
 * Defines the two sides of the report list screen: a view that renders a list, an empty state or a
 * progress dialog, and a presenter that fetches reports and cancels its pending request.
 */
package oblavia.com.redspira.ui.reports.list;

import android.content.Context;

import oblavia.com.redspira.data.model.Report;

import java.util.List;

public interface ReportsContract {

    interface View {

        void showReports(List<Report> reports);
        void showEmptyState();
        void showProgressDialog(int messageId);
        void hideProgressDialog();
        Context getAppContext();
    }

    interface Presenter {

        void getReports(boolean refresh);
        Context getAppContext();
        void unsubscribe();
    }
}
