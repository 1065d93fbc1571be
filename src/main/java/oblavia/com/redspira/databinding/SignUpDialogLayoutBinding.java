/*
 * Gives typed access to the views of the sign_up_dialog_layout layout: a LinearLayoutCompat root
 * holding five text inputs, each paired with its TextInputLayout, and one MaterialButton. Both
 * inflate methods pass the inflated root to bind. bind finds the eleven children by id and builds
 * the instance through the private constructor, or throws on the first one absent. Since every
 * field is final and non-null, callers read values and set errors through the fields without
 * further lookups.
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

public final class SignUpDialogLayoutBinding
  implements ViewBinding
{
  /**
   * Unlike the card layouts, the root here is a LinearLayoutCompat, and getRoot returns it with
   * that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each edit text has its own layout field found by a separate id, so the binding does not rely
   * on one being nested in the other.
   */
  @NonNull
  public final TextInputEditText confirmPassword;

  @NonNull
  public final TextInputLayout confirmPasswordLayout;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText lastName;

  @NonNull
  public final TextInputLayout lastNameLayout;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordLayout;

  /**
   * Private, so bind is the only source of instances, and every argument has already been checked
   * for null.
   */
  private SignUpDialogLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputEditText confirmPassword,
      @NonNull TextInputLayout confirmPasswordLayout, @NonNull TextInputEditText email,
      @NonNull TextInputLayout emailLayout, @NonNull TextInputEditText lastName,
      @NonNull TextInputLayout lastNameLayout, @NonNull MaterialButton loginButton,
      @NonNull TextInputEditText name, @NonNull TextInputLayout nameLayout,
      @NonNull TextInputEditText password, @NonNull TextInputLayout passwordLayout) {
    this.rootView = rootView;
    this.confirmPassword = confirmPassword;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.email = email;
    this.emailLayout = emailLayout;
    this.lastName = lastName;
    this.lastNameLayout = lastNameLayout;
    this.loginButton = loginButton;
    this.name = name;
    this.nameLayout = nameLayout;
    this.password = password;
    this.passwordLayout = passwordLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is returned unattached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout parameters; the view is
    // added below when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.sign_up_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing child throws with the root already in parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayoutCompat because of the final cast; any other root type
   * raises ClassCastException.
   */
  @NonNull
  public static SignUpDialogLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its field name for the error message.
    int id;
    String missingId;
    missingId: {
      // Lookups follow alphabetical order of field name, so confirmPassword is checked first and
      // passwordLayout last; with both email and password missing only email is reported.
      id = R.id.confirmPassword;
      TextInputEditText confirmPassword = rootView.findViewById(id);
      if (confirmPassword == null) {
        missingId = "confirmPassword";
        break missingId;
      }

      id = R.id.confirmPasswordLayout;
      TextInputLayout confirmPasswordLayout = rootView.findViewById(id);
      if (confirmPasswordLayout == null) {
        missingId = "confirmPasswordLayout";
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = rootView.findViewById(id);
      if (email == null) {
        missingId = "email";
        break missingId;
      }

      id = R.id.emailLayout;
      TextInputLayout emailLayout = rootView.findViewById(id);
      if (emailLayout == null) {
        missingId = "emailLayout";
        break missingId;
      }

      id = R.id.lastName;
      TextInputEditText lastName = rootView.findViewById(id);
      if (lastName == null) {
        missingId = "lastName";
        break missingId;
      }

      id = R.id.lastNameLayout;
      TextInputLayout lastNameLayout = rootView.findViewById(id);
      if (lastNameLayout == null) {
        missingId = "lastNameLayout";
        break missingId;
      }

      id = R.id.loginButton;
      MaterialButton loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        missingId = "loginButton";
        break missingId;
      }

      // R.id.name is also used by ReportItemBinding; the lookup searches only this rootView, so
      // the two layouts do not clash.
      id = R.id.name;
      TextInputEditText name = rootView.findViewById(id);
      if (name == null) {
        missingId = "name";
        break missingId;
      }

      id = R.id.nameLayout;
      TextInputLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        missingId = "nameLayout";
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = rootView.findViewById(id);
      if (password == null) {
        missingId = "password";
        break missingId;
      }

      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = rootView.findViewById(id);
      if (passwordLayout == null) {
        missingId = "passwordLayout";
        break missingId;
      }

      // Reached only when all eleven lookups found a view.
      return new SignUpDialogLayoutBinding((LinearLayoutCompat) rootView, confirmPassword,
          confirmPasswordLayout, email, emailLayout, lastName, lastNameLayout, loginButton, name,
          nameLayout, password, passwordLayout);
    }
    // Reached only through a break; a layout without nameLayout gives "Missing required view with
    // ID: nameLayout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
