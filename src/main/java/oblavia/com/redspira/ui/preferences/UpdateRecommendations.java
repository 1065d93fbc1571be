/*
 * Declares a single callback that asks an implementer to refresh its recommendations.
 */
package oblavia.com.redspira.ui.preferences;

public interface UpdateRecommendations {

    void updateRecommendations ();
}
