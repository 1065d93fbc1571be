/*
 * Fills a RecommendationViewHolder's title, flag and message fields with views found by id inside
 * the item view, and clears them again on unbind. The constructor does all three lookups once.
 * After the first unbind the stored target is null, so a second unbind throws instead of clearing
 * fields twice.
 */
package oblavia.com.redspira.ui.recommendation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import oblavia.com.redspira.R;
import oblavia.com.redspira.ui.recommendation.RecommendationAdapter.RecommendationViewHolder;

public class RecommendationAdapter$RecommendationViewHolder_ViewBinding implements Unbinder {
  private RecommendationViewHolder target;

  @UiThread
  public RecommendationAdapter$RecommendationViewHolder_ViewBinding(
      RecommendationViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the item layout or the view
    // has a different type.
    target.title = Utils.findRequiredViewAsType(source, R.id.recommendationTitle, "field 'title'", AppCompatTextView.class);
    target.flag = Utils.findRequiredViewAsType(source, R.id.recommendationFlag, "field 'flag'", AppCompatImageView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.recommendationMessage, "field 'message'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.flag = null;
    target.message = null;
  }
}
