/*
 * Builds a welcome alert from a custom layout, fills its text from an HTML-formatted string
 * resource and closes it when the button is pressed. If the checkbox is ticked at that moment, a
 * boolean preference is written through SharedPreferencesConnector before dismissal. Without an
 * attached context, the default DialogFragment dialog is returned instead.
 */
package oblavia.com.redspira.ui.favorite_places.alert_welcome

import android.app.Dialog
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment

import oblavia.com.redspira.R
import oblavia.com.redspira.util.SharedPreferencesConnector

class WelcomeFlagDialog : DialogFragment() {

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val context = context
    return if (context != null) {
      val builder = AlertDialog.Builder(context)
      val inflater = activity?.layoutInflater
      val view: View? = inflater?.inflate(R.layout.initial_flag_alert, null)
      builder.setView(view)
      val alert = builder.create()
      // The double-bang throws when there is no activity, because then no layout was inflated and
      // view is null.
      val flagsText: AppCompatTextView = view!!.findViewById(R.id.flagsText)
      flagsText.text =
        HtmlCompat.fromHtml(context.getString(R.string.flag_program_welcome), HtmlCompat.FROM_HTML_MODE_COMPACT)
      val buttonOk: AppCompatButton = view.findViewById(R.id.flagsButton)
      buttonOk.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
          // The checkbox is read inside the click, so only its state at the moment of pressing
          // counts.
          val checkWelcome: AppCompatCheckBox = view.findViewById(R.id.flagsCheck)
          if (checkWelcome.isChecked) {
            SharedPreferencesConnector.getInstance(this@WelcomeFlagDialog.context)
              .writeBoolean(R.string.flags_welcome_check, true)
            alert.dismiss()
          } else {
            alert.dismiss()
          }
        }
      })
      alert
    } else {
      super.onCreateDialog(savedInstanceState)
    }
  }
}
