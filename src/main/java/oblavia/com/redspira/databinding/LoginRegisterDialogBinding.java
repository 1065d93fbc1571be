/*
 * Binds the login_register_dialog layout, a ConstraintLayout root with two MaterialButtons and two
 * text views, and exposes them as final fields. inflate builds the view tree and passes its root
 * to bind, which resolves the four children and constructs the binding only when all are found.
 * Any absent child ends bind with a NullPointerException naming it.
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

import com.google.android.material.button.MaterialButton;

public final class LoginRegisterDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final AppCompatTextView loginMessage;

  @NonNull
  public final MaterialButton loginRegisterButton;

  @NonNull
  public final AppCompatTextView loginTitle;

  private LoginRegisterDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton loginButton, @NonNull AppCompatTextView loginMessage,
      @NonNull MaterialButton loginRegisterButton, @NonNull AppCompatTextView loginTitle) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.loginMessage = loginMessage;
    this.loginRegisterButton = loginRegisterButton;
    this.loginTitle = loginTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginRegisterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent; the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginRegisterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only contributes layout params, with
    // attaching left to addView below.
    View root = inflater.inflate(R.layout.login_register_dialog, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginRegisterDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so the first missing one can be reported.
    String missingId;
    missingId: {
      // The recorded name is the camelCase field name, while the lookup uses the snake_case id
      // R.id.login_button, so the exception text does not match the resource id spelling; the same
      // holds for the other three lookups.
      missingId = "loginButton";
      MaterialButton loginButton = rootView.findViewById(R.id.login_button);
      if (loginButton == null) {
        break missingId;
      }

      missingId = "loginMessage";
      AppCompatTextView loginMessage = rootView.findViewById(R.id.login_message);
      if (loginMessage == null) {
        break missingId;
      }

      missingId = "loginRegisterButton";
      MaterialButton loginRegisterButton = rootView.findViewById(R.id.login_register_button);
      if (loginRegisterButton == null) {
        break missingId;
      }

      missingId = "loginTitle";
      AppCompatTextView loginTitle = rootView.findViewById(R.id.login_title);
      if (loginTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LoginRegisterDialogBinding((ConstraintLayout) rootView, loginButton, loginMessage,
          loginRegisterButton, loginTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
