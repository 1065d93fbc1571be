/*
 * Supplies Material date pickers with default settings: one for a single day, the other for a
 * start-and-end range.
 */
package oblavia.com.redspira.ui.utils.pickers

import androidx.core.util.Pair

import com.google.android.material.datepicker.MaterialDatePicker

object DatePicker {

  fun commonDatePicker(): MaterialDatePicker<Long> {
    return MaterialDatePicker.Builder.datePicker().build()
  }

  fun dateRangePicker(): MaterialDatePicker<Pair<Long, Long>> {
    return MaterialDatePicker.Builder.dateRangePicker().build()
  }

}
