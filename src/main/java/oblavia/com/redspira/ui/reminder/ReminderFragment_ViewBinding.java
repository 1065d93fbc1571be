/*
 * Connects the fragment's four view fields to views in its inflated layout, and clears them again
 * on request. The constructor looks up each id in the given root view and assigns the result. A
 * missing view, or one of the wrong type, makes the lookup throw.
 */
package oblavia.com.redspira.ui.reminder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import oblavia.com.redspira.R;

public class ReminderFragment_ViewBinding implements Unbinder {
  private ReminderFragment target;

  public ReminderFragment_ViewBinding(ReminderFragment target, View source) {
    this.target = target;

    target.recyclerViewRemainders = Utils.findRequiredViewAsType(source, R.id.recyclerViewRemainders, "field 'recyclerViewRemainders'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.emptyState = Utils.findRequiredViewAsType(source, R.id.remindersEmpty, "field 'emptyState'", AppCompatTextView.class);
    target.zoneName = Utils.findRequiredViewAsType(source, R.id.zoneName, "field 'zoneName'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ReminderFragment target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to its old view tree.
    target.recyclerViewRemainders = null;
    target.nestedScrollView = null;
    target.emptyState = null;
    target.zoneName = null;
  }
}
