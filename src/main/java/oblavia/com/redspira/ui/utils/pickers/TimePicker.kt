/*
 * Supplies a Material time picker with default settings except that it shows a 24-hour clock.
 */
package oblavia.com.redspira.ui.utils.pickers

import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat

object TimePicker {

  fun commonTimePicker(): MaterialTimePicker {
    return MaterialTimePicker.Builder().setTimeFormat(TimeFormat.CLOCK_24H).build()
  }
}
