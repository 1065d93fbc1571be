/*
 * Wraps the main map layout, rooted in a CoordinatorLayout, exposing a bottom-sheet layout bound
 * as a StationDetailBinding, three floating action buttons, a Guideline, an ImageButton, a MapView
 * and a button. inflate inflates the layout and passes its root to bind. bind resolves the bottom
 * sheet first, wrapping it in its nested binding, then the seven remaining views in order, and
 * throws NullPointerException naming the first id not found. A returned instance therefore holds
 * non-null references to every required view.
 */
package oblavia.com.redspira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import oblavia.com.redspira.R;

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentMapBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding for the bottom-sheet include; its inner views are reached through this field.
   */
  @NonNull
  public final StationDetailBinding bottomSheet;

  @NonNull
  public final FloatingActionButton fabContaminant;

  @NonNull
  public final FloatingActionButton fabCurrentLocation;

  @NonNull
  public final FloatingActionButton fabLayers;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageButton hintBottomSheetBehavior;

  @NonNull
  public final MapView map;

  @NonNull
  public final AppCompatButton searchArea;

  private FragmentMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull StationDetailBinding bottomSheet,
      @NonNull FloatingActionButton fabContaminant,
      @NonNull FloatingActionButton fabCurrentLocation,
      @NonNull FloatingActionButton fabLayers, @NonNull Guideline guideline4,
      @NonNull ImageButton hintBottomSheetBehavior, @NonNull MapView map,
      @NonNull AppCompatButton searchArea) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.fabContaminant = fabContaminant;
    this.fabCurrentLocation = fabCurrentLocation;
    this.fabLayers = fabLayers;
    this.guideline4 = guideline4;
    this.hintBottomSheetBehavior = hintBottomSheetBehavior;
    this.map = map;
    this.searchArea = searchArea;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind casts; addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    int id;
    // Field name of the first required view that is missing.
    String missingId;
    // missingId is set before each lookup so a break reports the failing view; e.g. if
    // R.id.hintBottomSheetBehavior is absent, bottomSheet, the three buttons and guideline4 pass
    // and the message ends in "hintBottomSheetBehavior".
    missingId: {
      id = R.id.bottom_sheet;
      missingId = "bottomSheet";
      // The include is found as a plain View under R.id.bottom_sheet and reported as "bottomSheet"
      // when absent.
      View bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }
      // The nested binding is built before the later lookups, so it exists even if a later check
      // then fails.
      StationDetailBinding binding_bottomSheet = StationDetailBinding.bind(bottomSheet);

      id = R.id.fabContaminant;
      missingId = "fabContaminant";
      FloatingActionButton fabContaminant = rootView.findViewById(id);
      if (fabContaminant == null) {
        break missingId;
      }

      id = R.id.fabCurrentLocation;
      missingId = "fabCurrentLocation";
      FloatingActionButton fabCurrentLocation = rootView.findViewById(id);
      if (fabCurrentLocation == null) {
        break missingId;
      }

      id = R.id.fabLayers;
      missingId = "fabLayers";
      FloatingActionButton fabLayers = rootView.findViewById(id);
      if (fabLayers == null) {
        break missingId;
      }

      id = R.id.guideline4;
      missingId = "guideline4";
      // The Guideline is an invisible ConstraintLayout helper but is still required here.
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.hintBottomSheetBehavior;
      missingId = "hintBottomSheetBehavior";
      ImageButton hintBottomSheetBehavior = rootView.findViewById(id);
      if (hintBottomSheetBehavior == null) {
        break missingId;
      }

      id = R.id.map;
      missingId = "map";
      MapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.searchArea;
      missingId = "searchArea";
      AppCompatButton searchArea = rootView.findViewById(id);
      if (searchArea == null) {
        break missingId;
      }

      // Requires the layout root to be a CoordinatorLayout, otherwise ClassCastException.
      return new FragmentMapBinding((CoordinatorLayout) rootView, binding_bottomSheet,
          fabContaminant, fabCurrentLocation, fabLayers, guideline4, hintBottomSheetBehavior,
          map, searchArea);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
