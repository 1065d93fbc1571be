/*
 * Looks up the recover-password screen's toolbar, email field and send button in a view hierarchy
 * and stores them in the activity's fields. unbind clears those fields again. One instance binds
 * one activity, and unbind may run only once.
 */
package oblavia.com.redspira.ui.login_signup.recover_password;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import oblavia.com.redspira.R;

import com.google.android.material.textfield.TextInputEditText;

public class RecoverPasswordActivity_ViewBinding implements Unbinder {
  private RecoverPasswordActivity target;

  @UiThread
  public RecoverPasswordActivity_ViewBinding(RecoverPasswordActivity target) {
    // Uses the window's decor view as the root, so the lookups cover everything the activity has
    // set as its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecoverPasswordActivity_ViewBinding(RecoverPasswordActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextInputEditText.class);
    target.recover_password_button = Utils.findRequiredViewAsType(source, R.id.recover_password_button, "field 'recover_password_button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecoverPasswordActivity target = this.target;
    // A second call throws instead of passing silently, because the first call sets target to null
    // just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.email = null;
    target.recover_password_button = null;
  }
}
