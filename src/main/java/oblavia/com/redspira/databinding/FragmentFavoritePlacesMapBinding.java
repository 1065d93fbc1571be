/*
 * Wraps the favorite-places map layout, rooted in a CoordinatorLayout, exposing two buttons, a
 * floating action button, a FrameLayout, a Guideline, a MapView, a spinner and a hint text view.
 * inflate produces the view tree and passes its root to bind. bind checks the eight ids in a fixed
 * order, returning a binding only when all are found and otherwise throwing NullPointerException
 * whose message names the first missing field. The fields are final, so a binding always reflects
 * the tree it was built from.
 */
package oblavia.com.redspira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import oblavia.com.redspira.R;

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentFavoritePlacesMapBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnSearchArea;

  @NonNull
  public final AppCompatButton btnSelectArea;

  @NonNull
  public final FloatingActionButton fabCurrentLocation;

  @NonNull
  public final FrameLayout frameLayoutSelectArea;

  /**
   * A Guideline is an invisible ConstraintLayout helper, yet it is still a required view: its
   * absence makes bind fail like any other.
   */
  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final MapView map;

  @NonNull
  public final AppCompatSpinner spinnerAreas;

  @NonNull
  public final AppCompatTextView tvHintSelectDesireArea;

  private FragmentFavoritePlacesMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnSearchArea, @NonNull AppCompatButton btnSelectArea,
      @NonNull FloatingActionButton fabCurrentLocation,
      @NonNull FrameLayout frameLayoutSelectArea, @NonNull Guideline guideline6,
      @NonNull MapView map, @NonNull AppCompatSpinner spinnerAreas,
      @NonNull AppCompatTextView tvHintSelectDesireArea) {
    this.rootView = rootView;
    this.btnSearchArea = btnSearchArea;
    this.btnSelectArea = btnSelectArea;
    this.fabCurrentLocation = fabCurrentLocation;
    this.frameLayoutSelectArea = frameLayoutSelectArea;
    this.guideline6 = guideline6;
    this.map = map;
    this.spinnerAreas = spinnerAreas;
    this.tvHintSelectDesireArea = tvHintSelectDesireArea;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritePlacesMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to inflate keeps the returned view as the layout root; the optional addView
   * afterwards needs a non-null parent.
   */
  @NonNull
  public static FragmentFavoritePlacesMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_favorite_places_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritePlacesMapBinding bind(@NonNull View rootView) {
    int id;
    // Field name of the first required view that is missing.
    String missingId;
    // missingId is reassigned before every lookup, so after a break it names exactly the failed
    // view; e.g. with R.id.map absent, the five checks from btnSearchArea through guideline6 pass
    // and the message ends in "map".
    missingId: {
      id = R.id.btnSearchArea;
      missingId = "btnSearchArea";
      AppCompatButton btnSearchArea = rootView.findViewById(id);
      if (btnSearchArea == null) {
        break missingId;
      }

      id = R.id.btnSelectArea;
      missingId = "btnSelectArea";
      AppCompatButton btnSelectArea = rootView.findViewById(id);
      if (btnSelectArea == null) {
        break missingId;
      }

      id = R.id.fabCurrentLocation;
      missingId = "fabCurrentLocation";
      FloatingActionButton fabCurrentLocation = rootView.findViewById(id);
      if (fabCurrentLocation == null) {
        break missingId;
      }

      id = R.id.frameLayoutSelectArea;
      missingId = "frameLayoutSelectArea";
      FrameLayout frameLayoutSelectArea = rootView.findViewById(id);
      if (frameLayoutSelectArea == null) {
        break missingId;
      }

      id = R.id.guideline6;
      missingId = "guideline6";
      // Looked up and null-checked like the visible widgets, so removing the guideline from the
      // layout breaks binding.
      Guideline guideline6 = rootView.findViewById(id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.map;
      missingId = "map";
      MapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.spinnerAreas;
      missingId = "spinnerAreas";
      AppCompatSpinner spinnerAreas = rootView.findViewById(id);
      if (spinnerAreas == null) {
        break missingId;
      }

      id = R.id.tvHintSelectDesireArea;
      missingId = "tvHintSelectDesireArea";
      AppCompatTextView tvHintSelectDesireArea = rootView.findViewById(id);
      if (tvHintSelectDesireArea == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CoordinatorLayout.
      return new FragmentFavoritePlacesMapBinding((CoordinatorLayout) rootView, btnSearchArea,
          btnSelectArea, fabCurrentLocation, frameLayoutSelectArea, guideline6, map, spinnerAreas,
          tvHintSelectDesireArea);
    }
    // Message format: "Missing required view with ID: " followed by the field name, not the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
