/*
 * Finds the sign-up screen's views by id, assigns them to SignupActivity's fields, and wires both
 * show/hide toggles to onShowHidePasswordClicked. unbind reverses every assignment and removes
 * those two listeners. The toggle views are also kept in fields of this class, because unbind must
 * still reach them after the activity's fields are nulled.
 */
package oblavia.com.redspira.ui.login_signup.signup;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import oblavia.com.redspira.R;

import com.google.android.material.textfield.TextInputEditText;

public class SignupActivity_ViewBinding implements Unbinder {
  private SignupActivity target;

  /**
   * Kept so unbind can remove the click listener from the confirmation toggle; passwordView does
   * the same for the password toggle.
   */
  private View confirmPasswordView;

  private View passwordView;

  @UiThread
  public SignupActivity_ViewBinding(SignupActivity target) {
    // With the decor view as the root, the lookups reach every view the activity has set as its
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignupActivity_ViewBinding(final SignupActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are split so the same View can also receive a listener. A missing id
    // or a wrong type throws, with the quoted description in the message.
    view = Utils.findRequiredView(source, R.id.tvShowHideConfirmPassword, "field 'tvShowHideConfirmPassword' and method 'onShowHidePasswordClicked'");
    target.tvShowHideConfirmPassword = Utils.castView(view, R.id.tvShowHideConfirmPassword, "field 'tvShowHideConfirmPassword'", AppCompatTextView.class);
    confirmPasswordView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a quick double tap does not flip the toggle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onShowHidePasswordClicked(clicked);
      }
    });
    target.signupConfirmPassword = Utils.findRequiredViewAsType(source, R.id.signupConfirmPassword, "field 'signupConfirmPassword'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.tvShowHidePassword, "field 'tvShowHidePassword' and method 'onShowHidePasswordClicked'");
    target.tvShowHidePassword = Utils.castView(view, R.id.tvShowHidePassword, "field 'tvShowHidePassword'", AppCompatTextView.class);
    passwordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onShowHidePasswordClicked(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.signupButton = Utils.findRequiredViewAsType(source, R.id.signup_button, "field 'signupButton'", Button.class);
    target.signupPassword = Utils.findRequiredViewAsType(source, R.id.signup_password, "field 'signupPassword'", TextInputEditText.class);
    target.signupEmail = Utils.findRequiredViewAsType(source, R.id.signup_email, "field 'signupEmail'", TextInputEditText.class);
    target.signupName = Utils.findRequiredViewAsType(source, R.id.signup_name, "field 'signupName'", TextInputEditText.class);
    target.signupLastName = Utils.findRequiredViewAsType(source, R.id.signup_lastname, "field 'signupLastName'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignupActivity target = this.target;
    // Throws on a second call, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShowHideConfirmPassword = null;
    target.signupConfirmPassword = null;
    target.tvShowHidePassword = null;
    target.toolbar = null;
    target.signupButton = null;
    target.signupPassword = null;
    target.signupEmail = null;
    target.signupName = null;
    target.signupLastName = null;

    // Removing the listeners stops the toggle views from calling back into the activity after
    // unbinding.
    confirmPasswordView.setOnClickListener(null);
    confirmPasswordView = null;
    passwordView.setOnClickListener(null);
    passwordView = null;
  }
}
