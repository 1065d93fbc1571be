/*
 * Declares the two sides of the add-report screen: the view supplies a context, launches
 * activities, shows types and progress, and is told of success, while the presenter loads types
 * and submits one report.
 */
package oblavia.com.redspira.ui.reports.add;

import android.content.Context;
import android.content.Intent;

import oblavia.com.redspira.data.model.TypeSummary;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public interface AddReportContract {

    interface View{
        Context getAppContext();
        void startActivityForResults(Intent intent, int requestCode);
        void setTypes(List<TypeSummary> typeSummaryList);
        void onSuccess();
        void showProgressDialog(int message);
        void hideProgressDialog();
    }

    interface Presenter{
        Context getAppContext();
        void getAllTypes();
        /**
         * The report fields arrive as strings, with the photos as a list of files.
         */
        void createReport(String type, String date, String location, String latitude, String longitude, String recurrence, String description, ArrayList<File> images );
    }

}
