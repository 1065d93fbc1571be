/*
 * Connects the ReportsFragment's annotated view fields to the views of an inflated layout and
 * later clears them. The constructor looks up each field by its resource ID in the source view and
 * fails with an error naming the field if that view is missing or of another type. unbind drops
 * the target and sets every field to null.
 */
package oblavia.com.redspira.ui.reports.list;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import oblavia.com.redspira.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ReportsFragment_ViewBinding implements Unbinder {
  private ReportsFragment target;

  public ReportsFragment_ViewBinding(ReportsFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayoutReports, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordLayoutReports, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollViewReports, "field 'nestedScrollView'", NestedScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerReports, "field 'recyclerView'", RecyclerView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fabAddNewReport, "field 'fab'", FloatingActionButton.class);
    target.emptyState = Utils.findRequiredViewAsType(source, R.id.reportsEmptyState, "field 'emptyState'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ReportsFragment target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released before its fields are cleared, so this object no longer refers to the
    // fragment.
    this.target = null;

    target.swipeRefreshLayout = null;
    target.coordinatorLayout = null;
    target.nestedScrollView = null;
    target.recyclerView = null;
    target.fab = null;
    target.emptyState = null;
  }
}
