/*
 * Defines the callback the favorite-place list uses to report a tapped row, with its holder, area
 * and position.
 */
package oblavia.com.redspira.ui.favorite_places.favorite_places_map;

import androidx.recyclerview.widget.RecyclerView;

import oblavia.com.redspira.data.model.Area;

public interface FavoritePlaceAdapterComunication<T, VH extends RecyclerView.ViewHolder> {

    void onItemClicked(RecyclerView.ViewHolder holder, Area area, int position);

}
