/*
 * Binds the activity_recover_password layout: an email field in its TextInputLayout, a recover
 * button, a text view, a guideline and a toolbar under a ConstraintLayout root. inflate builds the
 * view tree and passes its root to bind. bind looks up six views by ID in a fixed order and
 * constructs the binding only when each is found. Otherwise it throws NullPointerException naming
 * the first absent view, so a returned binding never holds a null field.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import oblavia.com.redspira.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityRecoverPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final AppCompatButton recoverPasswordButton;

  @NonNull
  public final TextInputLayout textInputEmail;

  @NonNull
  public final AppCompatTextView textView11;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind calls it only after all six lookups return non-null views.
   */
  private ActivityRecoverPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText email, @NonNull Guideline guideline2,
      @NonNull AppCompatButton recoverPasswordButton, @NonNull TextInputLayout textInputEmail,
      @NonNull AppCompatTextView textView11, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.email = email;
    this.guideline2 = guideline2;
    this.recoverPasswordButton = recoverPasswordButton;
    this.textInputEmail = textInputEmail;
    this.textView11 = textView11;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; parent is used for layout params and may be null
    // unless attachToParent is true.
    View root = inflater.inflate(R.layout.activity_recover_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecoverPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    // missingId tracks the current lookup, so a break exits with that name and skips the remaining
    // lookups. For example, a missing guideline2 stops the search before recoverPasswordButton is
    // tried.
    missingId: {
      missingId = "email";
      // The email field is looked up directly by its own ID, separately from its TextInputLayout
      // wrapper below.
      TextInputEditText email = rootView.findViewById(R.id.email);
      if (email == null) {
        break missingId;
      }

      missingId = "guideline2";
      Guideline guideline2 = rootView.findViewById(R.id.guideline2);
      if (guideline2 == null) {
        break missingId;
      }

      missingId = "recoverPasswordButton";
      // The resource recover_password_button is reported as recoverPasswordButton if absent.
      AppCompatButton recoverPasswordButton = rootView.findViewById(R.id.recover_password_button);
      if (recoverPasswordButton == null) {
        break missingId;
      }

      missingId = "textInputEmail";
      TextInputLayout textInputEmail = rootView.findViewById(R.id.textInputEmail);
      if (textInputEmail == null) {
        break missingId;
      }

      missingId = "textView11";
      // Required like the others; a layout without textView11 makes bind throw even though every
      // other view exists.
      AppCompatTextView textView11 = rootView.findViewById(R.id.textView11);
      if (textView11 == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ActivityRecoverPasswordBinding((ConstraintLayout) rootView, email, guideline2,
          recoverPasswordButton, textInputEmail, textView11, toolbar);
    }
    // Only reachable through a break, so missingId holds the failing name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
