/*
 * Wraps the dialog_info_layout view tree, a ConstraintLayout holding two buttons, an image and two
 * text views, in one object whose public final fields point straight at those views. The inflate
 * overloads create the tree and hand it to bind. bind looks up the five views in declaration order
 * and either throws for the first one that is missing or passes all of them to the private
 * constructor. After construction, nothing in the class changes which views the fields point to.
 */
package oblavia.com.redspira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import oblavia.com.redspira.R;

public final class DialogInfoLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout so callers get the
   * concrete type without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDissmisDialog;

  @NonNull
  public final AppCompatButton btnRecommendationsDialog;

  @NonNull
  public final AppCompatImageView imageViewMoodDialog;

  @NonNull
  public final AppCompatTextView tvInfoDialog;

  @NonNull
  public final AppCompatTextView tvTitleDialog;

  private DialogInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDissmisDialog,
      @NonNull AppCompatButton btnRecommendationsDialog,
      @NonNull AppCompatImageView imageViewMoodDialog, @NonNull AppCompatTextView tvInfoDialog,
      @NonNull AppCompatTextView tvTitleDialog) {
    this.rootView = rootView;
    this.btnDissmisDialog = btnDissmisDialog;
    this.btnRecommendationsDialog = btnRecommendationsDialog;
    this.imageViewMoodDialog = imageViewMoodDialog;
    this.tvInfoDialog = tvInfoDialog;
    this.tvTitleDialog = tvTitleDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView yields the same tree as attaching
    // directly. bind still receives the layout root rather than the parent, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoLayoutBinding bind(@NonNull View rootView) {
    // The name of the first required view that is not found goes into the exception.
    String missingId;
    // The labeled block lets any failed lookup jump past the return straight to the throw, with
    // missingId already set to the name of the view being sought.
    missingId: {
      missingId = "btnDissmisDialog";
      AppCompatButton btnDissmisDialog = rootView.findViewById(R.id.btnDissmisDialog);
      if (btnDissmisDialog == null) {
        break missingId;
      }

      missingId = "btnRecommendationsDialog";
      // Each lookup searches the whole tree under rootView, so a view's position in the hierarchy
      // does not matter, only that its ID exists somewhere below the root.
      AppCompatButton btnRecommendationsDialog = rootView.findViewById(R.id.btnRecommendationsDialog);
      if (btnRecommendationsDialog == null) {
        break missingId;
      }

      missingId = "imageViewMoodDialog";
      AppCompatImageView imageViewMoodDialog = rootView.findViewById(R.id.imageViewMoodDialog);
      if (imageViewMoodDialog == null) {
        break missingId;
      }

      missingId = "tvInfoDialog";
      AppCompatTextView tvInfoDialog = rootView.findViewById(R.id.tvInfoDialog);
      if (tvInfoDialog == null) {
        break missingId;
      }

      missingId = "tvTitleDialog";
      AppCompatTextView tvTitleDialog = rootView.findViewById(R.id.tvTitleDialog);
      if (tvTitleDialog == null) {
        break missingId;
      }

      // This is reached only when all five lookups returned non-null views. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new DialogInfoLayoutBinding((ConstraintLayout) rootView, btnDissmisDialog,
          btnRecommendationsDialog, imageViewMoodDialog, tvInfoDialog, tvTitleDialog);
    }
    // missingId is always assigned before any break, so the message never lacks a name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
