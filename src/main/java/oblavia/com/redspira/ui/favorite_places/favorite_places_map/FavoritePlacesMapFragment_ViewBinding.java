/*
 * Connects a FavoritePlacesMapFragment to its layout. The constructor looks up the map, the
 * spinner, two buttons and the floating button in the source view and stores them in the
 * fragment's fields. It routes clicks on the three buttons to the fragment's handlers through
 * debouncing listeners. unbind reverses this and can run only once.
 */
package oblavia.com.redspira.ui.favorite_places.favorite_places_map;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import oblavia.com.redspira.R;

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FavoritePlacesMapFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind call sees null and throws.
     */
    private FavoritePlacesMapFragment target;

    /**
     * The clickable views are kept here so unbind can remove their listeners after the fragment's
     * fields are cleared.
     */
    private View btnSearchAreaView;
    private View btnSelectAreaView;
    private View fabCurrentLocationView;

    public FavoritePlacesMapFragment_ViewBinding(final FavoritePlacesMapFragment target, View source) {
        this.target = target;

        // Each required lookup fails with an error naming the quoted field when the id is missing
        // from source or the view has a different type.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnSearchArea, "field 'btnSearchArea' and method 'onBtnSearchAreaClicked'");
        target.btnSearchArea = Utils.castView(view, R.id.btnSearchArea, "field 'btnSearchArea'", AppCompatButton.class);
        btnSearchAreaView = view;
        // The debouncing listener ignores a click that arrives while an earlier click is still
        // being handled, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBtnSearchAreaClicked();
            }
        });
        // The spinner gets no click listener, so no view is saved for it to clean up.
        target.spinnerAreas = Utils.findRequiredViewAsType(source, R.id.spinnerAreas, "field 'spinnerAreas'", AppCompatSpinner.class);
        view = Utils.findRequiredView(source, R.id.btnSelectArea, "field 'btnSelectArea' and method 'onBtnSelectAreaClicked'");
        target.btnSelectArea = Utils.castView(view, R.id.btnSelectArea, "field 'btnSelectArea'", AppCompatButton.class);
        btnSelectAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBtnSelectAreaClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.fabCurrentLocation, "field 'fabCurrentLocation' and method 'onFabCurrentLocationClicked'");
        target.fabCurrentLocation = Utils.castView(view, R.id.fabCurrentLocation, "field 'fabCurrentLocation'", FloatingActionButton.class);
        fabCurrentLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onFabCurrentLocationClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FavoritePlacesMapFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so the fragment's fields and the listeners below
        // are reset only once.
        this.target = null;

        target.mapView = null;
        target.btnSearchArea = null;
        target.spinnerAreas = null;
        target.btnSelectArea = null;
        target.fabCurrentLocation = null;


        // Removing the listeners drops their references to the fragment, which the click handlers
        // hold.
        btnSearchAreaView.setOnClickListener(null);
        btnSearchAreaView = null;
        btnSelectAreaView.setOnClickListener(null);
        btnSelectAreaView = null;
        fabCurrentLocationView.setOnClickListener(null);
        fabCurrentLocationView = null;
    }
}
