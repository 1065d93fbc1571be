/*
 * A RecyclerView adapter that lists a report's events as comment rows, each showing the author's
 * full name, a formatted date and the text. Rows are inflated from report_comment_item. Each
 * holder binds its text views once when it is created and refills them for each position.
 */
package oblavia.com.redspira.ui.reports.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import oblavia.com.redspira.R;
import oblavia.com.redspira.data.model.Event;
import oblavia.com.redspira.util.DateUtils;

import java.util.List;

public class ReportDetailAdapter extends RecyclerView.Adapter<ReportDetailAdapter.CommentViewHolder> {
    private List<Event> events;

    public ReportDetailAdapter(List<Event> events) {
        // The list passed in is stored as is, not copied, so the caller's list and this adapter
        // change together.
        this.events = events;
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.report_comment_item, viewGroup, false);
        return new CommentViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CommentViewHolder commentViewHolder, int position) {
        commentViewHolder.assignateData(events.get(position));
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    /**
     * Appends to the end and notifies only the new last position, so only that row is inserted
     * rather than the whole list being redrawn. For example, with 4 events the new one is
     * announced at position 4.
     */
    void addItem(Event event) {
        events.add(event);
        notifyItemInserted(events.size() - 1);
    }

    class CommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.commentAuthor)
        protected AppCompatTextView commentAuthor;

        @BindView(R.id.commentDate)
        protected AppCompatTextView commentDate;

        @BindView(R.id.commentMessage)
        protected AppCompatTextView commentMessage;

        public CommentViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields once per holder, so assignateData can reuse them each
            // time the holder is rebound.
            ButterKnife.bind(this, itemView);
        }

        void assignateData(Event event) {
            commentAuthor.setText(event.getUser().getFullName());
            // The raw event date is passed through DateUtils for display and is not shown
            // directly.
            commentDate.setText(DateUtils.INSTANCE.getDate(event.getDate()));
            commentMessage.setText(event.getContent());
        }
    }
}
