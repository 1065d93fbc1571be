package oblavia.com.redspira.data.interfaces;

/**
 * Told when the picked calculation method changes, so the screen reloads in the new mode.
 */
public interface CalculationMethodListener {
    void onCalculationMethodChange();
}
