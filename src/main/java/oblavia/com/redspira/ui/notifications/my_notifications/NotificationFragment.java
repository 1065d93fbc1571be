/*
 * Shows notifications in a vertical list. onCreateView inflates the layout, finds the views and
 * creates the presenter. onViewCreated then asks that presenter for notifications, and the
 * presenter answers through showNotification, which installs a new adapter over the received list.
 */
package oblavia.com.redspira.ui.notifications.my_notifications;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import oblavia.com.redspira.R;
import oblavia.com.redspira.data.model.Notification;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public class NotificationFragment extends Fragment implements NotificationContract.View{

    private RecyclerView recyclerView;
    private NotificationPresenter presenter;
    private FloatingActionButton fab;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_notification,container,false);
        recyclerView = v.findViewById(R.id.recycler_view);
        fab = v.findViewById(R.id.floating_button);
        // Created here so it exists before onViewCreated calls it.
        presenter = new NotificationPresenter(this);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        presenter.getNotifications();
    }

    @Override
    public void showNotification(ArrayList<Notification> notificationList) {
        // A null or empty list leaves the RecyclerView without a layout manager or adapter, so
        // nothing is shown.
        if (notificationList != null && !notificationList.isEmpty()) {
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(getAppContext()));
            // A fresh adapter is built on every call, holding the received list itself.
            NotificationAdapter notificationAdapter = new NotificationAdapter(notificationList,getAppContext());
            recyclerView.setAdapter(notificationAdapter);
        }
    }

    @Override
    public Context getAppContext() {
        // Returns null while the fragment is not attached.
        return getContext();
    }
}
