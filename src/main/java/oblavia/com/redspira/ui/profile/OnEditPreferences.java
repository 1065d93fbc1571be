/*
 * Callback the profile screen uses to ask its host to open the preferences screen.
 */
package oblavia.com.redspira.ui.profile;

public interface OnEditPreferences {
    void goToPreferences();

}
