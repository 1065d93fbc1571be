/*
 * Shows a list of favorite places, each with a category icon, its area description and a reminders
 * icon that is greyed out when the place has no reminders. The adapter edits the list it was given
 * in place. removeItem, restoreItem and onViewMoved each pair a list change with the matching
 * notify call, so swipe and drag gestures stay in step with the rows. Taps on a row or its
 * reminders icon look up the place at the row's current position and pass its area id to the
 * OnFavoriteClickListener.
 */
package oblavia.com.redspira.ui.favorite_places;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import oblavia.com.redspira.R;
import oblavia.com.redspira.data.model.FavoritePlace;
import oblavia.com.redspira.data.model.ReminderTemp;

import java.util.List;

public class FavoritePlaceAdapter extends RecyclerView.Adapter<FavoritePlaceAdapter.FavoritePlaceViewHolder> {

    private OnFavoriteClickListener listener;
    private Context context;
    /**
     * This is the caller's list itself, not a copy, so every change made here is visible to
     * whoever passed it in.
     */
    private List<FavoritePlace> favoritePlaces;

    FavoritePlaceAdapter(Context context, List<FavoritePlace> favoritePlaces, OnFavoriteClickListener listener) {
        this.context = context;
        this.favoritePlaces = favoritePlaces;
        this.listener = listener;
    }

    void removeItem(int position) {
        favoritePlaces.remove(position);
        notifyItemRemoved(position);
        // Rows from position onward are refreshed so their bound content follows the shifted list.
        notifyItemRangeChanged(position, favoritePlaces.size());
    }

    /**
     * position must lie between 0 and the list size; restoring at the index a removed item had
     * undoes removeItem.
     */
    void restoreItem(FavoritePlace favoritePlace, int position) {
        favoritePlaces.add(position, favoritePlace);
        notifyItemInserted(position);
    }

    void onViewMoved(int oldPosition, int newPosition) {
        FavoritePlace targetPlace = favoritePlaces.get(oldPosition);
        // Worked case: with [A, B, C], moving 0 to 2 removes A to give [B, C], then inserts the
        // copy of A at index 2, giving [B, C, A].
        FavoritePlace movedPlace = new FavoritePlace(targetPlace);

        favoritePlaces.remove(oldPosition);
        favoritePlaces.add(newPosition, movedPlace);
        notifyItemMoved(oldPosition, newPosition);
    }

    @Override
    @NonNull
    public FavoritePlaceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.favorite_places_item, parent, false);
        return new FavoritePlaceViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull FavoritePlaceViewHolder holder, int position) {
        holder.assignateData(favoritePlaces.get(position));
        // Clicks report the area id as a decimal string, read from the list at the item's current
        // position, which a drag changes without a rebind.
        holder.itemView.setOnClickListener(v -> listener.onFavoriteClick(String.valueOf(favoritePlaces.get(holder.getAdapterPosition()).getArea().getId())));
        holder.remindersIcon.setOnClickListener(v -> {
            FavoritePlace place = favoritePlaces.get(holder.getAdapterPosition());
            listener.onRemindersClick(String.valueOf(place.getArea().getId()), place.getArea().getDescription(), place.getReminderTemps());
        });
    }

    public void clear() {
        favoritePlaces.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return favoritePlaces.size();
    }

    public void addCollection(List<FavoritePlace> favoritePlaces) {
        // Appends without clearing; call clear first to replace the contents.
        this.favoritePlaces.addAll(favoritePlaces);
        notifyDataSetChanged();
    }

    class FavoritePlaceViewHolder extends RecyclerView.ViewHolder {

        private AppCompatImageView imageViewZoneIcon;
        private AppCompatTextView textViewName;
        private AppCompatImageView remindersIcon;

        FavoritePlaceViewHolder(@NonNull View itemView) {
            super(itemView);

            textViewName = itemView.findViewById(R.id.tvZoneName);
            imageViewZoneIcon = itemView.findViewById(R.id.imageViewZoneIcon);
            remindersIcon = itemView.findViewById(R.id.favoritesRemindersIcon);
        }

        void assignateData(FavoritePlace favoritePlace) {

            int category = favoritePlace.getCategory();

            textViewName.setText(favoritePlace.getArea().getDescription());
            imageViewZoneIcon.setImageDrawable(getIconCategory(category));
            // Places without reminders get a greyed-out reminders icon
            if (favoritePlace.getReminderTemps() == null || favoritePlace.getReminderTemps().isEmpty()) {

                remindersIcon.setColorFilter(ContextCompat.getColor(context, R.color.light_gray),
                        PorterDuff.Mode.SRC_IN);
            } else {
                // Clearing is needed because holders are reused, and a recycled row could
                // otherwise keep the grey filter of a place shown earlier.
                remindersIcon.clearColorFilter();
            }
        }

        private Drawable getIconCategory(int category) {
            switch (category) {
                case 1:
                    return ContextCompat.getDrawable(context, R.drawable.ic_house);
                case 2:
                    return ContextCompat.getDrawable(context, R.drawable.ic_school_building);
                case 3:
                    return ContextCompat.getDrawable(context, R.drawable.ic_office_building);
                case 4:
                    return ContextCompat.getDrawable(context, R.drawable.ic_park);
                // Categories 1 to 4 get their own icon; any other value, including 0, gets the map
                // marker.
                default:
                    return ContextCompat.getDrawable(context, R.drawable.ic_map_marker_fav);
            }
        }
    }

    /**
     * Both callbacks receive the area id as a decimal string; onRemindersClick also gets the area
     * description and the place's reminder list.
     */
    interface OnFavoriteClickListener {
        void onFavoriteClick(String areaId);

        void onRemindersClick(String areaId, String description, List<ReminderTemp> reminderTemps);
    }

}
