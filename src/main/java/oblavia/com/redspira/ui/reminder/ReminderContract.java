/*
 * Declares the two sides of the reminder screen. The View side shows reminders, the empty state,
 * progress, reverted switch states and deleted reminders. The Presenter side loads, toggles,
 * deletes and updates reminders. Both sides expose a Context.
 */
package oblavia.com.redspira.ui.reminder;

import android.content.Context;

import oblavia.com.redspira.data.model.ReminderTemp;

import java.util.List;

public interface ReminderContract {
    interface View {
        void showReminders(List<ReminderTemp> reminders);

        void showEmptyState();

        /**
         * Puts a row back to a given activated state, with the row given by its reminder id.
         */
        void resetState(int reminderId, boolean activated);

        void addDeletedReminder(ReminderTemp reminder);

        void showProgressDialog(int resId);

        Context getAppContext();

        void hideProgressDialog();
    }

    /**
     * changeReminderStatus takes the same arguments, in the same order, as the adapter's
     * onChangeStatus callback, including the area id as text.
     */
    interface Presenter {
        void getReminders();

        Context getAppContext();

        void changeReminderStatus (int id, String time, String days, boolean isActive, String areaId);

        void deleteReminder(ReminderTemp reminderTemp);

        void updateReminder(int id, String time, String days, boolean isActive, String areaId);
    }
}
