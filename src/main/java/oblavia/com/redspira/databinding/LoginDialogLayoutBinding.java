/*
 * Exposes the views of the login_dialog_layout layout: a LinearLayoutCompat root containing two
 * TextInputEditText fields, two TextInputLayouts and two MaterialButtons. The inflate overloads
 * build the view tree and pass it to bind, which resolves all six children by id in the order
 * email, emailLayout, loginButton, password, passwordButton, passwordLayout. A binding is
 * constructed only when every lookup succeeds; otherwise a NullPointerException names the first
 * absent child.
 */
package oblavia.com.redspira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import oblavia.com.redspira.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LoginDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final MaterialButton passwordButton;

  @NonNull
  public final TextInputLayout passwordLayout;

  private LoginDialogLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputEditText email, @NonNull TextInputLayout emailLayout,
      @NonNull MaterialButton loginButton, @NonNull TextInputEditText password,
      @NonNull MaterialButton passwordButton, @NonNull TextInputLayout passwordLayout) {
    this.rootView = rootView;
    this.email = email;
    this.emailLayout = emailLayout;
    this.loginButton = loginButton;
    this.password = password;
    this.passwordButton = passwordButton;
    this.passwordLayout = passwordLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent; the caller decides where, if anywhere, to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false means a non-null parent only supplies the root's layout params,
    // and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.login_dialog_layout, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so the first missing one can be reported.
    String missingId;
    // If the layout lacked both password and passwordLayout, the check for password runs first and
    // breaks, so the message names password and passwordLayout is never looked up.
    missingId: {
      missingId = "email";
      TextInputEditText email = rootView.findViewById(R.id.email);
      if (email == null) {
        break missingId;
      }

      missingId = "emailLayout";
      TextInputLayout emailLayout = rootView.findViewById(R.id.emailLayout);
      if (emailLayout == null) {
        break missingId;
      }

      missingId = "loginButton";
      MaterialButton loginButton = rootView.findViewById(R.id.loginButton);
      if (loginButton == null) {
        break missingId;
      }

      missingId = "password";
      TextInputEditText password = rootView.findViewById(R.id.password);
      if (password == null) {
        break missingId;
      }

      missingId = "passwordButton";
      MaterialButton passwordButton = rootView.findViewById(R.id.passwordButton);
      if (passwordButton == null) {
        break missingId;
      }

      missingId = "passwordLayout";
      TextInputLayout passwordLayout = rootView.findViewById(R.id.passwordLayout);
      if (passwordLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root; any other root type throws
      // ClassCastException.
      return new LoginDialogLayoutBinding((LinearLayoutCompat) rootView, email, emailLayout,
          loginButton, password, passwordButton, passwordLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
