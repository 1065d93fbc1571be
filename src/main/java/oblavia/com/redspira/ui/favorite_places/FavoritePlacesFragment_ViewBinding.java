/*
 * Looks up each view field of FavoritePlacesFragment in the inflated layout by id, and wires the
 * add button's click to onAddNewZoneClicked. ButterKnife.bind in onCreateView is the call that
 * leads here, and unbind clears the fields and the click listener again.
 */
package oblavia.com.redspira.ui.favorite_places;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import oblavia.com.redspira.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FavoritePlacesFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which uses the null to reject a second unbind call.
     */
    private FavoritePlacesFragment target;

    /**
     * The add button view is kept here so unbind can remove its click listener after the
     * fragment's field has been set to null.
     */
    private View fabAddNewZoneView;

    public FavoritePlacesFragment_ViewBinding(final FavoritePlacesFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of the wrong type raises an error, and
        // the quoted text names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerReports, "field 'recyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.fabAddNewReport, "field 'fabAddNewZone' and method 'onAddNewZoneClicked'");
        target.fabAddNewZone = Utils.castView(view, R.id.fabAddNewReport, "field 'fabAddNewZone'", FloatingActionButton.class);
        fabAddNewZoneView = view;
        // The debouncing listener turns rapid repeated taps into one call, so one quick double tap
        // does not send two add requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddNewZoneClicked();
            }
        });
        target.swipeRefreshLayoutFavPlaces = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayoutReports, "field 'swipeRefreshLayoutFavPlaces'", SwipeRefreshLayout.class);
        target.coordLayoutFavPlaces = Utils.findRequiredViewAsType(source, R.id.coordLayoutReports, "field 'coordLayoutFavPlaces'", CoordinatorLayout.class);
        target.emptyState = Utils.findRequiredViewAsType(source, R.id.favoritePlacesEmpty, "field 'emptyState'", AppCompatTextView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollViewFavorites, "field 'nestedScrollView'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        FavoritePlacesFragment target = this.target;
        // Calling unbind twice throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.recyclerView = null;
        target.fabAddNewZone = null;
        target.swipeRefreshLayoutFavPlaces = null;
        target.coordLayoutFavPlaces = null;
        target.emptyState = null;
        target.nestedScrollView = null;

        // The click listener is removed so the button no longer points back at the fragment after
        // unbinding.
        fabAddNewZoneView.setOnClickListener(null);
        fabAddNewZoneView = null;


    }
}
