/*
 * Binds the recommendation layout: a title, a subtitle and a calculation-method description as
 * text views, plus a recycler view, all under a ConstraintLayout root. The layout is inflated
 * detached and optionally added to the parent. bind then resolves the four children in a fixed
 * order, throws naming the first it cannot find, and otherwise stores them in final fields.
 */
package oblavia.com.redspira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import oblavia.com.redspira.R;

public final class FragmentRecommendationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView calcMethodDescription;

  @NonNull
  public final RecyclerView recommendationRecycler;

  @NonNull
  public final AppCompatTextView recommendationSubTitle;

  @NonNull
  public final AppCompatTextView recommendationTitleView;

  private FragmentRecommendationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView calcMethodDescription,
      @NonNull RecyclerView recommendationRecycler,
      @NonNull AppCompatTextView recommendationSubTitle,
      @NonNull AppCompatTextView recommendationTitleView) {
    this.rootView = rootView;
    this.calcMethodDescription = calcMethodDescription;
    this.recommendationRecycler = recommendationRecycler;
    this.recommendationSubTitle = recommendationSubTitle;
    this.recommendationTitleView = recommendationTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout parameters apply and the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view, so bind receives the
    // ConstraintLayout rather than the parent. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendationBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    // Checks run calcMethodDescription, recommendationRecycler, recommendationSubTitle, then
    // recommendationTitleView. If only the title view is absent, the three earlier lookups succeed
    // and the message ends with recommendationTitleView.
    missingId: {
      missingId = "calcMethodDescription";
      // findViewById casts to the declared type, so a view of another class under this id throws
      // ClassCastException rather than the missing-view error.
      AppCompatTextView calcMethodDescription = rootView.findViewById(R.id.calc_method_description);
      if (calcMethodDescription == null) {
        break missingId;
      }

      missingId = "recommendationRecycler";
      RecyclerView recommendationRecycler = rootView.findViewById(R.id.recommendationRecycler);
      if (recommendationRecycler == null) {
        break missingId;
      }

      missingId = "recommendationSubTitle";
      AppCompatTextView recommendationSubTitle = rootView.findViewById(R.id.recommendationSubTitle);
      if (recommendationSubTitle == null) {
        break missingId;
      }

      missingId = "recommendationTitleView";
      AppCompatTextView recommendationTitleView = rootView.findViewById(R.id.recommendationTitleView);
      if (recommendationTitleView == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a ConstraintLayout, even when
      // all four children exist.
      return new FragmentRecommendationBinding((ConstraintLayout) rootView, calcMethodDescription,
          recommendationRecycler, recommendationSubTitle, recommendationTitleView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
