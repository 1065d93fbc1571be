/*
 * Binds the recommendation item layout: a flag image plus a title and a message text view. Both
 * inflate overloads end in bind, which looks up the three views by id in a fixed order. bind
 * returns a binding with every field set, or throws NullPointerException naming the first view it
 * could not find.
 */
package oblavia.com.redspira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import oblavia.com.redspira.R;

/**
 * 推荐列表项的卡片内容绑定。
 * <p>
 * 布局：{@code R.layout.recommendation_item}。
 */
public final class RecommendationItemBinding implements ViewBinding {
  /**
   * Root of the item, handed out by getRoot; the three fields below are its descendants.
   */
  private final ConstraintLayout rootView;

  /**
   * Cast to AppCompatImageView in bind; a plain view of another class under this id throws
   * ClassCastException.
   */
  public final AppCompatImageView recommendationFlag;

  /**
   * The message and title views are both AppCompatTextView and are looked up by their own ids, so
   * swapping the ids in the layout swaps the fields.
   */
  public final AppCompatTextView recommendationMessage;

  public final AppCompatTextView recommendationTitle;

  private RecommendationItemBinding(ConstraintLayout rootView,
      AppCompatImageView recommendationFlag,
      AppCompatTextView recommendationMessage,
      AppCompatTextView recommendationTitle) {
    this.rootView = rootView;
    this.recommendationFlag = recommendationFlag;
    this.recommendationMessage = recommendationMessage;
    this.recommendationTitle = recommendationTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RecommendationItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent only shapes layout params. With true, a null parent makes
   * addView throw NullPointerException.
   */
  public static RecommendationItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recommendation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecommendationItemBinding bind(View rootView) {
    String missingId;
    // Order is flag, message, title. An item lacking both the message and title views reports
    // recommendationMessage, because the break happens at the first miss.
    missingId: {
      missingId = "recommendationFlag";
      AppCompatImageView recommendationFlag = (AppCompatImageView) rootView.findViewById(R.id.recommendationFlag);
      if (recommendationFlag == null) {
        break missingId;
      }

      missingId = "recommendationMessage";
      AppCompatTextView recommendationMessage = (AppCompatTextView) rootView.findViewById(R.id.recommendationMessage);
      if (recommendationMessage == null) {
        break missingId;
      }

      missingId = "recommendationTitle";
      AppCompatTextView recommendationTitle = (AppCompatTextView) rootView.findViewById(R.id.recommendationTitle);
      if (recommendationTitle == null) {
        break missingId;
      }

      // Built only once all three views are found; the root is cast after the lookups.
      return new RecommendationItemBinding((ConstraintLayout) rootView, recommendationFlag,
          recommendationMessage, recommendationTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
