/*
 * Holds direct references to the floating action button and the recycler view of the notification
 * layout, so callers avoid repeated lookups. Both inflate overloads end in bind. bind finds each
 * required view under the root and throws if one is absent; otherwise it builds the binding with
 * final fields. getRoot returns the root ConstraintLayout.
 */
package oblavia.com.redspira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import oblavia.com.redspira.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton floatingButton;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton floatingButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.floatingButton = floatingButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout parameters apply and the root stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters are used. Attaching is left to addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    // Each step writes its name before its lookup, so a break carries that name to the throw. If
    // both views are absent the message reads "Missing required view with ID: floatingButton",
    // since that one is checked first.
    missingId: {
      missingId = "floatingButton";
      FloatingActionButton floatingButton = rootView.findViewById(R.id.floating_button);
      if (floatingButton == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the view passed to bind is not a
      // ConstraintLayout.
      return new FragmentNotificationBinding((ConstraintLayout) rootView, floatingButton,
          recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
