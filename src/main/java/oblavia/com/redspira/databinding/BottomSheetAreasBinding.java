/*
 * Holds typed references to the root ConstraintLayout of the bottom_sheet_areas layout and to
 * three views inside it, so callers look each one up only once. Both inflate overloads end in
 * bind, which searches for each view by resource ID in a fixed order. If a view is absent, bind
 * throws and names it; otherwise it builds the instance through the private constructor. All
 * fields are final and set only there.
 */
package oblavia.com.redspira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import oblavia.com.redspira.R;

public final class BottomSheetAreasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheetAreas;

  @NonNull
  public final RecyclerView listViewAreas;

  @NonNull
  public final AppCompatTextView tvHintSelectDesireArea;

  private BottomSheetAreasBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetAreas, @NonNull RecyclerView listViewAreas,
      @NonNull AppCompatTextView tvHintSelectDesireArea) {
    this.rootView = rootView;
    this.bottomSheetAreas = bottomSheetAreas;
    this.listViewAreas = listViewAreas;
    this.tvHintSelectDesireArea = tvHintSelectDesireArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAreasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAreasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from parent
    // without attaching anything. Attaching happens only through the addView call below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_areas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAreasBinding bind(@NonNull View rootView) {
    // The name of the first required view that is not found goes into the exception.
    String missingId;
    // If both listViewAreas and tvHintSelectDesireArea are absent, only listViewAreas is reported,
    // because the search stops at the first failure.
    missingId: {
      missingId = "bottomSheetAreas";
      ConstraintLayout bottomSheetAreas = rootView.findViewById(R.id.bottom_sheet_areas);
      if (bottomSheetAreas == null) {
        break missingId;
      }

      missingId = "listViewAreas";
      RecyclerView listViewAreas = rootView.findViewById(R.id.listViewAreas);
      if (listViewAreas == null) {
        break missingId;
      }

      missingId = "tvHintSelectDesireArea";
      AppCompatTextView tvHintSelectDesireArea = rootView.findViewById(R.id.tvHintSelectDesireArea);
      if (tvHintSelectDesireArea == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all three lookups have succeeded.
      return new BottomSheetAreasBinding((ConstraintLayout) rootView, bottomSheetAreas,
          listViewAreas, tvHintSelectDesireArea);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
