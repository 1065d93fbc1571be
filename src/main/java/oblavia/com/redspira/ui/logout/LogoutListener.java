/*
 * Callback run once logout has reset the stored preferences.
 */
package oblavia.com.redspira.ui.logout;

public interface LogoutListener {
    void onLogout();
}
