/*
 * Shows one report on a fragment that reads the report id from its arguments, asks its presenter
 * for the data, and fills the bound layout when showReport is called back. The layout is hidden
 * while loading and revealed at the end of showReport. The fetched report is kept in a field, so
 * if the view is recreated while the fragment lives on, it is redrawn without a new request.
 * Leaving the view cancels any request still running through the presenter. Images go into a
 * slider, and a location button opens a map when coordinates are present.
 */
package oblavia.com.redspira.ui.reports.detail;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import oblavia.com.redspira.R;
import oblavia.com.redspira.data.model.Report;
import oblavia.com.redspira.databinding.FragmentReportDetailBinding;
import oblavia.com.redspira.util.ViewCommonFunctions;

import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.models.SlideModel;

import java.util.ArrayList;

public class ReportDetailFragment extends Fragment implements ReportDetailContract.View, View.OnClickListener {

    public static final String REPORT_ID = "ID";

    private FragmentReportDetailBinding binding;
    private ReportDetailPresenter presenter;

    private ProgressDialog progressDialog;
    /**
     * -1 means no id was supplied; the fetch is skipped in that case.
     */
    private int reportId = -1;
    private Report report;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentReportDetailBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        presenter = new ReportDetailPresenter(this);

        if (getArguments() != null) {
            // A missing REPORT_ID key also yields -1, which leads to the error dialog in
            // onViewCreated.
            reportId = getArguments().getInt(REPORT_ID, -1);
        } else {
            //Error
            ViewCommonFunctions.showUnknownErrorDialog(getContext());
        }

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A report that is already loaded is redrawn at once instead of being fetched again.
        if (report != null) {
            showReport(report);
        } else {
            if (reportId != -1) {
                // Hidden until showReport sets it to VISIBLE, so a half-filled layout is not shown
                // while the data loads.
                view.findViewById(R.id.incidence_layout).setVisibility(View.INVISIBLE);
                presenter.getReport(String.valueOf(reportId));
            } else {
                ViewCommonFunctions.showUnknownErrorDialog(getContext());
            }
        }

    }

    @Override
    public void onDestroyView() {
        // Cancels the pending request before the view is torn down; otherwise a late result would
        // write into the binding of a destroyed view.
        presenter.unsubscribe();
        super.onDestroyView();
    }

    @Override
    public void showReport(Report report) {
        this.report = report;
        binding.typeName.setText(report.getType().getName());
        binding.reportedDate.setText(report.getCreatedDate());
        // Builds a status label plus the true or false text that matches whether the report is
        // approved.
        binding.reportStatus.setText(getString(R.string.status_visibility)
                + " " + getString(report.isApproved() ? R.string.status_visibility_true : R.string.status_visibility_false));
        // is_recurring is a format string that receives the boolean as its argument.
        binding.recurrence.setText(getResources().getString(R.string.is_recurring, report.isRecurring()));
        binding.address.setText(report.getAddress());
        binding.reportDescription.setText(report.getDescription());
        binding.reportDate.setText(getString(R.string.reported_date) + " " + report.getDate());

        // The slider is filled only when the report has at least one image.
        if (!report.getImages().isEmpty()) {
            fetchImages();
        }

        // The location button appears only when at least one coordinate is non-zero; for example,
        // lat 0 and lng 0 leave it in its layout state with no listener.
        if (report.getLat() != 0 || report.getLng() != 0) {
            binding.reportViewLocation.setVisibility(View.VISIBLE);
            binding.reportViewLocation.setOnClickListener(this);
        }
        binding.incidenceLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgressDialog(int message) {
        // A dialog that is already showing is dismissed before its reference is replaced, so at
        // most one spinner stays on screen.
        if (progressDialog != null && progressDialog.isShowing()) {
            hideProgressDialog();
        }
        progressDialog = new ProgressDialog(getAppContext());
        progressDialog.setTitle(getAppContext().getResources().getString(R.string.wait_loading));
        progressDialog.setMessage(getAppContext().getResources().getString(R.string.getting_data));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Builds one slide per image from its URL and name, scaled CENTER_INSIDE, and disables the
     * view-image button once the slider is filled.
     */
    public void fetchImages() {
        binding.imageSlider.setVisibility(View.VISIBLE);
        ArrayList<SlideModel> imageList = new ArrayList<>();

        for (int i = 0; i < report.getImages().size(); i++) {
            imageList.add(new SlideModel(report.getImages().get(i).getUrl(), report.getImages().get(i).getName(), ScaleTypes.CENTER_INSIDE));
        }
        binding.imageSlider.setImageList(imageList);

        binding.reportViewImage.setEnabled(false);
    }

    @Override
    public Context getAppContext() {
        return getContext();
    }

    @Override
    public void onClick(View view) {
        // The coordinates are passed as strings to the maps helper together with the activity's
        // package manager.
        if (view == binding.reportViewLocation) {
            ViewCommonFunctions.openGoogleMapsWithLocation(report.getLat().toString(), report.getLng().toString(), getAppContext(), getActivity().getPackageManager());
        } else if (view == binding.reportViewImage) {
            binding.imageSlider.setVisibility(View.VISIBLE);
            ArrayList<SlideModel> imageList = new ArrayList<>();

            for (int i = 0; i < report.getImages().size(); i++) {
                imageList.add(new SlideModel(report.getImages().get(i).getUrl(), report.getImages().get(i).getName(), ScaleTypes.CENTER_INSIDE));
            }
            binding.imageSlider.setImageList(imageList);

            binding.reportViewImage.setEnabled(false);
        }
    }
}
