/*
 * Callback raised when a state row is tapped, carrying that state's id.
 */
package oblavia.com.redspira.ui.preferences.city;

public interface OnCitySelectedListener {
    void stateSelected(String stateId);
}
