/*
 * Wraps the logout layout, exposing its ConstraintLayout root, a button and a title text view.
 * inflate inflates it and calls bind, which finds both views and throws NullPointerException
 * naming the first one missing.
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
import androidx.viewbinding.ViewBinding;

import oblavia.com.redspira.R;

public final class FragmentLogoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton logoutButton;

  @NonNull
  public final AppCompatTextView logoutTitle;

  private FragmentLogoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton logoutButton, @NonNull AppCompatTextView logoutTitle) {
    this.rootView = rootView;
    this.logoutButton = logoutButton;
    this.logoutTitle = logoutTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the result as the layout root; the manual addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogoutBinding bind(@NonNull View rootView) {
    int id;
    // Field name of the first required view that is missing.
    String missingId;
    // The resource ids use snake case while missingId holds field names; e.g. a missing
    // R.id.logout_button is reported as "logoutButton".
    missingId: {
      id = R.id.logout_button;
      missingId = "logoutButton";
      AppCompatButton logoutButton = rootView.findViewById(id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.logout_title;
      missingId = "logoutTitle";
      AppCompatTextView logoutTitle = rootView.findViewById(id);
      if (logoutTitle == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, otherwise ClassCastException.
      return new FragmentLogoutBinding((ConstraintLayout) rootView, logoutButton, logoutTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
