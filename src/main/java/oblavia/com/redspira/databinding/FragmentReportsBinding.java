/*
 * Inflates or wraps the reports screen layout and exposes its seven named child views as final
 * fields, with the SwipeRefreshLayout root available through getRoot. Both inflate overloads end
 * in bind, which looks up every child by resource id and throws a NullPointerException naming the
 * first one it cannot find. Only when all seven lookups succeed does bind call the private
 * constructor, so a built instance never holds a null view field.
 */
package oblavia.com.redspira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import oblavia.com.redspira.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentReportsBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and returned by getRoot, whose return type is narrowed to
   * SwipeRefreshLayout so callers need no cast.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final CoordinatorLayout coordLayoutReports;

  @NonNull
  public final FloatingActionButton fabAddNewReport;

  @NonNull
  public final NestedScrollView nestedScrollViewReports;

  @NonNull
  public final RecyclerView recyclerReports;

  @NonNull
  public final AppCompatTextView reportsEmptyState;

  /**
   * bind fills this field from findViewById on the root, not from the cast of the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutReports;

  @NonNull
  public final AppCompatTextView titleHint;

  private FragmentReportsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull CoordinatorLayout coordLayoutReports,
      @NonNull FloatingActionButton fabAddNewReport,
      @NonNull NestedScrollView nestedScrollViewReports, @NonNull RecyclerView recyclerReports,
      @NonNull AppCompatTextView reportsEmptyState,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutReports,
      @NonNull AppCompatTextView titleHint) {
    this.rootView = rootView;
    this.coordLayoutReports = coordLayoutReports;
    this.fabAddNewReport = fabAddNewReport;
    this.nestedScrollViewReports = nestedScrollViewReports;
    this.recyclerReports = recyclerReports;
    this.reportsEmptyState = reportsEmptyState;
    this.swipeRefreshLayoutReports = swipeRefreshLayoutReports;
    this.titleHint = titleHint;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root has no parent and gets no layout
    // params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a non-null parent only supplies layout params for
    // the root, and any attaching happens through the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_reports, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportsBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so the first missing one can be reported.
    String missingId;
    // missingId is assigned before every lookup, so it holds a value whenever a break jumps to the
    // throw below; falling off the end of the block is impossible because the last step returns.
    // If both fabAddNewReport and titleHint are absent, the second check breaks first and the
    // message ends in "fabAddNewReport".
    missingId: {
      missingId = "coordLayoutReports";
      CoordinatorLayout coordLayoutReports = rootView.findViewById(R.id.coordLayoutReports);
      if (coordLayoutReports == null) {
        break missingId;
      }

      missingId = "fabAddNewReport";
      FloatingActionButton fabAddNewReport = rootView.findViewById(R.id.fabAddNewReport);
      if (fabAddNewReport == null) {
        break missingId;
      }

      missingId = "nestedScrollViewReports";
      NestedScrollView nestedScrollViewReports = rootView.findViewById(R.id.nestedScrollViewReports);
      if (nestedScrollViewReports == null) {
        break missingId;
      }

      missingId = "recyclerReports";
      RecyclerView recyclerReports = rootView.findViewById(R.id.recyclerReports);
      if (recyclerReports == null) {
        break missingId;
      }

      missingId = "reportsEmptyState";
      AppCompatTextView reportsEmptyState = rootView.findViewById(R.id.reportsEmptyState);
      if (reportsEmptyState == null) {
        break missingId;
      }

      missingId = "swipeRefreshLayoutReports";
      SwipeRefreshLayout swipeRefreshLayoutReports = rootView.findViewById(R.id.swipeRefreshLayoutReports);
      if (swipeRefreshLayoutReports == null) {
        break missingId;
      }

      missingId = "titleHint";
      AppCompatTextView titleHint = rootView.findViewById(R.id.titleHint);
      if (titleHint == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a SwipeRefreshLayout; any other root type throws
      // ClassCastException here rather than the named NullPointerException.
      return new FragmentReportsBinding((SwipeRefreshLayout) rootView, coordLayoutReports,
          fabAddNewReport, nestedScrollViewReports, recyclerReports, reportsEmptyState,
          swipeRefreshLayoutReports, titleHint);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
