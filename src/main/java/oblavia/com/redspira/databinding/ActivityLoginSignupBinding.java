/*
 * Binds the activity_login_signup layout, a ConstraintLayout root with a login button and a signup
 * button. inflate builds the tree and passes the root to bind. bind finds both buttons by ID, then
 * either returns a binding with both fields set or throws NullPointerException naming the first
 * button not found.
 */
package oblavia.com.redspira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import oblavia.com.redspira.R;

public final class ActivityLoginSignupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final Button signupButton;

  private ActivityLoginSignupBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button loginButton, @NonNull Button signupButton) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.signupButton = signupButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; when attachToParent is true, the addView below does it
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginSignupBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    // Checks login first, then signup. If both are missing, only "loginButton" is reported,
    // because the break skips the second lookup.
    missingId: {
      missingId = "loginButton";
      // The resource ID login_button is reported as loginButton in the error message, and
      // signup_button as signupButton.
      Button loginButton = rootView.findViewById(R.id.login_button);
      if (loginButton == null) {
        break missingId;
      }

      missingId = "signupButton";
      Button signupButton = rootView.findViewById(R.id.signup_button);
      if (signupButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityLoginSignupBinding((ConstraintLayout) rootView, loginButton, signupButton);
    }
    // Only reached through a break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
