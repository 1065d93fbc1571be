/*
 * Links the notifications view, which displays a list and supplies a Context, with a presenter
 * that produces that list.
 */
package oblavia.com.redspira.ui.notifications.my_notifications;

import android.content.Context;

import oblavia.com.redspira.data.model.Notification;

import java.util.ArrayList;

public interface NotificationContract {

    interface View{
        void showNotification(ArrayList<Notification> notificationList);
        Context getAppContext();
    }


    interface Presenter{
       void getNotifications();
       Context getAppContext();
    }
}
