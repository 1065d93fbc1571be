/*
 * Fills the fragment's title, description and recycler fields with views looked up by id in its
 * inflated layout, and sets them back to null on unbind. Unbind clears its own target reference
 * first, so repeating it throws rather than touching the fragment again.
 */
package oblavia.com.redspira.ui.recommendation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import oblavia.com.redspira.R;

public class RecommendationFragment_ViewBinding implements Unbinder {
  private RecommendationFragment target;

  @UiThread
  public RecommendationFragment_ViewBinding(RecommendationFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.recommendationTitleView, "field 'title'", AppCompatTextView.class);
    target.descripcion = Utils.findRequiredViewAsType(source, R.id.calc_method_description, "field 'descripcion'", AppCompatTextView.class);
    // The recycler must be bound here, before onViewCreated sets its layout manager and later
    // loading attaches an adapter.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recommendationRecycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding the old view objects once its view is
    // gone.
    target.title = null;
    target.descripcion = null;
    target.recyclerView = null;
  }
}
