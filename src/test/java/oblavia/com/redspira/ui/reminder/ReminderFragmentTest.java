/*
 * Tests the reminders screen against TestBackend. A DataManager creates reminders with blocking
 * calls before the screen opens and reads the stored reminders again after each UI action. Each
 * test logs in a new user with ICARS preferences. open builds a fresh MainActivity, switches to
 * the reminders item and waits for a given number of rows, and tearDown closes that activity. One
 * test only checks how ReminderTemp turns day flags into the day numbers that are sent.
 */
package oblavia.com.redspira.ui.reminder;

import static oblavia.com.redspira.TestBackend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.ramotion.foldingcell.FoldingCell;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import oblavia.com.redspira.R;
import oblavia.com.redspira.TestBackend;
import oblavia.com.redspira.data.manager.DataManager;
import oblavia.com.redspira.data.model.ReminderTemp;
import oblavia.com.redspira.ui.main_activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ReminderFragmentTest {

    /**
     * Works directly with the backend, apart from the UI, to seed reminders and to read the stored
     * state that the assertions check.
     */
    private final DataManager dataManager = new DataManager(RuntimeEnvironment.getApplication());
    /**
     * Set by open so that tearDown can close the activity. It stays null in a test that never
     * opens the screen.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.logIn(TestBackend.newUser("Ana", "Pérez"));
        TestBackend.preferencesSaved("ICARS");
    }

    @After
    public void tearDown() {
        // The null check covers daysTravelAsNumbersFromSunday, which never calls open.
        if (controller != null) controller.close();
    }

    @Test
    public void remindersUnfoldSwitchChangeTimeAndDaysAndDelete() {
        // Row 0 is a reminder for area 1 on days 2 and 4 at 7:30, and row 1 is one for area 3 on
        // days 1 and 7 at 8:00. Area 1 is shown as Zona Centro.
        reminder("1", "7:30", "2,4");
        ReminderTemp second = reminder("3", "8:00", "1,7");
        open(2);
        assertEquals("Zona Centro", text(row(0), R.id.tvReminderZoneName));
        assertEquals("7:30", text(row(0), R.id.tvReminderHour));
        assertEquals("8:00", text(row(1), R.id.tvReminderHour));

        FoldingCell cell = row(0).findViewById(R.id.folding_cell);
        cell.performClick();
        idle();
        assertTrue(cell.isUnfolded());

        row(0).findViewById(R.id.switchReminderActive).performClick();
        // The switch change must reach the server, so the condition re-reads the stored reminder
        // until it is inactive.
        TestBackend.waitFor(() -> !server(0).isActivated());

        // Sunday is day 1, so adding it to 2,4 stores 1,2,4. Saving must keep the reminder
        // inactive.
        row(0).findViewById(R.id.reminderSun).performClick();
        row(0).findViewById(R.id.reminderSave).performClick();
        TestBackend.waitFor(() -> server(0).getDays().equals("1,2,4"));
        assertFalse(server(0).isActivated());

        row(0).findViewById(R.id.reminderTime).performClick();
        idle();
        // The picker is looked up by its tag among the child fragments of the fragment in
        // R.id.content.
        TimePickerDialog picker = (TimePickerDialog) activity.getSupportFragmentManager().findFragmentById(R.id.content)
                .getChildFragmentManager().findFragmentByTag("TimePickerDialog");
        Timepoint time = picker.getSelectedTime();
        // The time the picker preselects is formatted as hour:minutes with zero-padded minutes,
        // for example 9 h 5 min gives 9:05. Both the server and the row must then show it.
        String hour = String.format("%d:%02d", time.getHour(), time.getMinute());
        picker.getDialog().findViewById(R.id.mdtp_ok).performClick();
        TestBackend.waitFor(() -> server(0).getHour().equals(hour) && text(row(0), R.id.tvReminderHour).equals(hour));
        assertEquals("1,2,4", server(0).getDays());
        // Changing the first reminder leaves its days and the second reminder's active flag
        // unchanged.
        assertTrue(server(1).isActivated());

        row(0).findViewById(R.id.reminderDelete).performClick();
        // The delete is finished when one row is left and the latest dialog has closed. The
        // remaining stored reminder must be the second one.
        TestBackend.waitFor(() -> list().getChildCount() == 1 && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(second.getId(), server(0).getId());
        assertEquals("8:00", text(row(0), R.id.tvReminderHour));

        row(0).findViewById(R.id.reminderDelete).performClick();
        // Deleting the last reminder shows the empty view and leaves no reminders on the server.
        TestBackend.waitFor(() -> activity.findViewById(R.id.remindersEmpty).getVisibility() == View.VISIBLE);
        assertTrue(serverReminders().isEmpty());
    }

    @Test
    public void failedSwitchGoesBack() {
        ReminderTemp gone = reminder("1", "7:30", "2,4");
        open(1);
        // The reminder is deleted on the server after the screen has loaded it, so the next switch
        // change fails on the server.
        dataManager.deleteReminder(String.valueOf(gone.getId())).toBlocking().single();

        row(0).findViewById(R.id.switchReminderActive).performClick();
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(activity.getString(R.string.unknown_error), ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // After the failure the switch is checked again, which undoes the user's toggle.
        assertTrue(((CompoundButton) row(0).findViewById(R.id.switchReminderActive)).isChecked());

        // offline, it goes back too
        ShadowDialog.getLatestDialog().dismiss();
        // With no active network the toggle gives the no_internet message instead, and the switch
        // is checked again as well.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        row(0).findViewById(R.id.switchReminderActive).performClick();
        idle();
        assertEquals(activity.getString(R.string.no_internet), ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertTrue(((CompoundButton) row(0).findViewById(R.id.switchReminderActive)).isChecked());
    }

    @Test
    public void saveRefusesAnEmptyTimeOrNoDayAndTheTimeNoDay() {
        // The reminder has only Monday (day 2).
        reminder("1", "7:30", "2");
        open(1);

        ((TextView) row(0).findViewById(R.id.reminderTime)).setText("");
        // An empty time is refused with the reminder_hour_validate toast.
        row(0).findViewById(R.id.reminderSave).performClick();
        assertEquals(activity.getString(R.string.reminder_hour_validate), ShadowToast.getTextOfLatestToast());

        ((TextView) row(0).findViewById(R.id.reminderTime)).setText("9:00");
        // Monday was the only day, so this tap leaves no day set, and save is refused with the day
        // message.
        row(0).findViewById(R.id.reminderMon).performClick();
        row(0).findViewById(R.id.reminderSave).performClick();
        assertEquals(activity.getString(R.string.reminder_day_validate), ShadowToast.getTextOfLatestToast());
        // The reset makes sure that the toast checked next comes from the time tap and not from
        // the earlier save.
        ShadowToast.reset();
        row(0).findViewById(R.id.reminderTime).performClick();
        idle();
        assertEquals(activity.getString(R.string.reminder_day_validate), ShadowToast.getTextOfLatestToast());
        // With no day set, tapping the time shows the toast and opens no picker.
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.content)
                .getChildFragmentManager().findFragmentByTag("TimePickerDialog"));
        // Neither refused save reached the server, so the typed 9:00 was never stored.
        assertEquals("7:30", server(0).getHour());
        assertEquals("2", server(0).getDays());
    }

    @Test
    public void daysTravelAsNumbersFromSunday() {
        // Index 0 is Sunday, which is number 1. The true values at indexes 1, 3 and 6 become
        // 2,4,7.
        List<Boolean> days = Arrays.asList(false, true, false, true, false, false, true);
        ReminderTemp reminder = new ReminderTemp();
        reminder.setDays(ReminderTemp.getDaysList(days));
        assertEquals("2,4,7", reminder.getDays());
        assertEquals(days, reminder.getDaysBoolean());
        reminder.setDays("");
        // An empty days string decodes to seven false flags.
        assertEquals(Arrays.asList(false, false, false, false, false, false, false), reminder.getDaysBoolean());
        reminder.setDays(Arrays.asList(2, 4, 7));
        assertEquals(days, reminder.getDaysBoolean());
        // An empty list of numbers encodes to an empty string, and so do seven false flags.
        reminder.setDays(Collections.<Integer>emptyList());
        assertEquals("", reminder.getDays());
        assertEquals("", ReminderTemp.getDaysList(Arrays.asList(false, false, false, false, false, false, false)));
    }

    private ReminderTemp reminder(String areaId, String hour, String days) {
        // Creates the reminder as active and returns the server's copy, which carries the id.
        return dataManager.createReminder(areaId, hour, days, true).toBlocking().single().getData();
    }

    private List<ReminderTemp> serverReminders() {
        // Fetches the list again on every call, so the waitFor conditions that call server see new
        // server state. The tests index it in creation order.
        return dataManager.getReminderList().toBlocking().single().getData();
    }

    private ReminderTemp server(int index) {
        return serverReminders().get(index);
    }

    private void open(int rows) {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        activity.onNavigationItemSelected(((NavigationView) activity.findViewById(R.id.navigation)).getMenu().findItem(R.id.reminder));
        // The list is null until the reminders fragment is inflated, hence the null check before
        // counting rows.
        TestBackend.waitFor(() -> list() != null && list().getChildCount() == rows);
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.recyclerViewRemainders);
    }

    private View row(int position) {
        // Position counts laid-out children, which matches list positions only while every row is
        // on screen.
        return list().getChildAt(position);
    }


    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
