/*
 * Connects a MonitorDataViewHolder to its row layout. The constructor looks up the icon and value
 * views by id and assigns them to the holder's fields, failing if either is missing or has another
 * type. unbind clears both fields so the holder no longer references the views.
 */
package oblavia.com.redspira.ui.map.stations;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import oblavia.com.redspira.R;

public class MonitorDataAdapter$MonitorDataViewHolder_ViewBinding implements Unbinder {
    private MonitorDataAdapter.MonitorDataViewHolder target;

    public MonitorDataAdapter$MonitorDataViewHolder_ViewBinding(MonitorDataAdapter.MonitorDataViewHolder target, View source) {
        this.target = target;

        target.icon = Utils.findRequiredViewAsType(source, R.id.monitorIcon, "field 'icon'", AppCompatImageView.class);
        target.val = Utils.findRequiredViewAsType(source, R.id.monitorVal, "field 'val'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        MonitorDataAdapter.MonitorDataViewHolder target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.val = null;
    }
}
