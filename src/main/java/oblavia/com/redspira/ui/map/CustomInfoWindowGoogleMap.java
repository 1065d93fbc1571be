/*
 * Renders the whole info window for a map marker: it inflates a custom layout, copies the marker's
 * title and snippet into it, and tints it by the AQI carried in the marker's tag. Because
 * getInfoWindow always returns a view, the map uses that view as the entire window and does not
 * fall back to getInfoContents.
 */
package oblavia.com.redspira.ui.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import oblavia.com.redspira.R;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public class CustomInfoWindowGoogleMap implements GoogleMap.InfoWindowAdapter {

    private Context context;

    public CustomInfoWindowGoogleMap(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoWindow(final Marker marker) {
        // A new view is inflated on every call, with no parent, so no state carries over from one
        // marker to the next.
        View view = LayoutInflater.from(context).inflate(R.layout.map_custom_info_window, null);

        final TextView tvTitle = view.findViewById(R.id.title);
        final TextView tvSnippet = view.findViewById(R.id.description);

        tvTitle.setText(marker.getTitle());
        tvSnippet.setText(marker.getSnippet());

        // Verificamos si el AQI tiene valor o no
        final double aqiValue = ((InfoWindowData) marker.getTag()).getAqiValue();
        final ConstraintLayout layout = view.findViewById(R.id.background_info_window);

        // Each band includes its upper bound: 50 falls in the first band and 50.1 in the second.
        // Negative values and NaN match no band and reach the default color, e.g. -1 gets
        // info_layout_background. A tag that is not an InfoWindowData fails before this point, at
        // the cast.
        if (aqiValue >= 0.0 && aqiValue <= 50.0 ){
            view.setBackgroundColor(context.getResources().getColor(R.color.buena));
            layout.setBackgroundColor(context.getResources().getColor(R.color.buena));
        } else if ( aqiValue > 50 && aqiValue <= 100 ){
            // Only this band also switches both texts to secondaryText; e.g. an aqiValue of 75
            // gets the moderada background with that text color.
            tvTitle.setTextColor((context.getResources().getColor(R.color.secondaryText)));
            tvSnippet.setTextColor((context.getResources().getColor(R.color.secondaryText)));
            view.setBackgroundColor(context.getResources().getColor(R.color.moderada));
            layout.setBackgroundColor(context.getResources().getColor(R.color.moderada));
        } else if ( aqiValue > 100 && aqiValue <= 150 ){
            view.setBackgroundColor(context.getResources().getColor(R.color.insalubre_grupos_sensibles));
            layout.setBackgroundColor(context.getResources().getColor(R.color.insalubre_grupos_sensibles));
        } else if ( aqiValue > 150 && aqiValue <= 200){
            view.setBackgroundColor(context.getResources().getColor(R.color.insalubre));
            layout.setBackgroundColor(context.getResources().getColor(R.color.insalubre));
        } else if( aqiValue > 200 ) {
            view.setBackgroundColor(context.getResources().getColor(R.color.muy_insalubre));
            layout.setBackgroundColor(context.getResources().getColor(R.color.muy_insalubre));
        } else {
            view.setBackgroundColor(context.getResources().getColor(R.color.info_layout_background));
            layout.setBackgroundColor(context.getResources().getColor(R.color.info_layout_background));
        }

        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
