/*
 * Binds the favorite-place popup layout: an inner ConstraintLayout, a category spinner and a title
 * view. inflate builds the tree from popup_window_add_favorite_place and passes it to bind. bind
 * fetches the three views by id in a fixed order and throws, naming the first one absent. A
 * returned binding has every field set.
 */
package oblavia.com.redspira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import oblavia.com.redspira.R;

/**
 * 收藏地点：分类选择 popup。
 */
public final class PopupWindowAddFavoritePlaceBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A nested layout found by id; it is separate from rootView, which getRoot returns.
   */
  public final ConstraintLayout mainCostrainLayoutAddFavorite;

  /**
   * Cast to AppCompatSpinner in bind, so the view under this id must be that class or a subclass.
   */
  public final AppCompatSpinner spinnerFavoritePlacesCategories;

  public final AppCompatTextView tvTitle;

  private PopupWindowAddFavoritePlaceBinding(ConstraintLayout rootView,
      ConstraintLayout mainCostrainLayoutAddFavorite,
      AppCompatSpinner spinnerFavoritePlacesCategories,
      AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.mainCostrainLayoutAddFavorite = mainCostrainLayoutAddFavorite;
    this.spinnerFavoritePlacesCategories = spinnerFavoritePlacesCategories;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PopupWindowAddFavoritePlaceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params; attaching is done by addView
   * below, which throws NullPointerException if attachToParent is true and parent is null.
   */
  public static PopupWindowAddFavoritePlaceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_window_add_favorite_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopupWindowAddFavoritePlaceBinding bind(View rootView) {
    String missingId;
    // missingId tracks the lookup in progress. If the spinner is missing, the break skips the
    // tvTitle lookup and the message names spinnerFavoritePlacesCategories.
    missingId: {
      missingId = "mainCostrainLayoutAddFavorite";
      ConstraintLayout mainCostrainLayoutAddFavorite = (ConstraintLayout) rootView.findViewById(R.id.mainCostrainLayoutAddFavorite);
      if (mainCostrainLayoutAddFavorite == null) {
        break missingId;
      }

      missingId = "spinnerFavoritePlacesCategories";
      AppCompatSpinner spinnerFavoritePlacesCategories = (AppCompatSpinner) rootView.findViewById(R.id.spinnerFavoritePlacesCategories);
      if (spinnerFavoritePlacesCategories == null) {
        break missingId;
      }

      missingId = "tvTitle";
      AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three views are found. The root cast comes last, so a root that is
      // not a ConstraintLayout throws ClassCastException.
      return new PopupWindowAddFavoritePlaceBinding((ConstraintLayout) rootView,
          mainCostrainLayoutAddFavorite, spinnerFavoritePlacesCategories, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
