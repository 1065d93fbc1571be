/*
 * Fills each bound field of a profile fragment from the inflated view, looking up every view by id
 * and expected type, and sets all those fields back to null on unbind. A view that is missing or
 * of the wrong type fails the lookup with a message naming the field.
 */
package oblavia.com.redspira.ui.profile;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import oblavia.com.redspira.R;

import com.google.android.material.button.MaterialButton;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected and refused.
   */
  private ProfileFragment target;

  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    target.loginButton = Utils.findRequiredViewAsType(source, R.id.profileLoginButton, "field 'loginButton'", MaterialButton.class);
    target.signUpButton = Utils.findRequiredViewAsType(source, R.id.profileSignUpButton, "field 'signUpButton'", MaterialButton.class);
    target.profileCompleteName = Utils.findRequiredViewAsType(source, R.id.profileCompleteName, "field 'profileCompleteName'", TextView.class);
    target.profileEmail = Utils.findRequiredViewAsType(source, R.id.profileEmail, "field 'profileEmail'", TextView.class);
    target.editPreferencesButton = Utils.findRequiredViewAsType(source, R.id.edit_preferences, "field 'editPreferencesButton'", ImageButton.class);
    target.language = Utils.findRequiredViewAsType(source, R.id.languageItem, "field 'language'", TextView.class);
    target.airQuality = Utils.findRequiredViewAsType(source, R.id.airQualityIndexItem, "field 'airQuality'", TextView.class);
    target.country = Utils.findRequiredViewAsType(source, R.id.countryItem, "field 'country'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.cityItem, "field 'city'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views of the unbound layout.
    target.loginButton = null;
    target.signUpButton = null;
    target.profileCompleteName = null;
    target.profileEmail = null;
    target.editPreferencesButton = null;
    target.language = null;
    target.airQuality = null;
    target.country = null;
    target.city = null;
  }
}
