/*
 * Connects a ReminderAdapter.ReminderViewHolder to the views of one inflated row, and can later
 * cut that link. The constructor looks up each of the twenty-four view IDs under the given root
 * and stores each result in the matching holder field. unbind then clears the same fields.
 * ButterKnife.bind in the holder's constructor finds and builds this class, so binding happens
 * once per holder, and unbind may run at most once per binding.
 */
package oblavia.com.redspira.ui.reminder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import oblavia.com.redspira.R;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textfield.TextInputEditText;
import com.ramotion.foldingcell.FoldingCell;

public class ReminderAdapter$ReminderViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set in the constructor and nulled by unbind, so null marks a
   * binding that is already cleared.
   */
  private ReminderAdapter.ReminderViewHolder target;

  /**
   * Each lookup goes through Utils.findRequiredViewAsType, which throws if the ID is absent under
   * source or the view is not of the given class. The quoted text names the field in that error.
   * One missing view in the layout therefore stops construction before the later fields are set.
   */
  public ReminderAdapter$ReminderViewHolder_ViewBinding(ReminderAdapter.ReminderViewHolder target, View source) {
    this.target = target;

    target.textViewHour = Utils.findRequiredViewAsType(source, R.id.tvReminderHour, "field 'textViewHour'", TextView.class);
    target.textViewZone = Utils.findRequiredViewAsType(source, R.id.tvReminderZoneName, "field 'textViewZone'", TextView.class);
    target.frameLayoutReminderHour = Utils.findRequiredViewAsType(source, R.id.frameLayoutReminderHour, "field 'frameLayoutReminderHour'", FrameLayout.class);
    target.foldingCell = Utils.findRequiredViewAsType(source, R.id.folding_cell, "field 'foldingCell'", FoldingCell.class);
    target.switchReminderActive = Utils.findRequiredViewAsType(source, R.id.switchReminderActive, "field 'switchReminderActive'", SwitchCompat.class);
    target.tvSunday = Utils.findRequiredViewAsType(source, R.id.tvSunday, "field 'tvSunday'", AppCompatTextView.class);
    target.tvMonday = Utils.findRequiredViewAsType(source, R.id.tvMonday, "field 'tvMonday'", AppCompatTextView.class);
    target.tvTuesday = Utils.findRequiredViewAsType(source, R.id.tvTuesday, "field 'tvTuesday'", AppCompatTextView.class);
    target.tvWednesday = Utils.findRequiredViewAsType(source, R.id.tvWednesday, "field 'tvWednesday'", AppCompatTextView.class);
    target.tvThursday = Utils.findRequiredViewAsType(source, R.id.tvThursday, "field 'tvThursday'", AppCompatTextView.class);
    target.tvFriday = Utils.findRequiredViewAsType(source, R.id.tvFriday, "field 'tvFriday'", AppCompatTextView.class);
    target.tvSaturday = Utils.findRequiredViewAsType(source, R.id.tvSaturday, "field 'tvSaturday'", AppCompatTextView.class);
    // From here on several field names differ from their layout IDs (header from reminderHeader,
    // mapImage from reminderMap), so a rename in the layout must change the ID side here and in
    // the @BindView annotations.
    target.header = Utils.findRequiredViewAsType(source, R.id.reminderHeader, "field 'header'", AppCompatTextView.class);
    target.mapImage = Utils.findRequiredViewAsType(source, R.id.reminderMap, "field 'mapImage'", SimpleDraweeView.class);
    target.reminderTime = Utils.findRequiredViewAsType(source, R.id.reminderTime, "field 'reminderTime'", TextInputEditText.class);
    target.reminderDelete = Utils.findRequiredViewAsType(source, R.id.reminderDelete, "field 'reminderDelete'", AppCompatImageButton.class);
    // reminderUpdate is filled from the ID reminderSave, not from an ID matching its name.
    target.reminderUpdate = Utils.findRequiredViewAsType(source, R.id.reminderSave, "field 'reminderUpdate'", AppCompatImageButton.class);
    // The seven day checkboxes use short day IDs and are separate from the seven day label views
    // above. The adapter reads them in Sunday-to-Saturday order, whatever order they are bound in
    // here.
    target.monday = Utils.findRequiredViewAsType(source, R.id.reminderMon, "field 'monday'", AppCompatCheckBox.class);
    target.tuesday = Utils.findRequiredViewAsType(source, R.id.reminderTue, "field 'tuesday'", AppCompatCheckBox.class);
    target.wednesday = Utils.findRequiredViewAsType(source, R.id.reminderWed, "field 'wednesday'", AppCompatCheckBox.class);
    target.thursday = Utils.findRequiredViewAsType(source, R.id.reminderThu, "field 'thursday'", AppCompatCheckBox.class);
    target.friday = Utils.findRequiredViewAsType(source, R.id.reminderFri, "field 'friday'", AppCompatCheckBox.class);
    target.saturday = Utils.findRequiredViewAsType(source, R.id.reminderSat, "field 'saturday'", AppCompatCheckBox.class);
    target.sunday = Utils.findRequiredViewAsType(source, R.id.reminderSun, "field 'sunday'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    ReminderAdapter.ReminderViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the holder's references to the row's views, and any later use
    // of these fields meets null.
    target.textViewHour = null;
    target.textViewZone = null;
    target.frameLayoutReminderHour = null;
    target.foldingCell = null;
    target.switchReminderActive = null;
    target.tvSunday = null;
    target.tvMonday = null;
    target.tvTuesday = null;
    target.tvWednesday = null;
    target.tvThursday = null;
    target.tvFriday = null;
    target.tvSaturday = null;
    target.header = null;
    target.mapImage = null;
    target.reminderTime = null;
    target.reminderDelete = null;
    target.reminderUpdate = null;
    target.monday = null;
    target.tuesday = null;
    target.wednesday = null;
    target.thursday = null;
    target.friday = null;
    target.saturday = null;
    target.sunday = null;
  }
}
