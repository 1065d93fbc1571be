/*
 * Keeps final references to the five views of the report map layout, so callers reach them without
 * their own lookups. The inflate overloads create the layout from R.layout.activity_report_map and
 * hand its root to bind. bind can also be called on a hierarchy inflated elsewhere. It resolves
 * every child by resource ID and either returns a complete instance or throws, so a returned
 * binding never holds a null view.
 */
package oblavia.com.redspira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import oblavia.com.redspira.R;

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityReportMapBinding implements ViewBinding {
  /**
   * Root of the hierarchy. bind casts whatever view it receives to ConstraintLayout, so a root of
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSelectLocation;

  @NonNull
  public final FloatingActionButton fabCurrentLocation;

  @NonNull
  public final FrameLayout frameLayoutAddress;

  @NonNull
  public final MapView map;

  @NonNull
  public final AppCompatTextView tvAddress;

  private ActivityReportMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSelectLocation,
      @NonNull FloatingActionButton fabCurrentLocation,
      @NonNull FrameLayout frameLayoutAddress, @NonNull MapView map,
      @NonNull AppCompatTextView tvAddress) {
    this.rootView = rootView;
    this.btnSelectLocation = btnSelectLocation;
    this.fabCurrentLocation = fabCurrentLocation;
    this.frameLayoutAddress = frameLayoutAddress;
    this.map = map;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root stays unattached and gets no
   * layout params from a container.
   */
  @NonNull
  public static ActivityReportMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build layout params for the root. Attaching is
   * done separately by addView when attachToParent is true, and that case needs a non-null parent.
   */
  @NonNull
  public static ActivityReportMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_report_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportMapBinding bind(@NonNull View rootView) {
    int id;
    // Name of the first required view that could not be found
    String missingId;
    // Each step stores the ID and the field name before its lookup, so a break leaves missingId
    // naming the first view that was not found. findViewById also searches rootView itself, not
    // only its descendants.
    missingId: {
      id = R.id.btnSelectLocation;
      missingId = "btnSelectLocation";
      AppCompatButton btnSelectLocation = rootView.findViewById(id);
      if (btnSelectLocation == null) {
        break missingId;
      }

      id = R.id.fabCurrentLocation;
      missingId = "fabCurrentLocation";
      FloatingActionButton fabCurrentLocation = rootView.findViewById(id);
      if (fabCurrentLocation == null) {
        break missingId;
      }

      id = R.id.frameLayoutAddress;
      missingId = "frameLayoutAddress";
      FrameLayout frameLayoutAddress = rootView.findViewById(id);
      if (frameLayoutAddress == null) {
        break missingId;
      }

      id = R.id.map;
      missingId = "map";
      MapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      missingId = "tvAddress";
      AppCompatTextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      return new ActivityReportMapBinding((ConstraintLayout) rootView, btnSelectLocation,
          fabCurrentLocation, frameLayoutAddress, map, tvAddress);
    }
    // Reached only by a break: if, say, the map view is absent, the message ends in "map" and
    // tvAddress is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
