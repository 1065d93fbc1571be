/*
 * Runs the reminder network requests for a view and reports the results back through it. Most
 * operations check connectivity, show a progress dialog, run the DataManager call on an IO thread
 * and handle the result on the main thread. Successful updates and deletes reload the whole list
 * through getReminders. Failures undo changes the view already made, by re-adding a deleted
 * reminder or flipping a switch back. filterReminders narrows a list to one area for the view.
 */
package oblavia.com.redspira.ui.reminder;

import android.content.Context;

import oblavia.com.redspira.R;
import oblavia.com.redspira.data.manager.DataManager;
import oblavia.com.redspira.data.model.GenericListResponse;
import oblavia.com.redspira.data.model.GenericObjectResponse;
import oblavia.com.redspira.data.model.ReminderTemp;
import oblavia.com.redspira.util.NetworkUtil;
import oblavia.com.redspira.util.ViewCommonFunctions;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReminderPresenter implements ReminderContract.Presenter {

    private ReminderContract.View view;
    private DataManager dataManager;

    /**
     * Calls view.getAppContext during construction, so the view must already have a context when
     * this runs.
     */
    public ReminderPresenter(ReminderContract.View view) {
        this.view = view;
        this.dataManager = new DataManager(getAppContext());
    }

    @Override
    public void getReminders() {
        // When offline, only the no-internet dialog is shown. No progress dialog is opened, so
        // nothing needs hiding.
        if (NetworkUtil.checkInternetConnection(getAppContext())) {
            view.showProgressDialog(R.string.getting_data);

            dataManager.getReminderList().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GenericListResponse<ReminderTemp>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            view.hideProgressDialog();
                            e.printStackTrace();
                            ViewCommonFunctions.showUnknownErrorDialog(getAppContext());
                        }

                        @Override
                        public void onNext(GenericListResponse<ReminderTemp> response) {
                            view.hideProgressDialog();
                            // A null response and an empty data list both lead to the empty state.
                            if (response != null && !response.getData().isEmpty()) {
                                // Each reminder's temporary hour is set equal to its stored hour
                                // before the list reaches the view.
                                for (ReminderTemp reminder : response.getData()) {
                                    reminder.setTempHour(reminder.getHour());
                                }
                                view.showReminders(response.getData());
                            } else {
                                view.showEmptyState();
                            }
                        }
                    });
        } else {
            ViewCommonFunctions.showNoInternetDialog(getAppContext());
        }
    }

    @Override
    public void changeReminderStatus(final int idReminder,
                                     String time, String days,
                                     final boolean active, final String areaId) {
        // The progress dialog opens before the connectivity check, which is why the offline branch
        // below has to hide it.
        if (active) {
            view.showProgressDialog(R.string.reminder_activating);
        } else {
            view.showProgressDialog(R.string.reminder_deactivating);
        }
        if (NetworkUtil.checkInternetConnection(getAppContext())) {
            // Sends the time and days exactly as given, so the same edit request used by
            // updateReminder also serves to toggle the active flag.
            dataManager.editReminder(idReminder, time, days,
                    active, areaId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GenericObjectResponse<ReminderTemp>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            view.hideProgressDialog();
                            // Revert the switch to its previous state
                            view.resetState(idReminder, !active);
                            ViewCommonFunctions.showUnknownErrorDialog(getAppContext());
                        }

                        @Override
                        public void onNext(GenericObjectResponse<ReminderTemp> response) {
                            // On success the list is not reloaded and the view is left as it is.
                            view.hideProgressDialog();
                        }
                    });
        } else {
            view.hideProgressDialog();
            // Revert the switch, as when the request fails
            view.resetState(idReminder, !active);
            ViewCommonFunctions.showNoInternetDialog(getAppContext());
        }
    }

    @Override
    public void updateReminder(int idReminder, String time, String days,
                               boolean active, String areaId) {
        if (NetworkUtil.checkInternetConnection(getAppContext())) {
            view.showProgressDialog(R.string.reminder_updating);

            dataManager.editReminder(idReminder, time, days,
                    active, areaId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GenericObjectResponse<ReminderTemp>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            view.hideProgressDialog();
                            e.printStackTrace();
                            ViewCommonFunctions.showUnknownErrorDialog(getAppContext());
                        }

                        @Override
                        public void onNext(GenericObjectResponse<ReminderTemp> response) {
                            view.hideProgressDialog();
                            // The list is fetched again so the view shows the edited reminder as
                            // the server now returns it.
                            getReminders();
                        }
                    });
        } else {
            ViewCommonFunctions.showNoInternetDialog(getAppContext());
        }
    }

    @Override
    public void deleteReminder(final ReminderTemp deletedReminder) {
        if (NetworkUtil.checkInternetConnection(getAppContext())) {
            view.showProgressDialog(R.string.reminder_deleting);
            dataManager.deleteReminder(String.valueOf(deletedReminder.getId()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GenericObjectResponse<ReminderTemp>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            view.hideProgressDialog();
                            // Re-adds the reminder to the view's adapter, so a failed delete does
                            // not leave it missing from the list.
                            view.addDeletedReminder(deletedReminder);
                            ViewCommonFunctions.showUnknownErrorDialog(getAppContext());
                        }

                        @Override
                        public void onNext(GenericObjectResponse<ReminderTemp> response) {
                            view.hideProgressDialog();
                            getReminders();
                        }
                    });
        } else {
            // No progress dialog was opened in this offline case, so the reminder is simply
            // re-added.
            view.addDeletedReminder(deletedReminder);
            ViewCommonFunctions.showNoInternetDialog(getAppContext());
        }
    }

    /**
     * Keeps, in input order, the reminders whose area id as a string equals areaId, ignoring case.
     * It returns a new list and leaves the input as it was. For example, areaId "3" keeps the
     * reminders of area 3.
     */
    public List<ReminderTemp> filterReminders(List<ReminderTemp> reminders, String areaId) {
        List<ReminderTemp> filteredList = new ArrayList<>();
        for (ReminderTemp reminderTemp : reminders) {
            if (String.valueOf(reminderTemp.getArea().getId()).equalsIgnoreCase(areaId)) {
                filteredList.add(reminderTemp);
            }
        }
        return filteredList;
    }

    @Override
    public Context getAppContext() {
        // Delegates to the view, so it returns null whenever the view has no context.
        return view.getAppContext();
    }
}
