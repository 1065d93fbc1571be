/*
 * Callback raised when one of a state's city radio buttons is tapped.
 */
package oblavia.com.redspira.ui.preferences.city;

import oblavia.com.redspira.data.model.CityEntity;

public interface OnMunSelectedListener {
    void munSelected(CityEntity city);
}
