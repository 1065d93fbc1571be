/*
 * Shows a list of reminders as folding rows and passes user edits out through a listener. The
 * adapter keeps the caller's list and a context. onBindViewHolder fills a row through the holder's
 * assignateData, then attaches click and switch handlers that read the list at the row's current
 * adapter position. setListener must therefore be called before any row is tapped. The add,
 * remove, restore, move, clear and status methods change the list and send the matching
 * RecyclerView notifications. Days travel as seven flags in Sunday-to-Saturday order, index 0 to
 * 6.
 */
package oblavia.com.redspira.ui.reminder;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import oblavia.com.redspira.R;
import oblavia.com.redspira.data.model.ReminderTemp;
import oblavia.com.redspira.util.APIKeyUtil;
import oblavia.com.redspira.util.ViewCommonFunctions;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textfield.TextInputEditText;
import com.ramotion.foldingcell.FoldingCell;

import java.util.ArrayList;
import java.util.List;

public class ReminderAdapter extends RecyclerView.Adapter<ReminderAdapter.ReminderViewHolder> {
    /**
     * Used for colors, strings and toasts in bindings and handlers. The inner holder class reads
     * it through the outer instance in assignateData.
     */
    private Context context;

    /**
     * The caller's list itself, not a copy, so every change made here shows in the caller's list.
     * Changes the caller makes outside these methods reach the screen only after a notify.
     */
    private List<ReminderTemp> reminders;
    /**
     * Receives every row action and stays null until setListener is called.
     */
    private ReminderClickListener listener;

    void setListener(ReminderClickListener listener) {
        this.listener = listener;
    }

    /**
     * Appends at the end and redraws every row, since notifyDataSetChanged carries no position.
     */
    void addItem(ReminderTemp reminder){
        reminders.add(reminder);
        notifyDataSetChanged();
    }

    /**
     * After the removal, rows from the given position onward are asked to rebind, so their shown
     * contents follow the shifted list.
     */
    void removeItem(int position){
        reminders.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, reminders.size());
    }

    /**
     * Puts a reminder back at an index. Given the index taken before a removal, the list returns
     * to its earlier order. The position must lie between 0 and the list size, or List.add throws.
     */
    void restoreItem(ReminderTemp reminder, int position){
        reminders.add(position, reminder);
        notifyItemInserted(position);
    }

    /**
     * Moves by removing and then inserting, so newPosition counts in the list after the removal:
     * in [A, B, C], moving 0 to 2 gives [B, C, A]. The item placed is a new ReminderTemp built
     * from the old one, so a reference held to the old object no longer follows changes made
     * through the list.
     */
    void onViewMoved(int oldPosition, int newPosition) {
        ReminderTemp targetReminder = reminders.get(oldPosition);
        ReminderTemp reminder = new ReminderTemp(targetReminder);

        reminders.remove(oldPosition);
        reminders.add(newPosition, reminder);

        notifyItemMoved(oldPosition, newPosition);
    }

    ReminderAdapter(
            Context context,
            List<ReminderTemp> reminders
    ) {
        this.context = context;
        this.reminders = reminders;
    }

    @Override
    public ReminderViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates reminder_item without attaching it, because RecyclerView attaches rows itself.
        // The holder's constructor then binds the views.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.reminder_item, viewGroup, false);
        return new ReminderViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ReminderViewHolder reminderViewHolder, int i) {
        // A tap on the cell flips it between folded and unfolded.
        reminderViewHolder.foldingCell.setOnClickListener(view -> reminderViewHolder.foldingCell.toggle(false));
        // This flag flips on every bind of this holder, not on taps, so a holder bound three times
        // reads true.
        reminderViewHolder.isUnfolded = !reminderViewHolder.isUnfolded;

        // Drops the previous binding's listener, so setting the switch below sends nothing.
        reminderViewHolder.switchReminderActive.setOnCheckedChangeListener(null);
        // Fills every view from the reminder at this position. The switch listener is attached
        // only afterwards.
        reminderViewHolder.assignateData(reminders.get(i));

        // The lambdas read the list at click time, at the row's current position, which a restore
        // or a drag changes without a rebind.
        // The time picker opens only with at least one day ticked, as the save button checks.
        reminderViewHolder.reminderTime.setOnClickListener(view -> {
            if (!reminderViewHolder.verifyDays()) {
                ViewCommonFunctions.showShortToast(context, R.string.reminder_day_validate);
            } else {
                // Sends the stored activated flag together with the days as ticked now, so the
                // picker sees day edits that have not been saved yet.
                ReminderTemp reminder = reminders.get(reminderViewHolder.getAdapterPosition());
                this.listener.onTimeClickListener(reminder.getId(),
                        ReminderTemp.getDaysList(reminderViewHolder.getDays()),
                        reminder.isActivated());
            }
        });

        // The new flag is written into the list item before the listener hears of it. The time and
        // days sent are the stored ones, not any unsaved edits in the form.
        reminderViewHolder.switchReminderActive.setOnCheckedChangeListener((compoundButton, b) -> {
            ReminderTemp reminder = reminders.get(reminderViewHolder.getAdapterPosition());
            reminder.setActivated(b);
            this.listener.onChangeStatus(reminder.getId(),
                    reminder.getHour(),
                    reminder.getDays(),
                    b,
                    String.valueOf(reminder.getArea().getId()));

            // Uses the same two colors as assignateData, so a toggled row looks as it would after
            // a rebind.
            if (b) {
                reminderViewHolder.frameLayoutReminderHour.setBackgroundResource(R.color.colorAccent);
                reminderViewHolder.header.setBackgroundResource(R.color.colorAccent);
            } else {
                reminderViewHolder.frameLayoutReminderHour.setBackgroundResource(R.color.negro_oscuro_transparente);
                reminderViewHolder.header.setBackgroundResource(R.color.negro_oscuro_transparente);
            }
        });

        // Hands over the ReminderTemp object itself. The row is not removed here; removal is left
        // to removeItem through the listener's side.
        reminderViewHolder.reminderDelete.setOnClickListener(view -> listener.onDeleteClick(reminders.get(reminderViewHolder.getAdapterPosition())));

        reminderViewHolder.reminderUpdate.setOnClickListener(view -> {
            // The hour is checked before the days, so a row with an empty time and no days shows
            // only the hour toast. The text is trimmed, so spaces alone count as empty.
            if (reminderViewHolder.reminderTime.getText().toString().trim().isEmpty()) {
                ViewCommonFunctions.showShortToast(context, R.string.reminder_hour_validate);
            } else if (!reminderViewHolder.verifyDays()) {
                ViewCommonFunctions.showShortToast(context, R.string.reminder_day_validate);
            } else {
                // The id and activated flag come from the list item, while the time and days come
                // from the form, trimmed and converted as for the time picker.
                ReminderTemp reminder = reminders.get(reminderViewHolder.getAdapterPosition());
                listener.onUpdateClick(
                        reminder.getId(),
                        reminderViewHolder.reminderTime.getText().toString().trim(),
                        ReminderTemp.getDaysList(reminderViewHolder.getDays()),
                        reminder.isActivated());
            }
        });
    }

    /**
     * Empties the caller's list too, since the adapter holds that same list.
     */
    public void clear(){
        reminders.clear();
        notifyDataSetChanged();
    }

    /**
     * Linear search by id, where i ends at the first match or at the list size. With ids [4, 7,
     * 9], id 7 gives i = 1, so that item is updated and only row 1 rebinds. Id 5, or an empty
     * list, ends at the size, which becomes -1, and nothing changes. With duplicate ids only the
     * first match is updated.
     */
    public void changeStatus(int id, boolean isActive) {
        int i;
        for (i = 0 ; i < reminders.size(); i++) {
            if(reminders.get(i).getId() == id) {
                break;
            }
        }
        // No reminder with that id
        if (i >= reminders.size()) {
            i = -1;
        }
        if(i != -1) {
            reminders.get(i).setActivated(isActive);
            notifyItemChanged(i);
        }
    }

    @Override
    public int getItemCount() {
        return reminders.size();
    }

    /**
     * Appends all the given reminders after the current ones and redraws every row.
     */
    public void addCollection(List<ReminderTemp> reminders, boolean isNewData) {
        this.reminders.addAll(reminders);

        notifyDataSetChanged();
    }

    /**
     * Callbacks for row actions. Days arrive as a String, either built by ReminderTemp.getDaysList
     * from the checkboxes or taken stored from getDays.
     */
    interface ReminderClickListener {
        void onTimeClickListener(int id, String days, boolean isActive);

        /**
         * Only this callback carries the area id, given as the area's numeric id in decimal text.
         */
        void onChangeStatus (int id, String time, String days, boolean isActive, String areaId);

        void onDeleteClick(ReminderTemp reminder);

        void onUpdateClick(int id, String time, String days, boolean isActive);
    }

    /**
     * This class is inner rather than static, so assignateData can read the adapter's context.
     */
    public class ReminderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.folding_cell)
        FoldingCell foldingCell;

        @BindView(R.id.frameLayoutReminderHour)
        protected FrameLayout frameLayoutReminderHour;

        @BindView(R.id.tvReminderHour)
        protected TextView textViewHour;

        @BindView(R.id.tvReminderZoneName)
        protected TextView textViewZone;

        @BindView(R.id.switchReminderActive)
        protected SwitchCompat switchReminderActive;

        @BindView(R.id.tvSunday)
        protected AppCompatTextView tvSunday;

        @BindView(R.id.tvMonday)
        protected AppCompatTextView tvMonday;

        @BindView(R.id.tvTuesday)
        protected AppCompatTextView tvTuesday;

        @BindView(R.id.tvWednesday)
        protected AppCompatTextView tvWednesday;

        @BindView(R.id.tvThursday)
        protected AppCompatTextView tvThursday;

        @BindView(R.id.tvFriday)
        protected AppCompatTextView tvFriday;

        @BindView(R.id.tvSaturday)
        protected AppCompatTextView tvSaturday;

        @BindView(R.id.reminderHeader)
        protected AppCompatTextView header;

        @BindView(R.id.reminderMap)
        protected SimpleDraweeView mapImage;

        @BindView(R.id.reminderTime)
        protected TextInputEditText reminderTime;

        @BindView(R.id.reminderDelete)
        protected AppCompatImageButton reminderDelete;

        @BindView(R.id.reminderSave)
        protected AppCompatImageButton reminderUpdate;

        @BindView(R.id.reminderMon)
        protected AppCompatCheckBox monday;

        @BindView(R.id.reminderTue)
        protected AppCompatCheckBox tuesday;

        @BindView(R.id.reminderWed)
        protected AppCompatCheckBox wednesday;

        @BindView(R.id.reminderThu)
        protected AppCompatCheckBox thursday;

        @BindView(R.id.reminderFri)
        protected AppCompatCheckBox friday;

        @BindView(R.id.reminderSat)
        protected AppCompatCheckBox saturday;

        @BindView(R.id.reminderSun)
        protected AppCompatCheckBox sunday;

        /**
         * Flipped in onBindViewHolder and read through isUnfolded().
         */
        private boolean isUnfolded = false;

        ReminderViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }

        public boolean isUnfolded() {
            return isUnfolded;
        }

        /**
         * Fills every bound view from one reminder. getDaysBoolean must return at least seven
         * flags, index 0 Sunday to 6 Saturday. Each day label turns the accent color when its flag
         * is set and black otherwise, and the matching checkbox is ticked.
         */
        void assignateData(ReminderTemp reminder) {
            textViewHour.setText(reminder.getHour());
            textViewZone.setText(reminder.getArea().getDescription());
            switchReminderActive.setChecked(reminder.isActivated());

            List<Boolean> days = reminder.getDaysBoolean();
            tvSunday.setTextColor(days.get(0) ? ContextCompat.getColor(context, R.color.colorAccent) : ContextCompat.getColor(context, android.R.color.black));
            tvMonday.setTextColor(days.get(1) ? ContextCompat.getColor(context, R.color.colorAccent) : ContextCompat.getColor(context, android.R.color.black));
            tvTuesday.setTextColor(days.get(2) ? ContextCompat.getColor(context, R.color.colorAccent) : ContextCompat.getColor(context, android.R.color.black));
            tvWednesday.setTextColor(days.get(3) ? ContextCompat.getColor(context, R.color.colorAccent) : ContextCompat.getColor(context, android.R.color.black));
            tvThursday.setTextColor(days.get(4) ? ContextCompat.getColor(context, R.color.colorAccent) : ContextCompat.getColor(context, android.R.color.black));
            tvFriday.setTextColor(days.get(5) ? ContextCompat.getColor(context, R.color.colorAccent) : ContextCompat.getColor(context, android.R.color.black));
            tvSaturday.setTextColor(days.get(6) ? ContextCompat.getColor(context, R.color.colorAccent) : ContextCompat.getColor(context, android.R.color.black));

            // The header shows the saved hour, while reminderTime shows getTempHour, so the edit
            // field can hold a value different from the saved one.
            header.setText(reminder.getHour());
            reminderTime.setText(reminder.getTempHour());

            sunday.setChecked(days.get(0));
            monday.setChecked(days.get(1));
            tuesday.setChecked(days.get(2));
            wednesday.setChecked(days.get(3));
            thursday.setChecked(days.get(4));
            friday.setChecked(days.get(5));
            saturday.setChecked(days.get(6));

            // A marker spec in which %7C is the URL-encoded "|" separating the color, a label
            // taken from the area's string form, and the center point given as latitude,longitude.
            String markers = "color:green"
                    + "%7Clabel:"
                    + reminder.getArea()
                    + "%7C"
                    + reminder.getArea().getCentroWrapper().getLatitud()
                    + ","
                    + reminder.getArea().getCentroWrapper().getLongitud();
            // Joins the base URL from google_maps_static_url, a fixed 600x300 size, the marker
            // spec and the API key. The format text always contains "&key=", so the lastIndexOf in
            // the log line below never returns -1.
            String imageUri = String.format(
                    "%s?size=%s&markers=%s&key=%s",
                    context.getString(R.string.google_maps_static_url),
                    "600x300",
                    markers,
                    APIKeyUtil.getGoogleMapsAPIKey());

            // Log the URL without the API key
            Log.d("mapa_url", imageUri.substring(0, imageUri.lastIndexOf("&key=")));

            // Fresco's SimpleDraweeView fetches and shows the image from this URL on its own.
            mapImage.setImageURI(imageUri);

            // An accent background marks an active reminder, and the dark translucent one an
            // inactive reminder. The switch listener repeats the same choice.
            if (reminder.isActivated()) {
                frameLayoutReminderHour.setBackgroundResource(R.color.colorAccent);
                header.setBackgroundResource(R.color.colorAccent);
            } else {
                frameLayoutReminderHour.setBackgroundResource(R.color.negro_oscuro_transparente);
                header.setBackgroundResource(R.color.negro_oscuro_transparente);
            }
        }

        /**
         * True when at least one of the seven day boxes is ticked. Both the time picker and save
         * refuse to proceed without it.
         */
        boolean verifyDays() {
            return sunday.isChecked() || monday.isChecked() || tuesday.isChecked() || wednesday.isChecked() || thursday.isChecked() ||
                    friday.isChecked() || saturday.isChecked();
        }

        /**
         * Always has seven entries, index 0 Sunday to 6 Saturday, the same order as getDaysBoolean
         * in assignateData. This is the list passed to ReminderTemp.getDaysList.
         */
        List<Boolean> getDays() {
            List<Boolean> days = new ArrayList<>();
            days.add(sunday.isChecked());
            days.add(monday.isChecked());
            days.add(tuesday.isChecked());
            days.add(wednesday.isChecked());
            days.add(thursday.isChecked());
            days.add(friday.isChecked());
            days.add(saturday.isChecked());
            return days;
        }
    }
}
