/*
 * Binds the layout_screen layout, whose ConstraintLayout root contains a Guideline, an image view
 * and two text views. Callers reach the views either through inflate, which always routes through
 * bind, or by calling bind on an existing root. In both paths bind verifies all four children
 * before the private constructor runs and throws naming the first one missing.
 */
package oblavia.com.redspira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import oblavia.com.redspira.R;

public final class LayoutScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline is a ConstraintLayout positioning helper, yet bind treats it like the visible views:
   * without it, binding fails.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageViewIntro;

  @NonNull
  public final AppCompatTextView tvIntroDescription;

  @NonNull
  public final AppCompatTextView tvIntroTitle;

  private LayoutScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull ImageView imageViewIntro, @NonNull AppCompatTextView tvIntroDescription,
      @NonNull AppCompatTextView tvIntroTitle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imageViewIntro = imageViewIntro;
    this.tvIntroDescription = tvIntroDescription;
    this.tvIntroTitle = tvIntroTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached; attaching getRoot() is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; a non-null parent only provides layout params for the root.
    View root = inflater.inflate(R.layout.layout_screen, parent, false);
    // parent must be non-null when this flag is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so the first missing one can be reported.
    String missingId;
    // Lookup order is guideline, imageViewIntro, tvIntroDescription, tvIntroTitle; if only
    // imageViewIntro is absent, the first lookup passes, the second breaks, and the message reads
    // "Missing required view with ID: imageViewIntro".
    missingId: {
      missingId = "guideline";
      Guideline guideline = rootView.findViewById(R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      missingId = "imageViewIntro";
      ImageView imageViewIntro = rootView.findViewById(R.id.imageViewIntro);
      if (imageViewIntro == null) {
        break missingId;
      }

      missingId = "tvIntroDescription";
      AppCompatTextView tvIntroDescription = rootView.findViewById(R.id.tvIntroDescription);
      if (tvIntroDescription == null) {
        break missingId;
      }

      missingId = "tvIntroTitle";
      AppCompatTextView tvIntroTitle = rootView.findViewById(R.id.tvIntroTitle);
      if (tvIntroTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new LayoutScreenBinding((ConstraintLayout) rootView, guideline, imageViewIntro,
          tvIntroDescription, tvIntroTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
