/*
 * Wraps the favorite-places layout, whose root is a SwipeRefreshLayout, exposing a
 * CoordinatorLayout, a floating action button, two text views, a NestedScrollView, a RecyclerView
 * and a SwipeRefreshLayout as final fields. inflate builds the view tree and delegates to bind.
 * bind resolves the seven required ids in declaration order and either returns a fully populated
 * instance or throws NullPointerException for the first id it cannot find. Nothing is cached
 * between calls; each bind call performs fresh lookups.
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

public final class FragmentFavoritePlacesBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final CoordinatorLayout coordLayoutReports;

  @NonNull
  public final FloatingActionButton fabAddNewReport;

  @NonNull
  public final AppCompatTextView favoritePlacesEmpty;

  @NonNull
  public final AppCompatTextView favoritePlacesTitle;

  @NonNull
  public final NestedScrollView nestedScrollViewFavorites;

  @NonNull
  public final RecyclerView recyclerReports;

  /**
   * Looked up by id like the other fields; because findViewById also tests the view it is called
   * on, this can be the root itself when the root carries this id.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutReports;

  private FragmentFavoritePlacesBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull CoordinatorLayout coordLayoutReports,
      @NonNull FloatingActionButton fabAddNewReport,
      @NonNull AppCompatTextView favoritePlacesEmpty,
      @NonNull AppCompatTextView favoritePlacesTitle,
      @NonNull NestedScrollView nestedScrollViewFavorites, @NonNull RecyclerView recyclerReports,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutReports) {
    this.rootView = rootView;
    this.coordLayoutReports = coordLayoutReports;
    this.fabAddNewReport = fabAddNewReport;
    this.favoritePlacesEmpty = favoritePlacesEmpty;
    this.favoritePlacesTitle = favoritePlacesTitle;
    this.nestedScrollViewFavorites = nestedScrollViewFavorites;
    this.recyclerReports = recyclerReports;
    this.swipeRefreshLayoutReports = swipeRefreshLayoutReports;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent, so the inflated root gets no parent layout parameters and is never
   * attached anywhere.
   */
  @NonNull
  public static FragmentFavoritePlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritePlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so inflate returns the layout's own root rather than the
    // parent, which is what bind and the cast below need.
    View root = inflater.inflate(R.layout.fragment_favorite_places, parent, false);
    // Attaching is done here instead, after inflation; a null parent with attachToParent true
    // fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritePlacesBinding bind(@NonNull View rootView) {
    int id;
    // Field name of the first required view that is missing.
    String missingId;
    // Lookups stop at the first miss; e.g. if only recyclerReports is absent, the first five
    // checks pass, swipeRefreshLayoutReports is never looked up, and the message ends in
    // "recyclerReports".
    missingId: {
      id = R.id.coordLayoutReports;
      missingId = "coordLayoutReports";
      CoordinatorLayout coordLayoutReports = rootView.findViewById(id);
      if (coordLayoutReports == null) {
        break missingId;
      }

      id = R.id.fabAddNewReport;
      missingId = "fabAddNewReport";
      FloatingActionButton fabAddNewReport = rootView.findViewById(id);
      if (fabAddNewReport == null) {
        break missingId;
      }

      id = R.id.favoritePlacesEmpty;
      missingId = "favoritePlacesEmpty";
      AppCompatTextView favoritePlacesEmpty = rootView.findViewById(id);
      if (favoritePlacesEmpty == null) {
        break missingId;
      }

      id = R.id.favoritePlacesTitle;
      missingId = "favoritePlacesTitle";
      AppCompatTextView favoritePlacesTitle = rootView.findViewById(id);
      if (favoritePlacesTitle == null) {
        break missingId;
      }

      id = R.id.nestedScrollViewFavorites;
      missingId = "nestedScrollViewFavorites";
      NestedScrollView nestedScrollViewFavorites = rootView.findViewById(id);
      if (nestedScrollViewFavorites == null) {
        break missingId;
      }

      id = R.id.recyclerReports;
      missingId = "recyclerReports";
      RecyclerView recyclerReports = rootView.findViewById(id);
      if (recyclerReports == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayoutReports;
      missingId = "swipeRefreshLayoutReports";
      SwipeRefreshLayout swipeRefreshLayoutReports = rootView.findViewById(id);
      if (swipeRefreshLayoutReports == null) {
        break missingId;
      }

      // Requires the layout root to be a SwipeRefreshLayout, otherwise ClassCastException.
      return new FragmentFavoritePlacesBinding((SwipeRefreshLayout) rootView, coordLayoutReports,
          fabAddNewReport, favoritePlacesEmpty, favoritePlacesTitle, nestedScrollViewFavorites,
          recyclerReports, swipeRefreshLayoutReports);
    }
    // Reached only by a break; the message carries the field-style name held in missingId.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
