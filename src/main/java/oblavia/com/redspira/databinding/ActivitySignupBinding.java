/*
 * Binds the sign-up layout to final fields: five TextInputEditText views, five TextInputLayout
 * views, two AppCompatTextView views, a Toolbar and an AppCompatButton. inflate builds the
 * hierarchy from R.layout.activity_signup and passes its root to bind, which can also be applied
 * to an existing view. bind checks the fourteen children one at a time and throws on the first one
 * missing, so a partly filled instance is never returned.
 */
package oblavia.com.redspira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import oblavia.com.redspira.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivitySignupBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts its argument to ConstraintLayout, so the layout's root must be
   * of that type or bind fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton signupButton;

  @NonNull
  public final TextInputEditText signupConfirmPassword;

  @NonNull
  public final TextInputEditText signupEmail;

  @NonNull
  public final TextInputEditText signupLastname;

  @NonNull
  public final TextInputEditText signupName;

  @NonNull
  public final TextInputEditText signupPassword;

  @NonNull
  public final TextInputLayout textInputLayoutConfirmPassword;

  @NonNull
  public final TextInputLayout textInputLayoutEmail;

  @NonNull
  public final TextInputLayout textInputLayoutFullName;

  @NonNull
  public final TextInputLayout textInputLayoutName;

  @NonNull
  public final TextInputLayout textInputLayoutPassword;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvShowHideConfirmPassword;

  @NonNull
  public final AppCompatTextView tvShowHidePassword;

  /**
   * The five TextInputEditText parameters share one type, and so do the five TextInputLayout
   * parameters. A swapped argument in the call from bind would still compile and silently bind the
   * wrong view, so that call must keep the alphabetical order the fields use.
   */
  private ActivitySignupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton signupButton,
      @NonNull TextInputEditText signupConfirmPassword,
      @NonNull TextInputEditText signupEmail,
      @NonNull TextInputEditText signupLastname,
      @NonNull TextInputEditText signupName,
      @NonNull TextInputEditText signupPassword,
      @NonNull TextInputLayout textInputLayoutConfirmPassword,
      @NonNull TextInputLayout textInputLayoutEmail,
      @NonNull TextInputLayout textInputLayoutFullName,
      @NonNull TextInputLayout textInputLayoutName,
      @NonNull TextInputLayout textInputLayoutPassword, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvShowHideConfirmPassword,
      @NonNull AppCompatTextView tvShowHidePassword) {
    this.rootView = rootView;
    this.signupButton = signupButton;
    this.signupConfirmPassword = signupConfirmPassword;
    this.signupEmail = signupEmail;
    this.signupLastname = signupLastname;
    this.signupName = signupName;
    this.signupPassword = signupPassword;
    this.textInputLayoutConfirmPassword = textInputLayoutConfirmPassword;
    this.textInputLayoutEmail = textInputLayoutEmail;
    this.textInputLayoutFullName = textInputLayoutFullName;
    this.textInputLayoutName = textInputLayoutName;
    this.textInputLayoutPassword = textInputLayoutPassword;
    this.toolbar = toolbar;
    this.tvShowHideConfirmPassword = tvShowHideConfirmPassword;
    this.tvShowHidePassword = tvShowHidePassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without container layout params;
   * equivalent to inflate(inflater, null, false).
   */
  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent but never lets the inflater attach. When attachToParent is true the
   * root is added with addView afterwards, which requires parent to be non-null.
   */
  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    int id;
    // Name of the first required view that could not be found
    String missingId;
    // Labeled block: every step sets id and missingId before calling findViewById, so any break
    // leaves missingId pointing at the view that failed. Steps run in field-name order and stop at
    // the first gap, so later views are not looked up.
    missingId: {
      // Resource IDs do not always match field names: this one is signup_button, while the error
      // message uses the field name signupButton.
      id = R.id.signup_button;
      missingId = "signupButton";
      AppCompatButton signupButton = rootView.findViewById(id);
      if (signupButton == null) {
        break missingId;
      }

      id = R.id.signupConfirmPassword;
      missingId = "signupConfirmPassword";
      TextInputEditText signupConfirmPassword = rootView.findViewById(id);
      if (signupConfirmPassword == null) {
        break missingId;
      }

      // If the signup_email view is missing, the exception reads "Missing required view with ID:
      // signupEmail", naming the field rather than the resource.
      id = R.id.signup_email;
      missingId = "signupEmail";
      TextInputEditText signupEmail = rootView.findViewById(id);
      if (signupEmail == null) {
        break missingId;
      }

      id = R.id.signup_lastname;
      missingId = "signupLastname";
      TextInputEditText signupLastname = rootView.findViewById(id);
      if (signupLastname == null) {
        break missingId;
      }

      id = R.id.signup_name;
      missingId = "signupName";
      TextInputEditText signupName = rootView.findViewById(id);
      if (signupName == null) {
        break missingId;
      }

      id = R.id.signup_password;
      missingId = "signupPassword";
      TextInputEditText signupPassword = rootView.findViewById(id);
      if (signupPassword == null) {
        break missingId;
      }

      id = R.id.textInputLayoutConfirmPassword;
      missingId = "textInputLayoutConfirmPassword";
      TextInputLayout textInputLayoutConfirmPassword = rootView.findViewById(id);
      if (textInputLayoutConfirmPassword == null) {
        break missingId;
      }

      id = R.id.textInputLayoutEmail;
      missingId = "textInputLayoutEmail";
      TextInputLayout textInputLayoutEmail = rootView.findViewById(id);
      if (textInputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.textInputLayoutFullName;
      missingId = "textInputLayoutFullName";
      TextInputLayout textInputLayoutFullName = rootView.findViewById(id);
      if (textInputLayoutFullName == null) {
        break missingId;
      }

      id = R.id.textInputLayoutName;
      missingId = "textInputLayoutName";
      TextInputLayout textInputLayoutName = rootView.findViewById(id);
      if (textInputLayoutName == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPassword;
      missingId = "textInputLayoutPassword";
      TextInputLayout textInputLayoutPassword = rootView.findViewById(id);
      if (textInputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvShowHideConfirmPassword;
      missingId = "tvShowHideConfirmPassword";
      AppCompatTextView tvShowHideConfirmPassword = rootView.findViewById(id);
      if (tvShowHideConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tvShowHidePassword;
      missingId = "tvShowHidePassword";
      AppCompatTextView tvShowHidePassword = rootView.findViewById(id);
      if (tvShowHidePassword == null) {
        break missingId;
      }

      // Only reached once all fourteen lookups returned non-null views; the arguments follow the
      // constructor's parameter order exactly.
      return new ActivitySignupBinding((ConstraintLayout) rootView, signupButton,
          signupConfirmPassword, signupEmail, signupLastname, signupName, signupPassword,
          textInputLayoutConfirmPassword, textInputLayoutEmail, textInputLayoutFullName,
          textInputLayoutName, textInputLayoutPassword, toolbar, tvShowHideConfirmPassword,
          tvShowHidePassword);
    }
    // Reached only through a break, with missingId set by the step that failed. findViewById
    // matches rootView and its descendants, so each view may be nested at any depth.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
