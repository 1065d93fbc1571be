/*
 * Binds the area item layout, a ConstraintLayout root holding one AppCompatTextView. inflate
 * creates R.layout.area_item and calls bind. bind fails with a NullPointerException naming
 * tvFavoritePlaceAreaName if that view is absent.
 */
package oblavia.com.redspira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import oblavia.com.redspira.R;

public final class AreaItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvFavoritePlaceAreaName;

  private AreaItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvFavoritePlaceAreaName) {
    this.rootView = rootView;
    this.tvFavoritePlaceAreaName = tvFavoritePlaceAreaName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params without attaching. With attachToParent true the root
   * is added by addView, so parent must be non-null in that case.
   */
  @NonNull
  public static AreaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.area_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreaItemBinding bind(@NonNull View rootView) {
    int id;
    // Name of the first required view that could not be found
    String missingId;
    // A single lookup, so missingId can only ever be "tvFavoritePlaceAreaName". The cast of
    // rootView to ConstraintLayout happens only after this lookup succeeds.
    missingId: {
      id = R.id.tvFavoritePlaceAreaName;
      missingId = "tvFavoritePlaceAreaName";
      AppCompatTextView tvFavoritePlaceAreaName = rootView.findViewById(id);
      if (tvFavoritePlaceAreaName == null) {
        break missingId;
      }

      return new AreaItemBinding((ConstraintLayout) rootView, tvFavoritePlaceAreaName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
