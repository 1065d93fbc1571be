/*
 * Binds the city_item layout, whose root is a MaterialCardView, to typed references for an inner
 * card, a RadioGroup and a MaterialButton. Callers either inflate the layout through an inflate
 * overload or pass an existing view to bind. Both paths resolve every view once and throw a
 * NullPointerException naming the first view that is missing.
 */
package oblavia.com.redspira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import oblavia.com.redspira.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class CityItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView alertCard;

  @NonNull
  public final RadioGroup munGroup;

  @NonNull
  public final MaterialButton stateName;

  private CityItemBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView alertCard,
      @NonNull RadioGroup munGroup, @NonNull MaterialButton stateName) {
    this.rootView = rootView;
    this.alertCard = alertCard;
    this.munGroup = munGroup;
    this.stateName = stateName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself; when attachToParent is true,
    // parent.addView attaches it, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.city_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityItemBinding bind(@NonNull View rootView) {
    // The name of the first required view that is not found goes into the exception.
    String missingId;
    missingId: {
      // If munGroup is absent, the message reads "Missing required view with ID: munGroup", and
      // stateName is never searched.
      missingId = "alertCard";
      MaterialCardView alertCard = rootView.findViewById(R.id.alertCard);
      if (alertCard == null) {
        break missingId;
      }

      missingId = "munGroup";
      RadioGroup munGroup = rootView.findViewById(R.id.munGroup);
      if (munGroup == null) {
        break missingId;
      }

      missingId = "stateName";
      MaterialButton stateName = rootView.findViewById(R.id.stateName);
      if (stateName == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast throws ClassCastException.
      return new CityItemBinding((MaterialCardView) rootView, alertCard, munGroup, stateName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
