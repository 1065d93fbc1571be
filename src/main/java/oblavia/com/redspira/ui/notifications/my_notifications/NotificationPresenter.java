/*
 * Supplies the notifications view with four fixed sample notifications, built in memory and passed
 * in one synchronous call, and forwards Context requests to the view.
 */
package oblavia.com.redspira.ui.notifications.my_notifications;

import android.content.Context;

import oblavia.com.redspira.data.model.Notification;

import java.util.ArrayList;

public class NotificationPresenter implements NotificationContract.Presenter{

    private NotificationContract.View view;

    public NotificationPresenter(NotificationContract.View view) {
        this.view = view;
    }

    @Override
    public void getNotifications() {
        ArrayList<Notification> notificationArrayList = new ArrayList<>();
        // The AQI values 124, 29, 68 and 250 fall into four different color bands of the adapter.
        notificationArrayList.add(new Notification("Villas del Rey", 124, "Las personas que son muy sensibles salir con mucho cuidado"));
        notificationArrayList.add(new Notification("Independencia", 29, "Se puede disfrutar libremente al aire libre"));
        notificationArrayList.add(new Notification("Rumorosa", 68, "Se puede estar afuera durante un largo periodo de tiempo sin problema"));
        notificationArrayList.add(new Notification("Nueva Esperanza", 250, "No se recomienda salir de sus hogares, tomar mucha precauci\u00f3n"));
        view.showNotification(notificationArrayList);
    }

    @Override
    public Context getAppContext() {
        // With NotificationFragment as the view, this is null while the fragment is detached.
        return view.getAppContext();
    }
}
