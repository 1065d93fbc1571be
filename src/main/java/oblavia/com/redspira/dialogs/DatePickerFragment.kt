/*
 * Wraps a platform DatePickerDialog in a DialogFragment, and newInstance stores the listener that
 * the dialog calls with the chosen year, month and day.
 */
package oblavia.com.redspira.dialogs

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.util.Calendar

/**
 * Date picker dialog that opens on today's date and reports the pick to the given listener.
 */
class DatePickerFragment : DialogFragment() {

    private var listener: DatePickerDialog.OnDateSetListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Calendar uses the device's default time zone, and its MONTH is zero-based, as
        // DatePickerDialog expects.
        val calendar = Calendar.getInstance()
        return DatePickerDialog(
            requireActivity(), listener,
            calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]
        )
    }

    companion object {
        /**
         * Use this factory to create the dialog, since the listener is set only here.
         */
        fun newInstance(listener: DatePickerDialog.OnDateSetListener): DatePickerFragment {
            val fragment = DatePickerFragment()
            fragment.listener = listener
            return fragment
        }
    }
}
