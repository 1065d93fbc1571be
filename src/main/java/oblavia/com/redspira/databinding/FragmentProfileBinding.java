/*
 * Keeps the profile layout's views: text items for air quality index, city, country and language,
 * a customView text, an edit-preferences image button, and an inner LinearLayout, all under a
 * LinearLayout root. The inflate overloads create the view tree and pass it to bind. bind looks up
 * each of the seven children and stops at the first absent one with a NullPointerException naming
 * it; otherwise it constructs the binding. Fields are final and assigned once, so a new tree needs
 * a new binding.
 */
package oblavia.com.redspira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import oblavia.com.redspira.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView airQualityIndexItem;

  @NonNull
  public final AppCompatTextView cityItem;

  @NonNull
  public final AppCompatTextView countryItem;

  @NonNull
  public final AppCompatTextView customView;

  @NonNull
  public final AppCompatImageButton editPreferences;

  /**
   * Looked up by id like the others. If the root LinearLayout itself carries
   * R.id.fragment_profile, this field and getRoot() return the same view.
   */
  @NonNull
  public final LinearLayout fragmentProfile;

  @NonNull
  public final AppCompatTextView languageItem;

  private FragmentProfileBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView airQualityIndexItem, @NonNull AppCompatTextView cityItem,
      @NonNull AppCompatTextView countryItem, @NonNull AppCompatTextView customView,
      @NonNull AppCompatImageButton editPreferences, @NonNull LinearLayout fragmentProfile,
      @NonNull AppCompatTextView languageItem) {
    this.rootView = rootView;
    this.airQualityIndexItem = airQualityIndexItem;
    this.cityItem = cityItem;
    this.countryItem = countryItem;
    this.customView = customView;
    this.editPreferences = editPreferences;
    this.fragmentProfile = fragmentProfile;
    this.languageItem = languageItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout parameters are applied and the root stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never handed to the inflater, so the returned view is the layout root that bind
    // expects. A true attachToParent then relies on parent being non-null for addView.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    // The label lets any failed lookup jump past the constructor to the throw, carrying the name
    // last written to missingId. With cityItem and languageItem both missing, the message names
    // cityItem because it is checked earlier.
    missingId: {
      missingId = "airQualityIndexItem";
      AppCompatTextView airQualityIndexItem = rootView.findViewById(R.id.airQualityIndexItem);
      if (airQualityIndexItem == null) {
        break missingId;
      }

      missingId = "cityItem";
      AppCompatTextView cityItem = rootView.findViewById(R.id.cityItem);
      if (cityItem == null) {
        break missingId;
      }

      missingId = "countryItem";
      AppCompatTextView countryItem = rootView.findViewById(R.id.countryItem);
      if (countryItem == null) {
        break missingId;
      }

      missingId = "customView";
      AppCompatTextView customView = rootView.findViewById(R.id.customView);
      if (customView == null) {
        break missingId;
      }

      missingId = "editPreferences";
      // Reported under the field name, so a missing R.id.edit_preferences appears as
      // editPreferences in the message.
      AppCompatImageButton editPreferences = rootView.findViewById(R.id.edit_preferences);
      if (editPreferences == null) {
        break missingId;
      }

      missingId = "fragmentProfile";
      LinearLayout fragmentProfile = rootView.findViewById(R.id.fragment_profile);
      if (fragmentProfile == null) {
        break missingId;
      }

      missingId = "languageItem";
      AppCompatTextView languageItem = rootView.findViewById(R.id.languageItem);
      if (languageItem == null) {
        break missingId;
      }

      // The root must actually be a LinearLayout; otherwise this cast throws ClassCastException
      // even after every child was found.
      return new FragmentProfileBinding((LinearLayout) rootView, airQualityIndexItem, cityItem,
          countryItem, customView, editPreferences, fragmentProfile, languageItem);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
