/*
 * Binds the reminder card layout, whose root is a MaterialCardView rather than a ConstraintLayout.
 * It exposes seven checkboxes named after the days of the week, a TextInputEditText with a
 * TextInputLayout, two text views and two image buttons. inflate builds
 * R.layout.add_reminder_layout and hands it to bind, which looks up all thirteen children and
 * returns an instance only when none is missing. Callers reach the views through the public final
 * fields; the binding keeps no other state.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class AddReminderLayoutBinding implements ViewBinding {
  /**
   * Root card. bind casts its argument to MaterialCardView, so a layout with any other root type
   * makes bind fail with a ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageButton reminderDelete;

  /**
   * The day checkboxes are declared, passed and looked up in alphabetical order (Fri, Mon, Sat,
   * Sun, Thu, Tue, Wed), not calendar order. Code mapping them to days should go by field name,
   * not position.
   */
  @NonNull
  public final AppCompatCheckBox reminderFri;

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

  @NonNull
  public final TextInputEditText reminderTime;

  @NonNull
  public final AppCompatTextView reminderTimeHint;

  @NonNull
  public final AppCompatTextView reminderTitle;

  @NonNull
  public final AppCompatCheckBox reminderTue;

  @NonNull
  public final AppCompatCheckBox reminderWed;

  @NonNull
  public final TextInputLayout textInputLayoutHour;

  /**
   * There are seven AppCompatCheckBox parameters, plus two each of AppCompatImageButton and
   * AppCompatTextView. An argument swapped in bind would still compile while binding the wrong
   * view, so that call must stay in step with this parameter list.
   */
  private AddReminderLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageButton reminderDelete, @NonNull AppCompatCheckBox reminderFri,
      @NonNull AppCompatCheckBox reminderMon, @NonNull AppCompatCheckBox reminderSat,
      @NonNull AppCompatImageButton reminderSave, @NonNull AppCompatCheckBox reminderSun,
      @NonNull AppCompatCheckBox reminderThu, @NonNull TextInputEditText reminderTime,
      @NonNull AppCompatTextView reminderTimeHint, @NonNull AppCompatTextView reminderTitle,
      @NonNull AppCompatCheckBox reminderTue, @NonNull AppCompatCheckBox reminderWed,
      @NonNull TextInputLayout textInputLayoutHour) {
    this.rootView = rootView;
    this.reminderDelete = reminderDelete;
    this.reminderFri = reminderFri;
    this.reminderMon = reminderMon;
    this.reminderSat = reminderSat;
    this.reminderSave = reminderSave;
    this.reminderSun = reminderSun;
    this.reminderThu = reminderThu;
    this.reminderTime = reminderTime;
    this.reminderTimeHint = reminderTimeHint;
    this.reminderTitle = reminderTitle;
    this.reminderTue = reminderTue;
    this.reminderWed = reminderWed;
    this.textInputLayoutHour = textInputLayoutHour;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Detached inflate: with no parent, the card gets no layout params from a container until the
   * caller adds it somewhere.
   */
  @NonNull
  public static AddReminderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses parent only to create layout params. Attaching happens through addView when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static AddReminderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_reminder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddReminderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Name of the first required view that could not be found
    String missingId;
    // Each step writes id and missingId before its lookup, so a break carries the field name of
    // the first absent view. Here resource IDs equal field names, so the message also names the
    // layout ID.
    missingId: {
      id = R.id.reminderDelete;
      missingId = "reminderDelete";
      AppCompatImageButton reminderDelete = rootView.findViewById(id);
      if (reminderDelete == null) {
        break missingId;
      }

      id = R.id.reminderFri;
      missingId = "reminderFri";
      AppCompatCheckBox reminderFri = rootView.findViewById(id);
      if (reminderFri == null) {
        break missingId;
      }

      id = R.id.reminderMon;
      missingId = "reminderMon";
      AppCompatCheckBox reminderMon = rootView.findViewById(id);
      if (reminderMon == null) {
        break missingId;
      }

      id = R.id.reminderSat;
      missingId = "reminderSat";
      AppCompatCheckBox reminderSat = rootView.findViewById(id);
      if (reminderSat == null) {
        break missingId;
      }

      id = R.id.reminderSave;
      missingId = "reminderSave";
      AppCompatImageButton reminderSave = rootView.findViewById(id);
      if (reminderSave == null) {
        break missingId;
      }

      id = R.id.reminderSun;
      missingId = "reminderSun";
      AppCompatCheckBox reminderSun = rootView.findViewById(id);
      if (reminderSun == null) {
        break missingId;
      }

      id = R.id.reminderThu;
      missingId = "reminderThu";
      AppCompatCheckBox reminderThu = rootView.findViewById(id);
      if (reminderThu == null) {
        break missingId;
      }

      id = R.id.reminderTime;
      missingId = "reminderTime";
      TextInputEditText reminderTime = rootView.findViewById(id);
      if (reminderTime == null) {
        break missingId;
      }

      id = R.id.reminderTimeHint;
      missingId = "reminderTimeHint";
      AppCompatTextView reminderTimeHint = rootView.findViewById(id);
      if (reminderTimeHint == null) {
        break missingId;
      }

      id = R.id.reminderTitle;
      missingId = "reminderTitle";
      AppCompatTextView reminderTitle = rootView.findViewById(id);
      if (reminderTitle == null) {
        break missingId;
      }

      id = R.id.reminderTue;
      missingId = "reminderTue";
      AppCompatCheckBox reminderTue = rootView.findViewById(id);
      if (reminderTue == null) {
        break missingId;
      }

      id = R.id.reminderWed;
      missingId = "reminderWed";
      AppCompatCheckBox reminderWed = rootView.findViewById(id);
      if (reminderWed == null) {
        break missingId;
      }

      // Last lookup: if only this view is missing, all twelve earlier lookups still run before the
      // exception names textInputLayoutHour.
      id = R.id.textInputLayoutHour;
      missingId = "textInputLayoutHour";
      TextInputLayout textInputLayoutHour = rootView.findViewById(id);
      if (textInputLayoutHour == null) {
        break missingId;
      }

      return new AddReminderLayoutBinding((MaterialCardView) rootView, reminderDelete, reminderFri,
          reminderMon, reminderSat, reminderSave, reminderSun, reminderThu, reminderTime,
          reminderTimeHint, reminderTitle, reminderTue, reminderWed, textInputLayoutHour);
    }
    // Reached only through a break from the labeled block; a successful bind returns before this
    // line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
