/*
 * Gives typed access to the views of the reminder_item_then layout: a card root with a header, a
 * SimpleDraweeView map, delete and save image buttons, a time entry field with its layout and one
 * checkbox per weekday. Both inflate methods create the view from R.layout.reminder_item_then and
 * hand it to bind. bind looks up each child by id and passes all of them to the private
 * constructor, so a returned instance always has all thirteen fields set. Any absent view throws
 * instead of yielding a partly filled binding.
 */
package oblavia.com.redspira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import oblavia.com.redspira.R;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ReminderItemThenBinding
  implements ViewBinding
{
  /**
   * Private and returned only through getRoot; it is the same object that was passed to bind.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageButton reminderDelete;

  /**
   * The weekday checkboxes are separate fields, so code that handles each day has to name all
   * seven.
   */
  @NonNull
  public final AppCompatCheckBox reminderFri;

  @NonNull
  public final AppCompatTextView reminderHeader;

  @NonNull
  public final SimpleDraweeView reminderMap;

  @NonNull
  public final AppCompatCheckBox reminderMon;

  @NonNull
  public final AppCompatCheckBox reminderSat;

  @NonNull
  public final AppCompatImageButton reminderSave;

  @NonNull
  public final AppCompatCheckBox reminderSun;

  @NonNull
  public final AppCompatCheckBox reminderThu;

  /**
   * reminderTime and reminderTimeLayout are found by separate ids, so the binding does not depend
   * on how they are nested in the layout.
   */
  @NonNull
  public final TextInputEditText reminderTime;

  @NonNull
  public final TextInputLayout reminderTimeLayout;

  @NonNull
  public final AppCompatCheckBox reminderTue;

  @NonNull
  public final AppCompatCheckBox reminderWed;

  /**
   * Private, so bind is the only way to get an instance, and each argument has already passed a
   * null check there.
   */
  private ReminderItemThenBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageButton reminderDelete, @NonNull AppCompatCheckBox reminderFri,
      @NonNull AppCompatTextView reminderHeader, @NonNull SimpleDraweeView reminderMap,
      @NonNull AppCompatCheckBox reminderMon, @NonNull AppCompatCheckBox reminderSat,
      @NonNull AppCompatImageButton reminderSave, @NonNull AppCompatCheckBox reminderSun,
      @NonNull AppCompatCheckBox reminderThu, @NonNull TextInputEditText reminderTime,
      @NonNull TextInputLayout reminderTimeLayout, @NonNull AppCompatCheckBox reminderTue,
      @NonNull AppCompatCheckBox reminderWed) {
    this.rootView = rootView;
    this.reminderDelete = reminderDelete;
    this.reminderFri = reminderFri;
    this.reminderHeader = reminderHeader;
    this.reminderMap = reminderMap;
    this.reminderMon = reminderMon;
    this.reminderSat = reminderSat;
    this.reminderSave = reminderSave;
    this.reminderSun = reminderSun;
    this.reminderThu = reminderThu;
    this.reminderTime = reminderTime;
    this.reminderTimeLayout = reminderTimeLayout;
    this.reminderTue = reminderTue;
    this.reminderWed = reminderWed;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReminderItemThenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReminderItemThenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout parameters; when
    // attachToParent is true the view is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.reminder_item_then, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing child view throws with the root already inside
    // parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a MaterialCardView because of the cast before the return; any other
   * type raises ClassCastException even when every child is found.
   */
  @NonNull
  public static ReminderItemThenBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its field name for the error message.
    int id;
    String missingId;
    missingId: {
      id = R.id.reminderDelete;
      AppCompatImageButton reminderDelete = rootView.findViewById(id);
      if (reminderDelete == null) {
        missingId = "reminderDelete";
        break missingId;
      }

      // Lookups follow alphabetical order of field name, not weekday order: reminderFri is checked
      // before reminderMon, and reminderHeader, reminderMap and the buttons fall between the days.
      id = R.id.reminderFri;
      AppCompatCheckBox reminderFri = rootView.findViewById(id);
      if (reminderFri == null) {
        missingId = "reminderFri";
        break missingId;
      }

      id = R.id.reminderHeader;
      AppCompatTextView reminderHeader = rootView.findViewById(id);
      if (reminderHeader == null) {
        missingId = "reminderHeader";
        break missingId;
      }

      id = R.id.reminderMap;
      SimpleDraweeView reminderMap = rootView.findViewById(id);
      if (reminderMap == null) {
        missingId = "reminderMap";
        break missingId;
      }

      id = R.id.reminderMon;
      AppCompatCheckBox reminderMon = rootView.findViewById(id);
      if (reminderMon == null) {
        missingId = "reminderMon";
        break missingId;
      }

      id = R.id.reminderSat;
      AppCompatCheckBox reminderSat = rootView.findViewById(id);
      if (reminderSat == null) {
        missingId = "reminderSat";
        break missingId;
      }

      id = R.id.reminderSave;
      AppCompatImageButton reminderSave = rootView.findViewById(id);
      if (reminderSave == null) {
        missingId = "reminderSave";
        break missingId;
      }

      id = R.id.reminderSun;
      AppCompatCheckBox reminderSun = rootView.findViewById(id);
      if (reminderSun == null) {
        missingId = "reminderSun";
        break missingId;
      }

      id = R.id.reminderThu;
      AppCompatCheckBox reminderThu = rootView.findViewById(id);
      if (reminderThu == null) {
        missingId = "reminderThu";
        break missingId;
      }

      // A missing time field is reported as "reminderTime", the field name, ahead of a missing
      // reminderTimeLayout.
      id = R.id.reminderTime;
      TextInputEditText reminderTime = rootView.findViewById(id);
      if (reminderTime == null) {
        missingId = "reminderTime";
        break missingId;
      }

      id = R.id.reminderTimeLayout;
      TextInputLayout reminderTimeLayout = rootView.findViewById(id);
      if (reminderTimeLayout == null) {
        missingId = "reminderTimeLayout";
        break missingId;
      }

      id = R.id.reminderTue;
      AppCompatCheckBox reminderTue = rootView.findViewById(id);
      if (reminderTue == null) {
        missingId = "reminderTue";
        break missingId;
      }

      id = R.id.reminderWed;
      AppCompatCheckBox reminderWed = rootView.findViewById(id);
      if (reminderWed == null) {
        missingId = "reminderWed";
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded.
      return new ReminderItemThenBinding((MaterialCardView) rootView, reminderDelete, reminderFri,
          reminderHeader, reminderMap, reminderMon, reminderSat, reminderSave, reminderSun,
          reminderThu, reminderTime, reminderTimeLayout, reminderTue, reminderWed);
    }
    // Reached only by a break, so missingId is set; a layout lacking reminderSave yields "Missing
    // required view with ID: reminderSave".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
