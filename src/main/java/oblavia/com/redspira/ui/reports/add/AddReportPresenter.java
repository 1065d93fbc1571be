/*
 * Runs the two network calls of the report-creation screen: it loads the report types and sends a
 * new report with its images. Each call first checks connectivity, then shows the view's progress
 * dialog. The request runs on an IO thread through DataManager, and the result comes back on the
 * main thread, which hides the dialog and notifies the view or shows a generic error. Every
 * context this class uses comes from the view, including while it is being built, so the view must
 * already be able to answer getAppContext when the presenter is created.
 */
package oblavia.com.redspira.ui.reports.add;

import android.content.Context;

import oblavia.com.redspira.R;
import oblavia.com.redspira.data.manager.DataManager;
import oblavia.com.redspira.data.model.GenericListResponse;
import oblavia.com.redspira.data.model.GenericObjectResponse;
import oblavia.com.redspira.data.model.Report;
import oblavia.com.redspira.data.model.TypeSummary;
import oblavia.com.redspira.util.NetworkUtil;
import oblavia.com.redspira.util.ViewCommonFunctions;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddReportPresenter implements AddReportContract.Presenter {

    /**
     * Public request codes for the camera and gallery screens and their permission prompts; the
     * four values are distinct, so a result callback can tell which request it belongs to.
     */
    public final static int ACTIVITY_CAMERA = 10;
    public final static int ACTIVITY_GALLERY = 11;

    public final static int PERMISSION_CAMERA = 20;
    public final static int PERMISSION_GALLERY = 21;

    private AddReportContract.View view;
    private DataManager dataManager;

    private String mCurrentPhoto;


    public AddReportPresenter(AddReportContract.View view) {
        this.view = view;
        // The view must be assigned first because getAppContext reads it; with the two lines
        // swapped, building the DataManager would throw a NullPointerException.
        this.dataManager = new DataManager(getAppContext());
    }

    /**
     * Wraps a file as an image/png body whatever its real format, and names the part with partName
     * plus the file's own name as the uploaded filename.
     */
    private MultipartBody.Part prepareFilePart(String partName, File file) {
        // create RequestBody instance from file
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/png"), file);

        // MultipartBody.Part is used to send also the actual file name
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    @Override
    public void createReport(String tipo, String date, String direccion, String lat, String lng, String recurrente, String descripcion, ArrayList<File> files) {
        // When there is no connection, nothing is sent and no progress dialog appears; only the
        // no-internet dialog is shown.
        if (NetworkUtil.checkInternetConnection(getAppContext())) {
            view.showProgressDialog(R.string.getting_data);

            ArrayList<MultipartBody.Part> parts = new ArrayList<>();

            // Each file becomes its own part under the same name "imageFile[]", so three files
            // give three parts with that name; an empty list sends the report with no image parts.
            for (File file : files) {
                parts.add(prepareFilePart("imageFile[]", file));
            }

            // subscribeOn moves the request off the main thread, and observeOn brings the
            // callbacks back to it, because they touch the view and show dialogs.
            dataManager.createReport(tipo, date, direccion, lat, lng, recurrente, descripcion, parts)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GenericObjectResponse<Report>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            // The dialog is hidden before the error dialog appears, so the spinner
                            // does not stay over it.
                            view.hideProgressDialog();
                            ViewCommonFunctions.showUnknownErrorDialog(getAppContext());
                        }

                        @Override
                        public void onNext(GenericObjectResponse<Report> response) {
                            view.hideProgressDialog();
                            // Any non-null response counts as success; its contents are not
                            // examined before onSuccess is called.
                            if (response != null) {
                                view.onSuccess();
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
    public void getAllTypes() {
        if (NetworkUtil.checkInternetConnection(getAppContext())) {
            view.showProgressDialog(R.string.getting_data);
            // Follows the same connectivity, progress and thread pattern as createReport.
            dataManager.getAllTypes()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GenericListResponse<TypeSummary>>() {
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
                        public void onNext(GenericListResponse<TypeSummary> response) {
                            // Types are pushed to the view only when the list has at least one
                            // entry; the progress goes either way.
                            view.hideProgressDialog();
                            if (response != null && !response.getData().isEmpty()) {
                                //Populate the view
                                view.setTypes(response.getData());
                            }
                        }
                    });
        } else {
            ViewCommonFunctions.showNoInternetDialog(getAppContext());
        }
    }

    @Override
    public Context getAppContext() {
        return view.getAppContext();
    }
}
