/*
 * Shows each Notification as a card with its zone, recommendation and AQI, and colors the card by
 * the AQI band. The RecyclerView calls onCreateViewHolder to inflate a row, and the holder looks
 * up its four views once. It then calls onBindViewHolder, which hands the notification at that
 * position to the holder. The list is held by reference, so the item count follows its current
 * size.
 */
package oblavia.com.redspira.ui.notifications.my_notifications;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import oblavia.com.redspira.R;
import oblavia.com.redspira.data.model.Notification;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    /**
     * The list passed in, not a copy; RecyclerView positions index it directly.
     */
    private List<Notification> notifications;

    private Context context;

    NotificationAdapter(List<Notification> notifications, Context context) {
        this.notifications = notifications;
        this.context = context;
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the row gets matching layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_item,parent,false);
        return new NotificationViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {
        holder.assignateData(notifications.get(position));
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    class NotificationViewHolder extends RecyclerView.ViewHolder {

        private TextView zone;
        private TextView aqi;
        private TextView recomendation;
        private CardView cardView;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            zone = itemView.findViewById(R.id.notification_zone);
            aqi = itemView.findViewById(R.id.notification_aqi);
            recomendation = itemView.findViewById(R.id.notification_recomendation);
            cardView = itemView.findViewById(R.id.cardView);

        }

        /**
         * A null notification leaves all four views as they were.
         */
        void assignateData(Notification notification){
            if (notification != null) {

                zone.setText(notification.getZone());
                recomendation.setText(notification.getRecomendation());

                int aqiColor;
                int aqiReceived = notification.getAqi();

                // Bands are tested from the lowest up, with inclusive upper bounds: 50 is buena,
                // 124 falls in 101–150 and gets insalubre_grupos_sensibles, and anything above
                // 200, such as 250, gets muy_insalubre.
                if (aqiReceived <= 50)
                    aqiColor = R.color.buena;
                else if (aqiReceived > 50 && aqiReceived <= 100)
                    aqiColor = R.color.moderada;
                else if (aqiReceived > 100 && aqiReceived <= 150)
                    aqiColor = R.color.insalubre_grupos_sensibles;
                else if (aqiReceived > 150 && aqiReceived <= 200)
                    aqiColor = R.color.insalubre;
                else
                    aqiColor = R.color.muy_insalubre;

                aqi.setText(notification.getAqi()+ " AQI");
                // aqiColor is a resource id, so it is resolved to a color value through the
                // Context before it is applied.
                cardView.setCardBackgroundColor(context.getResources().getColor(aqiColor));
            }
        }
    }

}
