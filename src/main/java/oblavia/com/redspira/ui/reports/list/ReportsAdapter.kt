/*
 * Shows a fixed list of reports in a RecyclerView, one row per report, and forwards a tap on any
 * row to the supplied listener. ViewHolder is an inner class so that bind can reach the adapter's
 * context to build the localized status line.
 */
package oblavia.com.redspira.ui.reports.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import oblavia.com.redspira.R
import oblavia.com.redspira.data.model.Report
import oblavia.com.redspira.databinding.ReportItemBinding

class ReportsAdapter(
  val reports: List<Report>,
  val listener: OnReportClickListener,
  val context: Context
) : RecyclerView.Adapter<ReportsAdapter.ViewHolder>() {

  interface OnReportClickListener {
    fun onReportClick(report: Report)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return ViewHolder(
      ReportItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    // The position indexes straight into reports, so the list must not change size without the
    // adapter being notified.
    holder.bind(reports[position], listener)
  }

  override fun getItemCount(): Int {
    return reports.size
  }

  inner class ViewHolder(private val binding: ReportItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(report: Report, clickListener: OnReportClickListener) {
      binding.createdDate.text = report.createdDate
      binding.name.text = report.type.name
      // The status line is the label, a space, then one of two strings chosen by isApproved.
      binding.status.text = context.getString(R.string.status_visibility) + " " +
          if (report.isApproved)
        context.getString(R.string.status_visibility_true)
      else context.getString(R.string.status_visibility_false)
      // The click listener is set again on every bind, so a recycled row always reports the report
      // it currently shows.
      binding.root.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
          clickListener.onReportClick(report)
        }
      })
    }
  }
}
