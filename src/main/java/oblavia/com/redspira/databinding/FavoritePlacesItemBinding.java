/*
 * Ties the favorite_places_item layout, rooted in a ConstraintLayout, to fields for a CardView,
 * three image views and one text view. A caller inflates the layout or passes a ready view to
 * bind. bind checks every view in a fixed order and either throws for the first missing one or
 * creates the binding. getRoot then returns the same root that bind received.
 */
package oblavia.com.redspira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import oblavia.com.redspira.R;

public final class FavoritePlacesItemBinding implements ViewBinding {
  /**
   * The root is stored apart from the public view fields and is reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView favoritesRemindersIcon;

  @NonNull
  public final AppCompatImageView im;

  @NonNull
  public final AppCompatImageView imageViewZoneIcon;

  @NonNull
  public final AppCompatTextView tvZoneName;

  private FavoritePlacesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull AppCompatImageView favoritesRemindersIcon,
      @NonNull AppCompatImageView im, @NonNull AppCompatImageView imageViewZoneIcon,
      @NonNull AppCompatTextView tvZoneName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.favoritesRemindersIcon = favoritesRemindersIcon;
    this.im = im;
    this.imageViewZoneIcon = imageViewZoneIcon;
    this.tvZoneName = tvZoneName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritePlacesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params are applied and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritePlacesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false here no matter what the caller asks. The later addView does
    // the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.favorite_places_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritePlacesItemBinding bind(@NonNull View rootView) {
    // The name of the first required view that is not found goes into the exception.
    String missingId;
    missingId: {
      // The reported name is the Java field name, not the resource name: if R.id.card_view is
      // absent, the message ends with "cardView".
      missingId = "cardView";
      CardView cardView = rootView.findViewById(R.id.card_view);
      if (cardView == null) {
        break missingId;
      }

      missingId = "favoritesRemindersIcon";
      AppCompatImageView favoritesRemindersIcon = rootView.findViewById(R.id.favoritesRemindersIcon);
      if (favoritesRemindersIcon == null) {
        break missingId;
      }

      // The lookup order follows the field order, so if im and imageViewZoneIcon are both absent,
      // only im is reported.
      missingId = "im";
      AppCompatImageView im = rootView.findViewById(R.id.im);
      if (im == null) {
        break missingId;
      }

      missingId = "imageViewZoneIcon";
      AppCompatImageView imageViewZoneIcon = rootView.findViewById(R.id.imageViewZoneIcon);
      if (imageViewZoneIcon == null) {
        break missingId;
      }

      missingId = "tvZoneName";
      AppCompatTextView tvZoneName = rootView.findViewById(R.id.tvZoneName);
      if (tvZoneName == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other type throws ClassCastException after all
      // five lookups succeed.
      return new FavoritePlacesItemBinding((ConstraintLayout) rootView, cardView,
          favoritesRemindersIcon, im, imageViewZoneIcon, tvZoneName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
