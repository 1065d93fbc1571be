/*
 * Gives typed access to the header layout, a LinearLayoutCompat root holding a profile name text
 * view and a SimpleDraweeView picture. The inflate overloads build the view tree and pass its root
 * to bind, which can also wrap an existing view. bind checks both children and throws before
 * construction if either one is absent.
 */
package oblavia.com.redspira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import oblavia.com.redspira.R;

import com.facebook.drawee.view.SimpleDraweeView;

public final class HeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView profileName;

  @NonNull
  public final SimpleDraweeView profilePic;

  private HeaderLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView profileName, @NonNull SimpleDraweeView profilePic) {
    this.rootView = rootView;
    this.profileName = profileName;
    this.profilePic = profilePic;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent only provides layout params, and the addView
    // below does the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so the first missing one can be reported.
    String missingId;
    // profileName is checked first, so when both children are absent the message names
    // profileName.
    missingId: {
      missingId = "profileName";
      AppCompatTextView profileName = rootView.findViewById(R.id.profileName);
      if (profileName == null) {
        break missingId;
      }

      missingId = "profilePic";
      SimpleDraweeView profilePic = rootView.findViewById(R.id.profilePic);
      if (profilePic == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast throws ClassCastException if rootView is
      // not a LinearLayoutCompat.
      return new HeaderLayoutBinding((LinearLayoutCompat) rootView, profileName, profilePic);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
