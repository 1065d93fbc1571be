/*
 * Wraps the profile header layout, a ConstraintLayout root with an image view, name and email text
 * views, and login and sign-up buttons, and hands those views to callers as final fields. inflate
 * builds the view tree from R.layout.header_profile_layout and passes its root to bind, while bind
 * can also be called directly on a view that already exists. bind checks the five children in a
 * fixed order and either constructs the binding with all of them or throws a NullPointerException
 * naming the first one it could not find.
 */
package oblavia.com.redspira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import oblavia.com.redspira.R;

import com.google.android.material.button.MaterialButton;

public final class HeaderProfileLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatTextView profileCompleteName;

  @NonNull
  public final AppCompatTextView profileEmail;

  @NonNull
  public final MaterialButton profileLoginButton;

  @NonNull
  public final MaterialButton profileSignUpButton;

  private HeaderProfileLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView,
      @NonNull AppCompatTextView profileCompleteName, @NonNull AppCompatTextView profileEmail,
      @NonNull MaterialButton profileLoginButton, @NonNull MaterialButton profileSignUpButton) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.profileCompleteName = profileCompleteName;
    this.profileEmail = profileEmail;
    this.profileLoginButton = profileLoginButton;
    this.profileSignUpButton = profileSignUpButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is detached; the caller must place getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets a non-null parent supply layout params, and attaching is
    // left to the explicit addView.
    View root = inflater.inflate(R.layout.header_profile_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is invoked on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderProfileLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so the first missing one can be reported.
    String missingId;
    // Lookups run in field order, so if profileEmail and profileSignUpButton are both missing, the
    // third check breaks first and the exception text is "Missing required view with ID:
    // profileEmail".
    missingId: {
      missingId = "appCompatImageView";
      AppCompatImageView appCompatImageView = rootView.findViewById(R.id.appCompatImageView);
      if (appCompatImageView == null) {
        break missingId;
      }

      missingId = "profileCompleteName";
      AppCompatTextView profileCompleteName = rootView.findViewById(R.id.profileCompleteName);
      if (profileCompleteName == null) {
        break missingId;
      }

      missingId = "profileEmail";
      AppCompatTextView profileEmail = rootView.findViewById(R.id.profileEmail);
      if (profileEmail == null) {
        break missingId;
      }

      missingId = "profileLoginButton";
      MaterialButton profileLoginButton = rootView.findViewById(R.id.profileLoginButton);
      if (profileLoginButton == null) {
        break missingId;
      }

      missingId = "profileSignUpButton";
      MaterialButton profileSignUpButton = rootView.findViewById(R.id.profileSignUpButton);
      if (profileSignUpButton == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and otherwise throws
      // ClassCastException instead of the named error.
      return new HeaderProfileLayoutBinding((ConstraintLayout) rootView, appCompatImageView,
          profileCompleteName, profileEmail, profileLoginButton, profileSignUpButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
