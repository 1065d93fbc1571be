/*
 * Shows a list of areas as rows that each display an area's description, and reports a tapped row
 * to the communication callback with its holder, area and position. The constructor stores the
 * caller's list by reference without copying it, so clear also empties the caller's list.
 */
package oblavia.com.redspira.ui.favorite_places.favorite_places_map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import oblavia.com.redspira.R;
import oblavia.com.redspira.data.model.Area;

import java.util.List;

public class FavoritePlaceMapAdapter extends RecyclerView.Adapter<FavoritePlaceMapAdapter.FavoritePlaceViewHolder> {

    private Context context;
    private List<Area> areas;
    private FavoritePlaceAdapterComunication favoritePlaceAdapterComunication;

    public FavoritePlaceMapAdapter(Context context, List<Area> areas, FavoritePlaceAdapterComunication favoritePlaceAdapterComunication) {
        this.context = context;
        this.areas = areas;
        this.favoritePlaceAdapterComunication = favoritePlaceAdapterComunication;
    }

    @Override
    public FavoritePlaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder looks up its text view once here, and every later bind reuses it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.area_item, parent, false);
        return new FavoritePlaceViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final FavoritePlaceViewHolder holder, final int position) {
        // Each bind replaces the row's click listener, so a recycled holder reports only the
        // position and area from its latest bind.
        holder.assignateData(areas.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The area is read from the list again at click time, using the position captured
                // when this row was bound.
                favoritePlaceAdapterComunication.onItemClicked(holder, areas.get(position), position);
            }
        });
    }

    public void clear() {
        areas.clear();
        // notifyDataSetChanged redraws every row, because the item count drops to zero.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The row count follows the held list, so changes made to that list elsewhere show up only
        // after a notify call.
        return areas.size();
    }

    class FavoritePlaceViewHolder extends RecyclerView.ViewHolder {

        private TextView textViewAreaName;

        public FavoritePlaceViewHolder(View itemView) {
            super(itemView);
            textViewAreaName = itemView.findViewById(R.id.tvFavoritePlaceAreaName);
        }

        void assignateData(Area area) {
            textViewAreaName.setText(area.getDescription());
        }

    }
    
}
