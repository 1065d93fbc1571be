/*
 * Shows a list of monitor readings in a RecyclerView, one row per element. Each row is inflated
 * from monitor_data_item, its views are bound in the holder, and assignateData fills it with a
 * pollutant icon and the value with its unit. The adapter keeps the list it was given rather than
 * a copy.
 */
package oblavia.com.redspira.ui.map.stations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import oblavia.com.redspira.R;
import oblavia.com.redspira.data.model.MonitorData;

import java.util.List;

public class MonitorDataAdapter extends RecyclerView.Adapter<MonitorDataAdapter.MonitorDataViewHolder> {
    private List<MonitorData> monitorData;
    /**
     * Used by the inner holder class to load icon drawables.
     */
    private Context context;

    public MonitorDataAdapter(Context context, List<MonitorData> monitorData) {
        this.monitorData = monitorData;
        this.context = context;
    }

    @Override
    public MonitorDataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.monitor_data_item, parent, false);
        return new MonitorDataViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MonitorDataViewHolder holder, int position) {
        // A row's content comes entirely from the element at the same position.
        holder.assignateData(monitorData.get(position));
    }

    @Override
    public int getItemCount() {
        // The count follows the held list, so the owner must notify the adapter after changing
        // that list.
        return monitorData.size();
    }

    /**
     * Non-static so that its rows can reach the adapter's context.
     */
    class MonitorDataViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.monitorIcon)
        protected AppCompatImageView icon;
        @BindView(R.id.monitorVal)
        protected AppCompatTextView val;

        public MonitorDataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void assignateData(MonitorData data) {
            // The id is trimmed before it is matched, so surrounding whitespace from the data
            // still hits a case. Any id other than these four shows no icon.
            switch (data.getId().trim()) {
                case "O3":
                    icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_o3));
                    break;
                case "PM10":
                    icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_pm10));
                    break;
                case "PM25":
                    icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_pm25));
                    break;
                case "CO":
                    icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_co));
                    break;
                default:
                    icon.setImageDrawable(null);
            }

            // The value gets two decimals, with the unit on its own line. For example, 41.7 with
            // unit ppb becomes "41.70\nppb". The decimal separator follows the default locale.
            String value = String.format("%.2f\n%s", data.getVal(), data.getUnit());
            val.setText(value);
        }
    }
}
