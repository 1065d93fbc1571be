/*
 * Shows a list of reminders, optionally narrowed to one area, and turns the user's actions on that
 * list into presenter calls. Arguments given at creation may carry an area id, a display name and
 * a ready list. Without a list, the presenter fetches one and hands it back through showReminders,
 * which filters it by area and rebuilds the adapter. Deleting by swiping left removes the row at
 * once, but the server delete waits until the undo snackbar times out. A time edit goes through a
 * picker, and its result is joined with the row data saved when the time was tapped, then sent as
 * an update.
 */
package oblavia.com.redspira.ui.reminder;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import oblavia.com.redspira.R;
import oblavia.com.redspira.data.model.ReminderTemp;

import com.google.android.material.snackbar.Snackbar;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.List;

public class ReminderFragment extends Fragment implements
        ReminderAdapter.ReminderClickListener, TimePickerDialog.OnTimeSetListener, ReminderContract.View {

    /**
     * Argument keys read in onViewCreated. A caller building this fragment puts the area id, the
     * area's display name and a parcelable reminder list under them.
     */
    public static final String AREA_NAME = "areaName";
    public static final String AREA_REMINDERS = "areaReminders";
    public static final String AREA_ID = "areaId";

    @BindView(R.id.recyclerViewRemainders)
    protected RecyclerView recyclerViewRemainders;

    @BindView(R.id.nestedScrollView)
    protected NestedScrollView nestedScrollView;

    @BindView(R.id.remindersEmpty)
    protected AppCompatTextView emptyState;

    @BindView(R.id.zoneName)
    protected AppCompatTextView zoneName;

    private ProgressDialog progressDialog;

    /**
     * Row data captured in onTimeClickListener and kept until the picker reports a time in
     * onTimeSet. The picker callback carries only the chosen time, so the rest of the update comes
     * from these fields.
     */
    private int reminderIdSelected;
    private String reminderDaysSelected;
    private boolean activatedSelected;
    /**
     * The list currently shown, after area filtering. The swipe handler reads the deleted item
     * from it by adapter position.
     */
    private List<ReminderTemp> reminders;
    private ReminderPresenter presenter;
    private ReminderAdapter reminderAdapter;
    private View mainView;
    /**
     * Reused by onChildDraw on every frame, so painting the swipe background does not create a new
     * Paint each time.
     */
    private Paint paint = new Paint();
    /**
     * Null when no arguments were given, and "-1" when the key is absent. showReminders treats
     * both as no area filter.
     */
    private String areaId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_reminder, container, false);
        // Binding has to run before the RecyclerView is set up below, because it is what fills
        // that field.
        ButterKnife.bind(this, rootView);
        mainView = rootView;
        recyclerViewRemainders.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerViewRemainders.setHasFixedSize(true);
        recyclerViewRemainders.setNestedScrollingEnabled(false);
        recyclerViewRemainders.setAdapter(reminderAdapter);
        // The presenter is built here rather than in a constructor because it asks this view for a
        // context while it is being created, and that needs the fragment attached.
        presenter = new ReminderPresenter(this);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            areaId = getArguments().getString(AREA_ID, "-1");
            String areaName = getArguments().getString(AREA_NAME, getString(R.string.zone));
            zoneName.setText(areaName);
            reminders = getArguments().getParcelableArrayList(AREA_REMINDERS);
        }

        // A list passed in the arguments is shown directly with no network call. Otherwise the
        // presenter loads one and calls showReminders when it arrives.
        if (reminders == null) {
            presenter.getReminders();
        } else {
            showReminders(reminders);
        }

    }

    /**
     * Attaches a swipe handler that allows only left swipes. Drag directions are zero, so rows
     * cannot be reordered by dragging.
     */
    private void enableSwipe() {
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback =
                new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
                    @Override
                    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                        int originPosition = viewHolder.getAdapterPosition();
                        int targetPosition = target.getAdapterPosition();
                        reminderAdapter.onViewMoved(originPosition, targetPosition);
                        return false;
                    }

                    @Override
                    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                        final int deletedPosition = viewHolder.getAdapterPosition();

                        if (direction == ItemTouchHelper.LEFT) {
                            // The item is read before it is removed from the adapter, so the undo
                            // action and the delayed server delete can still refer to it and to
                            // its old position.
                            final ReminderTemp deletedReminder = reminders.get(deletedPosition);

                            reminderAdapter.removeItem(deletedPosition);

                            Snackbar snackbar = Snackbar.make(mainView, R.string.reminder_deleted, Snackbar.LENGTH_LONG);
                            snackbar.setAction(getContext().getString(R.string.undo), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    reminderAdapter.restoreItem(deletedReminder, deletedPosition);
                                }
                            });
                            // Tapping undo dismisses the snackbar with an action event rather than
                            // a timeout, so restoring the row also skips the server delete below.
                            snackbar.addCallback(new Snackbar.Callback() {
                                @Override
                                public void onDismissed(Snackbar snackbar, int event) {
                                    super.onDismissed(snackbar, event);
                                    // The reminder is only deleted on the server once the undo option has expired
                                    if (event == Snackbar.Callback.DISMISS_EVENT_TIMEOUT) {
                                        presenter.deleteReminder(deletedReminder);
                                    }
                                }
                            });
                            snackbar.setActionTextColor(Color.YELLOW);
                            snackbar.show();
                        }
                    }

                    @Override
                    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                        // Only swipe frames are painted. dX is negative while the row moves left,
                        // and the red background grows from the right edge by that amount.
                        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                            View itemView = viewHolder.itemView;
                            float height = (float) itemView.getBottom() - (float) itemView.getTop();
                            // The icon is a square one third of the row height, inset one third
                            // from the right and centred vertically. For a 90-pixel row the width
                            // is 30, and the icon spans right-60 to right-30 and top+30 to
                            // bottom-30.
                            float width = height / 3;
                            if (!(dX > 0)) {
                                paint.setColor(getContext().getResources().getColor(R.color.MDColor_red_800));
                                RectF background = new RectF((float) itemView.getRight() + dX, (float) itemView.getTop(), (float) itemView.getRight(), (float) itemView.getBottom());
                                c.drawRect(background, paint);

                                Bitmap icon = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.delete_icon);
                                RectF iconDest = new RectF((float) itemView.getRight() - 2 * width, (float) itemView.getTop() + width, (float) itemView.getRight() - width, (float) itemView.getBottom() - width);
                                c.drawBitmap(icon, null, iconDest, paint);

                            }
                        }
                        // The superclass call moves the row itself by dX, drawn over the
                        // background painted above.
                        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                    }
                };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(recyclerViewRemainders);
    }

    @Override
    public void onTimeClickListener(int reminderId, String days, boolean active) {
        reminderIdSelected = reminderId;
        reminderDaysSelected = days;
        activatedSelected = active;
        showTimePickerDialog();
    }

    @Override
    public void onDeleteClick(ReminderTemp reminder) {
        presenter.deleteReminder(reminder);
    }

    @Override
    public void onUpdateClick(int reminderId, String time, String days, boolean active) {
        presenter.updateReminder(reminderId, time, days, active, areaId);
    }

    @Override
    public void onChangeStatus(int reminderId, String time, String days, boolean active, String areaId) {
        presenter.changeReminderStatus(reminderId, time, days, active, areaId);
    }

    private void showTimePickerDialog() {
        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(
                this,
                true
        );
        // Sets the picker's steps to 1 for hours, 30 for minutes and 60 for seconds.
        timePickerDialog.setTimeInterval(1, 30, 60);
        // Shown through the child fragment manager, so the dialog is tied to this fragment's
        // lifecycle.
        timePickerDialog.show(getChildFragmentManager(), "TimePickerDialog");
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        // Builds H:MM with the hour unpadded and the minute padded to two digits. For example, 9
        // and 0 give "9:00", and 14 and 30 give "14:30".
        String minuteStr = String.valueOf(minute);
        if (minute < 10) {
            minuteStr = String.format("0%d", minute);
        }
        String timeSet = String.format("%s:%s", hourOfDay, minuteStr);
        presenter.updateReminder(reminderIdSelected, timeSet, reminderDaysSelected, activatedSelected, areaId);
    }

    @Override
    public void showReminders(List<ReminderTemp> reminders) {
        // The empty state is hidden first, and shown again below only when nothing is left after
        // filtering.
        hideEmptyState();
        if (areaId == null || areaId.equalsIgnoreCase("-1")) {
            this.reminders = reminders;
        } else {
            // With areaId "3", only reminders whose area id is 3 are kept. If none match, the
            // empty state is shown.
            this.reminders = presenter.filterReminders(reminders, areaId);
        }
        if (this.reminders == null || this.reminders.isEmpty()) {
            showEmptyState();
        } else {
            // A new adapter is built for each list. swapAdapter replaces an existing adapter, and
            // setAdapter covers the first time.
            reminderAdapter = new ReminderAdapter(getAppContext(), this.reminders);
            reminderAdapter.setListener(this);
            if (recyclerViewRemainders.getAdapter() != null) {
                recyclerViewRemainders.swapAdapter(reminderAdapter, false);
            } else {
                recyclerViewRemainders.setAdapter(reminderAdapter);
            }
        }
    }

    @Override
    public void showEmptyState() {
        emptyState.setVisibility(View.VISIBLE);
        recyclerViewRemainders.setVisibility(View.GONE);
    }

    @Override
    public void addDeletedReminder(ReminderTemp deletedReminder) {
        // Null when no list has been shown yet. In that case the re-added reminder is dropped.
        if (reminderAdapter != null) {
            reminderAdapter.addItem(deletedReminder);
        }
    }

    private void hideEmptyState() {
        emptyState.setVisibility(View.GONE);
        recyclerViewRemainders.setVisibility(View.VISIBLE);
    }

    @Override
    public void resetState(int reminderId, boolean active) {
        // Called by the presenter to flip a row's switch back after a status change fails or
        // cannot be sent offline.
        reminderAdapter.changeStatus(reminderId, active);
    }

    @Override
    public void showProgressDialog(int message) {
        // Any dialog still showing is dismissed first, so only one is on screen and the old one is
        // not left open without a reference.
        if (progressDialog != null && progressDialog.isShowing()) {
            hideProgressDialog();
        }
        progressDialog = new ProgressDialog(getAppContext());
        progressDialog.setTitle(getAppContext().getResources().getString(R.string.wait_loading));
        progressDialog.setMessage(getString(message));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Not cancelable, so the user cannot dismiss it; only hideProgressDialog closes it.
        progressDialog.setCancelable(false);

        progressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public Context getAppContext() {
        // Null when the fragment is not attached. The presenter and the progress dialog both rely
        // on this value.
        return getContext();
    }
}
