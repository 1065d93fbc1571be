/*
 * Binds the preferences fragment's views to its fields. The constructor looks up each required
 * view in the given root by resource id and assigns it to the matching field of the fragment, and
 * unbind clears those fields again. The only state is the target reference, which is kept between
 * the two calls, so each binding can be unbound once.
 */
package oblavia.com.redspira.ui.preferences;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import oblavia.com.redspira.R;

public class PreferencesFragment_ViewBinding implements Unbinder {
  private PreferencesFragment target;

  /**
   * ButterKnife's findRequiredViewAsType throws if an id is absent from source or the view has a
   * different type, and the quoted field name only labels that error message.
   */
  public PreferencesFragment_ViewBinding(PreferencesFragment target, View source) {
    this.target = target;

    target.langugagesRadioGroup = Utils.findRequiredViewAsType(source, R.id.languagesRadioGroup, "field 'langugagesRadioGroup'", RadioGroup.class);
    target.airQualityIndexRadioGroup = Utils.findRequiredViewAsType(source, R.id.airQualityIndexRadioGroup, "field 'airQualityIndexRadioGroup'", RadioGroup.class);
    target.countryRadioGroup = Utils.findRequiredViewAsType(source, R.id.countryRadioGroup, "field 'countryRadioGroup'", RadioGroup.class);
    target.citySettings = Utils.findRequiredViewAsType(source, R.id.settings_tittle4, "field 'citySettings'", TextView.class);
    target.selectCityButton = Utils.findRequiredViewAsType(source, R.id.select_city_bttn, "field 'selectCityButton'", Button.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save_settings_bttn, "field 'save'", Button.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'cancel'", Button.class);
  }

  @Override
  public void unbind() {
    // The target is copied and the field is nulled before the views are cleared, so a second
    // unbind hits the null check and throws IllegalStateException.
    PreferencesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.langugagesRadioGroup = null;
    target.airQualityIndexRadioGroup = null;
    target.countryRadioGroup = null;
    target.citySettings = null;
    target.selectCityButton = null;
    target.save = null;
    target.cancel = null;
  }
}
