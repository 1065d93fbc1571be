/*
 * Binds the activity_login layout, a login form with email and password fields, their
 * TextInputLayout wrappers, a login button, text links, a guideline and two nested
 * ConstraintLayouts. inflate builds the tree and hands the root to bind. bind looks up eleven
 * views by ID in a fixed order and returns a binding only when every one is found. Otherwise it
 * throws NullPointerException naming the first absent view, so no instance ever holds a null
 * field.
 */
package oblavia.com.redspira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import oblavia.com.redspira.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constrainLayoutMain;

  @NonNull
  public final ConstraintLayout constrainLayoutWrappedLogin;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final TextInputEditText loginEmail;

  @NonNull
  public final TextInputEditText loginPassword;

  @NonNull
  public final AppCompatTextView lostPassword;

  @NonNull
  public final TextInputLayout textInputEmail;

  @NonNull
  public final TextInputLayout textInputLayoutPassword;

  @NonNull
  public final AppCompatTextView tvShowHidePassword;

  @NonNull
  public final AppCompatTextView tvSignup;

  /**
   * Private, so bind is the only way to get an instance; every argument has already passed a null
   * check there.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constrainLayoutMain,
      @NonNull ConstraintLayout constrainLayoutWrappedLogin, @NonNull Guideline guideline,
      @NonNull AppCompatButton loginButton, @NonNull TextInputEditText loginEmail,
      @NonNull TextInputEditText loginPassword, @NonNull AppCompatTextView lostPassword,
      @NonNull TextInputLayout textInputEmail, @NonNull TextInputLayout textInputLayoutPassword,
      @NonNull AppCompatTextView tvShowHidePassword, @NonNull AppCompatTextView tvSignup) {
    this.rootView = rootView;
    this.constrainLayoutMain = constrainLayoutMain;
    this.constrainLayoutWrappedLogin = constrainLayoutWrappedLogin;
    this.guideline = guideline;
    this.loginButton = loginButton;
    this.loginEmail = loginEmail;
    this.loginPassword = loginPassword;
    this.lostPassword = lostPassword;
    this.textInputEmail = textInputEmail;
    this.textInputLayoutPassword = textInputLayoutPassword;
    this.tvShowHidePassword = tvShowHidePassword;
    this.tvSignup = tvSignup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached by the inflater; parent, which may be null, is used only for layout
    // params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Manual attach after inflation, so a true flag with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    // Each name is assigned before its lookup, so a break leaves the name of the view that failed.
    // Later lookups are skipped, which means only one missing view is reported per call.
    missingId: {
      missingId = "constrainLayoutMain";
      ConstraintLayout constrainLayoutMain = rootView.findViewById(R.id.constrainLayoutMain);
      if (constrainLayoutMain == null) {
        break missingId;
      }

      missingId = "constrainLayoutWrappedLogin";
      ConstraintLayout constrainLayoutWrappedLogin =
          rootView.findViewById(R.id.constrainLayoutWrappedLogin);
      if (constrainLayoutWrappedLogin == null) {
        break missingId;
      }

      missingId = "guideline";
      Guideline guideline = rootView.findViewById(R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      missingId = "loginButton";
      // The resource ID is snake_case while the field and message use camelCase. If login_button
      // is absent, the message reads "Missing required view with ID: loginButton", not the
      // resource name.
      AppCompatButton loginButton = rootView.findViewById(R.id.login_button);
      if (loginButton == null) {
        break missingId;
      }

      missingId = "loginEmail";
      // Same naming split: R.id.login_email is reported as loginEmail.
      TextInputEditText loginEmail = rootView.findViewById(R.id.login_email);
      if (loginEmail == null) {
        break missingId;
      }

      missingId = "loginPassword";
      TextInputEditText loginPassword = rootView.findViewById(R.id.login_password);
      if (loginPassword == null) {
        break missingId;
      }

      missingId = "lostPassword";
      // R.id.lost_password is reported as lostPassword.
      AppCompatTextView lostPassword = rootView.findViewById(R.id.lost_password);
      if (lostPassword == null) {
        break missingId;
      }

      missingId = "textInputEmail";
      TextInputLayout textInputEmail = rootView.findViewById(R.id.textInputEmail);
      if (textInputEmail == null) {
        break missingId;
      }

      missingId = "textInputLayoutPassword";
      TextInputLayout textInputLayoutPassword = rootView.findViewById(R.id.textInputLayoutPassword);
      if (textInputLayoutPassword == null) {
        break missingId;
      }

      missingId = "tvShowHidePassword";
      AppCompatTextView tvShowHidePassword = rootView.findViewById(R.id.tvShowHidePassword);
      if (tvShowHidePassword == null) {
        break missingId;
      }

      missingId = "tvSignup";
      AppCompatTextView tvSignup = rootView.findViewById(R.id.tvSignup);
      if (tvSignup == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root cast throws ClassCastException if
      // the layout's top view is not a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, constrainLayoutMain,
          constrainLayoutWrappedLogin, guideline, loginButton, loginEmail, loginPassword,
          lostPassword, textInputEmail, textInputLayoutPassword, tvShowHidePassword, tvSignup);
    }
    // Reachable only by a break, so missingId holds a name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
