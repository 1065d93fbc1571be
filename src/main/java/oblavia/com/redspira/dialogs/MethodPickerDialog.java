/*
 * Shows a dialog with a wheel of two calculation methods and reports the choice to a listener when
 * the accept button is pressed. The method given at construction sets the starting position. It is
 * saved with the instance state and read back when the dialog is rebuilt. On a rebuild the
 * listener is taken from the hosting activity, which must then implement
 * NumberPicker.OnValueChangeListener.
 */
package oblavia.com.redspira.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import oblavia.com.redspira.R;

public class MethodPickerDialog extends DialogFragment {

    /**
     * Display labels, where the picker index is the position in this array, so index 0 goes with
     * ICARS and index 1 goes with NOWCAST in onCreateDialog.
     */
    private String[] metodos = {"Índice AIRE y SALUD", "AQI NowCast"};
    private String calcMethod;
    private NumberPicker numberPicker;
    private NumberPicker.OnValueChangeListener valueChangeListener;

    private NumberPicker.Formatter methodFormatter = new NumberPicker.Formatter() {
        @Override
        public String format(int value) {
            numberPicker.setSelected(true);
            return metodos[value];
        }
    };


    /**
     * Used when the dialog is recreated, after a rotation for example: onCreateDialog then takes
     * the saved method and reports to the activity.
     */
    public MethodPickerDialog(){
        this("ICARS");
    }

    public MethodPickerDialog(String method){
        calcMethod = method;
    }

    public NumberPicker.OnValueChangeListener getValueChangeListener() {
        return valueChangeListener;
    }

    public void setValueChangeListener(NumberPicker.OnValueChangeListener valueChangeListener) {
        this.valueChangeListener = valueChangeListener;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("calc_method", calcMethod);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Keeps the current calcMethod when the bundle lacks the key.
            calcMethod = savedInstanceState.getString("calc_method", calcMethod);
            valueChangeListener = (NumberPicker.OnValueChangeListener) getActivity();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        numberPicker = new NumberPicker(getActivity());
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(metodos.length-1);
        // Matching ignores case; any other method string leaves the picker on the value it already
        // has.
        if(calcMethod.equalsIgnoreCase("ICARS")) {
            numberPicker.setValue(0);
        }else if(calcMethod.equalsIgnoreCase("NOWCAST")){
            numberPicker.setValue(1);
        }
        // The labels must cover every value in the 0 to 1 range set above.
        numberPicker.setDisplayedValues(metodos);
        // Blocking descendant focus keeps the picker's text field from taking focus, so the wheel
        // cannot be edited by typing.
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        numberPicker.setWrapSelectorWheel(true);

        builder.setTitle(R.string.select_a_method);
        builder.setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Passes the selected index as both the old and the new value, so the listener can
                // read either. The listener must have been set, or restored in onCreateDialog,
                // before the button is pressed.
                valueChangeListener.onValueChange(numberPicker, numberPicker.getValue(), numberPicker.getValue());
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.setView(numberPicker);
        return builder.create();
    }

}
