/*
 * Wraps the preferences layout, a ScrollView with a toolbar, a logo, section titles, radio groups
 * for air quality index, country and language, a city label with a select button, and save and
 * cancel buttons. Inflating runs the layout through the given inflater and then calls bind. bind
 * resolves all fifteen child references in declaration order and fails on the first one it cannot
 * find. Once built, the binding keeps those references and the root unchanged, so one binding
 * matches exactly one inflated view tree.
 */
package oblavia.com.redspira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import oblavia.com.redspira.R;

public final class FragmentPreferencesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView SelectedCity;

  @NonNull
  public final RadioGroup airQualityIndexRadioGroup;

  @NonNull
  public final AppCompatButton buttonCancel;

  @NonNull
  public final RadioGroup countryRadioGroup;

  @NonNull
  public final RadioGroup languagesRadioGroup;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final Toolbar preferencesToolbar;

  @NonNull
  public final AppCompatButton saveSettingsBttn;

  /**
   * Typed as a plain Button, while the other two buttons are AppCompatButton. The lookup in bind
   * casts to this declared type, so a view of an unrelated class under this id throws
   * ClassCastException instead of being reported as missing.
   */
  @NonNull
  public final Button selectCityBttn;

  /**
   * Found by id like the other fields. findViewById also checks the root itself, so this is the
   * same object as rootView if the root carries this id.
   */
  @NonNull
  public final ScrollView settingsFragment;

  @NonNull
  public final AppCompatTextView settingsTittle1;

  @NonNull
  public final AppCompatTextView settingsTittle2;

  @NonNull
  public final AppCompatTextView settingsTittle3;

  @NonNull
  public final AppCompatTextView settingsTittle4;

  @NonNull
  public final AppCompatTextView toolbarTittle;

  private FragmentPreferencesBinding(@NonNull ScrollView rootView, @NonNull TextView SelectedCity,
      @NonNull RadioGroup airQualityIndexRadioGroup, @NonNull AppCompatButton buttonCancel,
      @NonNull RadioGroup countryRadioGroup, @NonNull RadioGroup languagesRadioGroup,
      @NonNull AppCompatImageView logo, @NonNull Toolbar preferencesToolbar,
      @NonNull AppCompatButton saveSettingsBttn, @NonNull Button selectCityBttn,
      @NonNull ScrollView settingsFragment, @NonNull AppCompatTextView settingsTittle1,
      @NonNull AppCompatTextView settingsTittle2, @NonNull AppCompatTextView settingsTittle3,
      @NonNull AppCompatTextView settingsTittle4, @NonNull AppCompatTextView toolbarTittle) {
    this.rootView = rootView;
    this.SelectedCity = SelectedCity;
    this.airQualityIndexRadioGroup = airQualityIndexRadioGroup;
    this.buttonCancel = buttonCancel;
    this.countryRadioGroup = countryRadioGroup;
    this.languagesRadioGroup = languagesRadioGroup;
    this.logo = logo;
    this.preferencesToolbar = preferencesToolbar;
    this.saveSettingsBttn = saveSettingsBttn;
    this.selectCityBttn = selectCityBttn;
    this.settingsFragment = settingsFragment;
    this.settingsTittle1 = settingsTittle1;
    this.settingsTittle2 = settingsTittle2;
    this.settingsTittle3 = settingsTittle3;
    this.settingsTittle4 = settingsTittle4;
    this.toolbarTittle = toolbarTittle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attachment; the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // and bind needs that root because it casts it to ScrollView. The parent still supplies layout
    // parameters. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreferencesBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    // missingId is overwritten before each lookup, so a break leaves the name of the view that
    // failed. For example, with both logo and preferencesToolbar absent, the exception names logo
    // because it is checked earlier.
    missingId: {
      missingId = "SelectedCity";
      TextView SelectedCity = rootView.findViewById(R.id.SelectedCity);
      if (SelectedCity == null) {
        break missingId;
      }

      missingId = "airQualityIndexRadioGroup";
      RadioGroup airQualityIndexRadioGroup = rootView.findViewById(R.id.airQualityIndexRadioGroup);
      if (airQualityIndexRadioGroup == null) {
        break missingId;
      }

      missingId = "buttonCancel";
      AppCompatButton buttonCancel = rootView.findViewById(R.id.buttonCancel);
      if (buttonCancel == null) {
        break missingId;
      }

      missingId = "countryRadioGroup";
      RadioGroup countryRadioGroup = rootView.findViewById(R.id.countryRadioGroup);
      if (countryRadioGroup == null) {
        break missingId;
      }

      missingId = "languagesRadioGroup";
      RadioGroup languagesRadioGroup = rootView.findViewById(R.id.languagesRadioGroup);
      if (languagesRadioGroup == null) {
        break missingId;
      }

      missingId = "logo";
      AppCompatImageView logo = rootView.findViewById(R.id.logo);
      if (logo == null) {
        break missingId;
      }

      missingId = "preferencesToolbar";
      Toolbar preferencesToolbar = rootView.findViewById(R.id.preferences_toolbar);
      if (preferencesToolbar == null) {
        break missingId;
      }

      missingId = "saveSettingsBttn";
      // The reported name is the field name, not the resource id, so a missing
      // R.id.save_settings_bttn is reported as saveSettingsBttn.
      AppCompatButton saveSettingsBttn = rootView.findViewById(R.id.save_settings_bttn);
      if (saveSettingsBttn == null) {
        break missingId;
      }

      missingId = "selectCityBttn";
      Button selectCityBttn = rootView.findViewById(R.id.select_city_bttn);
      if (selectCityBttn == null) {
        break missingId;
      }

      missingId = "settingsFragment";
      ScrollView settingsFragment = rootView.findViewById(R.id.settingsFragment);
      if (settingsFragment == null) {
        break missingId;
      }

      missingId = "settingsTittle1";
      AppCompatTextView settingsTittle1 = rootView.findViewById(R.id.settings_tittle1);
      if (settingsTittle1 == null) {
        break missingId;
      }

      missingId = "settingsTittle2";
      AppCompatTextView settingsTittle2 = rootView.findViewById(R.id.settings_tittle2);
      if (settingsTittle2 == null) {
        break missingId;
      }

      missingId = "settingsTittle3";
      AppCompatTextView settingsTittle3 = rootView.findViewById(R.id.settings_tittle3);
      if (settingsTittle3 == null) {
        break missingId;
      }

      missingId = "settingsTittle4";
      AppCompatTextView settingsTittle4 = rootView.findViewById(R.id.settings_tittle4);
      if (settingsTittle4 == null) {
        break missingId;
      }

      missingId = "toolbarTittle";
      AppCompatTextView toolbarTittle = rootView.findViewById(R.id.toolbar_tittle);
      if (toolbarTittle == null) {
        break missingId;
      }

      // Reaching this return means all fifteen lookups succeeded. The cast still throws
      // ClassCastException if bind was called directly on a view that is not a ScrollView.
      return new FragmentPreferencesBinding((ScrollView) rootView, SelectedCity,
          airQualityIndexRadioGroup, buttonCancel, countryRadioGroup, languagesRadioGroup, logo,
          preferencesToolbar, saveSettingsBttn, selectCityBttn, settingsFragment, settingsTittle1,
          settingsTittle2, settingsTittle3, settingsTittle4, toolbarTittle);
    }
    // Reached only through a break, so missingId always holds a name here. The error is a
    // NullPointerException even though nothing was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
