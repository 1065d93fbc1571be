/*
 * Binds each state to a row that shows its name and, when the state has cities, a radio group with
 * one button per city. Tapping the name reports the state's id to one listener, and tapping a city
 * reports that city object to a second listener. The adapter reads its list on every bind, so city
 * lists set on the state objects appear once the adapter is rebuilt.
 */
package oblavia.com.redspira.ui.preferences.city;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import oblavia.com.redspira.R;
import oblavia.com.redspira.data.model.CityEntity;
import oblavia.com.redspira.data.model.StateEntity;

import java.util.List;

public class StatesAdapter extends RecyclerView.Adapter<StatesAdapter.StateViewHolder> {

    private List<StateEntity> states;
    private Context context;
    private OnCitySelectedListener listener = null;
    private OnMunSelectedListener citiesListener = null;

    StatesAdapter(List<StateEntity> states, Context context, OnCitySelectedListener listener, OnMunSelectedListener citiesListener){
        this.states = states;
        this.context = context;
        this.listener = listener;
        this.citiesListener = citiesListener;
    }

    @NonNull
    @Override
    public StatesAdapter.StateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.city_item, parent, false);

        return new StateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StatesAdapter.StateViewHolder holder, int position) {
        // City buttons come from the state's current city list, so a null or empty list leaves the
        // group empty.
        holder.assignateData(states.get(position), citiesListener);
        holder.itemView.findViewById(R.id.stateName).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read at tap time, using the position captured when this row was bound.
                listener.stateSelected(states.get(position).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return states.size();
    }

    class StateViewHolder extends RecyclerView.ViewHolder{

        private TextView name;
        private RadioGroup munGroup;

        public StateViewHolder (View view){
            super(view);
            name = view.findViewById(R.id.stateName);
            munGroup = view.findViewById(R.id.munGroup);
        }

        void assignateData(StateEntity entity, OnMunSelectedListener listener){
            name.setText(entity.getName());
            // recycled holders may still carry another state's cities
            munGroup.removeAllViews();

            // A null or empty city list skips the loop, leaving only the name visible.
            if(entity.getCities() != null && !entity.getCities().isEmpty()){
                for(int i = 0; i < entity.getCities().size(); i++){
                    // Copied into a final local so each button's listener captures its own
                    // iteration's city.
                    final CityEntity mun = entity.getCities().get(i);
                    RadioButton button = new RadioButton(context);
                    button.setText(entity.getCities().get(i).getName());
                    RadioButton.generateViewId();
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.munSelected(mun);
                        }
                    });
                    // Added in list order, so the buttons appear in the order the cities arrived.
                    munGroup.addView(button);
                }
            }

        }

    }


}
