/*
 * Shows the signed-in user's reports in a swipe-to-refresh list, with a button for adding a
 * report. When the view is created, a stored credential flag decides the path. With the flag set,
 * listeners are wired and the presenter loads reports. Without it, refresh is disabled and a
 * login/register dialog appears. The presenter calls back into showReports, showEmptyState and the
 * progress dialog methods, the host's ReportsFragmentListener receives add and open actions, and
 * the pending request is cancelled when the view is destroyed.
 */
package oblavia.com.redspira.ui.reports.list;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import oblavia.com.redspira.R;
import oblavia.com.redspira.data.LoginRegisterListener;
import oblavia.com.redspira.data.model.Report;
import oblavia.com.redspira.util.SharedPreferencesConnector;
import oblavia.com.redspira.util.ViewCommonFunctions;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

public class ReportsFragment
        extends Fragment
        implements ReportsContract.View,
        SwipeRefreshLayout.OnRefreshListener,
        NestedScrollView.OnScrollChangeListener,
        ReportsAdapter.OnReportClickListener {

    @BindView(R.id.swipeRefreshLayoutReports) protected SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.coordLayoutReports) protected CoordinatorLayout coordinatorLayout;
    @BindView(R.id.nestedScrollViewReports) protected NestedScrollView nestedScrollView;
    @BindView(R.id.recyclerReports) protected RecyclerView recyclerView;
    @BindView(R.id.fabAddNewReport) protected FloatingActionButton fab;
    @BindView(R.id.reportsEmptyState) protected AppCompatTextView emptyState;
    private ReportsPresenter presenter;
    private ProgressDialog progressDialog;
    private ReportsFragmentListener listener;
    private LoginRegisterListener loginRegisterListener;

    public void setLoginRegisterListener(LoginRegisterListener loginRegisterListener) {
        this.loginRegisterListener = loginRegisterListener;
    }

    public interface ReportsFragmentListener {
        void onAddReport();
        void onReportOpen(Report report);
    }

    /**
     * The host must set this before the add button or a report row is tapped, because both use it
     * without a null check.
     */
    public void setListener(ReportsFragmentListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reports, container, false);
        ButterKnife.bind(this, view);
        // The presenter's constructor asks this view for a context, so the fragment must already
        // be attached when this runs.
        presenter = new ReportsPresenter(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getAppContext()));
        // Nested scrolling is off so the enclosing NestedScrollView does the scrolling, and its
        // scroll events drive the button's visibility.
        recyclerView.setNestedScrollingEnabled(false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The refresh and scroll listeners are attached only in the signed-in branch, so without a
        // credential neither swiping nor scrolling reaches the presenter or the button.
        if (SharedPreferencesConnector.getInstance(getAppContext()).readBoolean(R.string.credential)) {
            swipeRefreshLayout.setEnabled(true);
            nestedScrollView.setOnScrollChangeListener(this);
            swipeRefreshLayout.setOnRefreshListener(this);
            fab.show();
            fab.setOnClickListener(button -> listener.onAddReport());
            // Passing false shows the blocking progress dialog; a swipe refresh passes true and
            // relies on the swipe spinner instead.
            presenter.getReports(false);
        } else {
            swipeRefreshLayout.setEnabled(false);
            ViewCommonFunctions.showLoginRegisterDialog(getAppContext(), loginRegisterListener);
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling before the views go away keeps a late response from calling showReports or
        // showEmptyState on a destroyed view.
        presenter.unsubscribe();
        super.onDestroyView();
    }

    @Override
    public void showReports(List<Report> reports) {
        swipeRefreshLayout.setRefreshing(false);
        hideEmptyState();
        // Each result gets a fresh adapter; swapAdapter with true recycles the old rows instead of
        // reusing them with the new adapter.
        ReportsAdapter adapter = new ReportsAdapter(reports, this, requireContext());
        if(recyclerView.getAdapter() != null) {
            recyclerView.swapAdapter(adapter, true);
        } else {
            recyclerView.setAdapter(adapter);
        }
    }

    private void hideEmptyState() {
        emptyState.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyState() {
        swipeRefreshLayout.setRefreshing(false);
        emptyState.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showProgressDialog(int messageId) {
        // A dialog that is still showing is dismissed first, so two overlapping calls leave only
        // the newer one on screen.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                hideProgressDialog();
            }
        }
        progressDialog = new ProgressDialog(getAppContext());
        progressDialog.setTitle(getAppContext().getResources().getString(R.string.wait_loading));
        progressDialog.setMessage(getString(messageId));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The user cannot cancel the dialog, so it stays until hideProgressDialog or the next
        // showProgressDialog.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        // The null check covers a hide that comes before any dialog was shown, such as the
        // response to a swipe refresh on a fresh view.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public Context getAppContext() {
        return getContext();
    }

    @Override
    public void onRefresh() {
        presenter.getReports(true);
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Scrolling down hides the button and any other change shows it. A scrollY of 300 after
        // 200 hides it, 150 after 200 shows it, and an equal value also shows it.
        if (scrollY > oldScrollY) {
            fab.hide();
        } else {
            fab.show();
        }
    }

    @Override
    public void onReportClick(Report report) {
        listener.onReportOpen(report);
    }
}
