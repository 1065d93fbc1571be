/*
 * Binds the reminder layout, rooted in a CoordinatorLayout. Its views include a nested scroll
 * view, a frame layout, a description ConstraintLayout, a recycler view for reminders, an
 * empty-list text, and title, description and zone-name texts. The inflate overloads build the
 * tree and pass it to bind. bind resolves the eight children in declaration order and either
 * throws naming the first absent one or returns the filled binding. Every field is final and
 * non-null once construction succeeds.
 */
package oblavia.com.redspira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import oblavia.com.redspira.R;

public final class FragmentReminderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout frameLayout3;

  /**
   * Typed as ConstraintLayout, so bind needs the view under R.id.frameLayoutDescription to be a
   * ConstraintLayout or a subclass of it.
   */
  @NonNull
  public final ConstraintLayout frameLayoutDescription;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerViewRemainders;

  /**
   * Required like every other field, so the layout must always contain it. bind sets no
   * visibility; it only checks that the view exists.
   */
  @NonNull
  public final AppCompatTextView remindersEmpty;

  @NonNull
  public final AppCompatTextView tvMainDescription;

  @NonNull
  public final AppCompatTextView tvMainTitle;

  @NonNull
  public final AppCompatTextView zoneName;

  private FragmentReminderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout frameLayout3, @NonNull ConstraintLayout frameLayoutDescription,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerViewRemainders,
      @NonNull AppCompatTextView remindersEmpty, @NonNull AppCompatTextView tvMainDescription,
      @NonNull AppCompatTextView tvMainTitle, @NonNull AppCompatTextView zoneName) {
    this.rootView = rootView;
    this.frameLayout3 = frameLayout3;
    this.frameLayoutDescription = frameLayoutDescription;
    this.nestedScrollView = nestedScrollView;
    this.recyclerViewRemainders = recyclerViewRemainders;
    this.remindersEmpty = remindersEmpty;
    this.tvMainDescription = tvMainDescription;
    this.tvMainTitle = tvMainTitle;
    this.zoneName = zoneName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root keeps default layout parameters until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the result is the CoordinatorLayout root itself. The
    // optional addView after it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReminderBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    // Lookups follow declaration order with missingId set first. If nestedScrollView and zoneName
    // are both absent, the exception names nestedScrollView, the earlier of the two.
    missingId: {
      missingId = "frameLayout3";
      FrameLayout frameLayout3 = rootView.findViewById(R.id.frameLayout3);
      if (frameLayout3 == null) {
        break missingId;
      }

      missingId = "frameLayoutDescription";
      ConstraintLayout frameLayoutDescription = rootView.findViewById(R.id.frameLayoutDescription);
      if (frameLayoutDescription == null) {
        break missingId;
      }

      missingId = "nestedScrollView";
      NestedScrollView nestedScrollView = rootView.findViewById(R.id.nestedScrollView);
      if (nestedScrollView == null) {
        break missingId;
      }

      missingId = "recyclerViewRemainders";
      RecyclerView recyclerViewRemainders = rootView.findViewById(R.id.recyclerViewRemainders);
      if (recyclerViewRemainders == null) {
        break missingId;
      }

      missingId = "remindersEmpty";
      AppCompatTextView remindersEmpty = rootView.findViewById(R.id.remindersEmpty);
      if (remindersEmpty == null) {
        break missingId;
      }

      missingId = "tvMainDescription";
      AppCompatTextView tvMainDescription = rootView.findViewById(R.id.tvMainDescription);
      if (tvMainDescription == null) {
        break missingId;
      }

      missingId = "tvMainTitle";
      AppCompatTextView tvMainTitle = rootView.findViewById(R.id.tvMainTitle);
      if (tvMainTitle == null) {
        break missingId;
      }

      missingId = "zoneName";
      AppCompatTextView zoneName = rootView.findViewById(R.id.zoneName);
      if (zoneName == null) {
        break missingId;
      }

      // All eight lookups passed. This cast throws ClassCastException when bind is handed a view
      // that is not a CoordinatorLayout.
      return new FragmentReminderBinding((CoordinatorLayout) rootView, frameLayout3,
          frameLayoutDescription, nestedScrollView, recyclerViewRemainders, remindersEmpty,
          tvMainDescription, tvMainTitle, zoneName);
    }
    // Only a break reaches this point, so missingId always names a view; the error is raised as a
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
