/*
 * Connects the three text views of a comment row to the holder's fields by id, and clears them
 * again on unbind. findRequiredViewAsType fails at once if an id is missing from the layout or the
 * view has the wrong type, so a layout change surfaces when the row is built, not when it is
 * filled.
 */
package oblavia.com.redspira.ui.reports.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import oblavia.com.redspira.R;

public class ReportDetailAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  private ReportDetailAdapter.CommentViewHolder target;

  public ReportDetailAdapter$CommentViewHolder_ViewBinding(ReportDetailAdapter.CommentViewHolder target,
      View source) {
    this.target = target;

    target.commentAuthor = Utils.findRequiredViewAsType(source, R.id.commentAuthor, "field 'commentAuthor'", AppCompatTextView.class);
    target.commentDate = Utils.findRequiredViewAsType(source, R.id.commentDate, "field 'commentDate'", AppCompatTextView.class);
    target.commentMessage = Utils.findRequiredViewAsType(source, R.id.commentMessage, "field 'commentMessage'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportDetailAdapter.CommentViewHolder target = this.target;
    // A second unbind throws, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, which marks the binding as spent even if
    // a later line failed.
    this.target = null;

    target.commentAuthor = null;
    target.commentDate = null;
    target.commentMessage = null;
  }
}
