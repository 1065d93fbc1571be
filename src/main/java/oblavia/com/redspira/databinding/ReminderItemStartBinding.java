/*
 * Gives typed access to the views of the reminder_item_start layout: a card root holding a
 * reminder hour, a zone name, an active switch, two linear layouts and one text view per weekday.
 * Callers either inflate the layout through one of the two inflate methods or pass an already
 * inflated view to bind. Both routes end in bind, which looks up every child view and builds the
 * instance through the private constructor. Once built, every public field is final and non-null,
 * so callers read the views directly with no further lookups or null checks.
 */
package oblavia.com.redspira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import oblavia.com.redspira.R;

import com.google.android.material.card.MaterialCardView;

public final class ReminderItemStartBinding
  implements ViewBinding
{
  /**
   * Private so the root is reached only through getRoot, which returns it typed as
   * MaterialCardView; it is the same object that was passed to bind.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Found through R.id.card_view; findViewById also tests the view it is called on, so this may be
   * the root itself if the root carries that id.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final FrameLayout frameLayoutReminderHour;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final LinearLayoutCompat linearLayoutDivider;

  @NonNull
  public final SwitchCompat switchReminderActive;

  @NonNull
  public final AppCompatTextView tvFriday;

  @NonNull
  public final AppCompatTextView tvMonday;

  @NonNull
  public final AppCompatTextView tvReminderHour;

  @NonNull
  public final AppCompatTextView tvReminderZoneName;

  @NonNull
  public final AppCompatTextView tvSaturday;

  @NonNull
  public final AppCompatTextView tvSunday;

  @NonNull
  public final AppCompatTextView tvThursday;

  @NonNull
  public final AppCompatTextView tvTuesday;

  @NonNull
  public final AppCompatTextView tvWednesday;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed a
   * null check there.
   */
  private ReminderItemStartBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView,
      @NonNull FrameLayout frameLayoutReminderHour,
      @NonNull LinearLayoutCompat linearLayoutCompat,
      @NonNull LinearLayoutCompat linearLayoutDivider,
      @NonNull SwitchCompat switchReminderActive,
      @NonNull AppCompatTextView tvFriday,
      @NonNull AppCompatTextView tvMonday,
      @NonNull AppCompatTextView tvReminderHour,
      @NonNull AppCompatTextView tvReminderZoneName,
      @NonNull AppCompatTextView tvSaturday,
      @NonNull AppCompatTextView tvSunday,
      @NonNull AppCompatTextView tvThursday,
      @NonNull AppCompatTextView tvTuesday,
      @NonNull AppCompatTextView tvWednesday) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.frameLayoutReminderHour = frameLayoutReminderHour;
    this.linearLayoutCompat = linearLayoutCompat;
    this.linearLayoutDivider = linearLayoutDivider;
    this.switchReminderActive = switchReminderActive;
    this.tvFriday = tvFriday;
    this.tvMonday = tvMonday;
    this.tvReminderHour = tvReminderHour;
    this.tvReminderZoneName = tvReminderZoneName;
    this.tvSaturday = tvSaturday;
    this.tvSunday = tvSunday;
    this.tvThursday = tvThursday;
    this.tvTuesday = tvTuesday;
    this.tvWednesday = tvWednesday;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater cannot build layout parameters for the root from its
   * layout_ attributes; the view is returned unattached.
   */
  @NonNull
  public static ReminderItemStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReminderItemStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // parameters and the view is added by hand below.
    View root = inflater.inflate(R.layout.reminder_item_start, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a child view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Looks up fourteen child views and returns a binding only if all are found. rootView must
   * itself be a MaterialCardView, because the final cast raises ClassCastException for any other
   * type.
   */
  @NonNull
  public static ReminderItemStartBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its field name for the error message.
    int id;
    String missingId;
    // The label has the same name as the String variable; Java keeps labels and variables in
    // separate namespaces, so both compile. A break skips the return and lands on the throw.
    missingId: {
      // The message uses the field name, not the resource name: without R.id.card_view the error
      // reads "Missing required view with ID: cardView".
      id = R.id.card_view;
      MaterialCardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        missingId = "cardView";
        break missingId;
      }

      id = R.id.frameLayoutReminderHour;
      FrameLayout frameLayoutReminderHour = rootView.findViewById(id);
      if (frameLayoutReminderHour == null) {
        missingId = "frameLayoutReminderHour";
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = rootView.findViewById(id);
      if (linearLayoutCompat == null) {
        missingId = "linearLayoutCompat";
        break missingId;
      }

      id = R.id.linearLayoutDivider;
      LinearLayoutCompat linearLayoutDivider = rootView.findViewById(id);
      if (linearLayoutDivider == null) {
        missingId = "linearLayoutDivider";
        break missingId;
      }

      id = R.id.switchReminderActive;
      SwitchCompat switchReminderActive = rootView.findViewById(id);
      if (switchReminderActive == null) {
        missingId = "switchReminderActive";
        break missingId;
      }

      // Lookups run in alphabetical order of field name and stop at the first absence, so if
      // tvFriday and tvMonday are both missing only tvFriday is reported.
      id = R.id.tvFriday;
      AppCompatTextView tvFriday = rootView.findViewById(id);
      if (tvFriday == null) {
        missingId = "tvFriday";
        break missingId;
      }

      id = R.id.tvMonday;
      AppCompatTextView tvMonday = rootView.findViewById(id);
      if (tvMonday == null) {
        missingId = "tvMonday";
        break missingId;
      }

      id = R.id.tvReminderHour;
      AppCompatTextView tvReminderHour = rootView.findViewById(id);
      if (tvReminderHour == null) {
        missingId = "tvReminderHour";
        break missingId;
      }

      id = R.id.tvReminderZoneName;
      AppCompatTextView tvReminderZoneName = rootView.findViewById(id);
      if (tvReminderZoneName == null) {
        missingId = "tvReminderZoneName";
        break missingId;
      }

      id = R.id.tvSaturday;
      AppCompatTextView tvSaturday = rootView.findViewById(id);
      if (tvSaturday == null) {
        missingId = "tvSaturday";
        break missingId;
      }

      id = R.id.tvSunday;
      AppCompatTextView tvSunday = rootView.findViewById(id);
      if (tvSunday == null) {
        missingId = "tvSunday";
        break missingId;
      }

      id = R.id.tvThursday;
      AppCompatTextView tvThursday = rootView.findViewById(id);
      if (tvThursday == null) {
        missingId = "tvThursday";
        break missingId;
      }

      id = R.id.tvTuesday;
      AppCompatTextView tvTuesday = rootView.findViewById(id);
      if (tvTuesday == null) {
        missingId = "tvTuesday";
        break missingId;
      }

      id = R.id.tvWednesday;
      AppCompatTextView tvWednesday = rootView.findViewById(id);
      if (tvWednesday == null) {
        missingId = "tvWednesday";
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new ReminderItemStartBinding((MaterialCardView) rootView, cardView,
          frameLayoutReminderHour, linearLayoutCompat, linearLayoutDivider, switchReminderActive,
          tvFriday, tvMonday, tvReminderHour, tvReminderZoneName, tvSaturday, tvSunday, tvThursday,
          tvTuesday, tvWednesday);
    }
    // Reached only through a break, so missingId is always assigned here; a layout without
    // tvWednesday ends with "Missing required view with ID: tvWednesday".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
