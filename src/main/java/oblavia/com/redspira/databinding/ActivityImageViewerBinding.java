/*
 * Binds the activity_image_viewer layout by looking up its SubsamplingScaleImageView, toolbar and
 * BigImageView by ID and keeping them in final fields beside the FrameLayout root. inflate builds
 * the tree and delegates to bind. bind checks each required view in turn, then either returns a
 * binding with every field set or throws, so callers never get a partly filled binding.
 */
package oblavia.com.redspira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import oblavia.com.redspira.R;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.piasy.biv.view.BigImageView;

public final class ActivityImageViewerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView cameraImage;

  @NonNull
  public final Toolbar imageViewerToolbar;

  @NonNull
  public final BigImageView mBigImage;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivityImageViewerBinding(@NonNull FrameLayout rootView,
      @NonNull SubsamplingScaleImageView cameraImage, @NonNull Toolbar imageViewerToolbar,
      @NonNull BigImageView mBigImage) {
    this.rootView = rootView;
    this.cameraImage = cameraImage;
    this.imageViewerToolbar = imageViewerToolbar;
    this.mBigImage = mBigImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; the explicit addView below does that, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageViewerBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    // missingId is set before each lookup, so a break carries the name of the view that failed.
    // For example, if cameraImage is found but imageViewerToolbar is not, the message reads
    // "Missing required view with ID: imageViewerToolbar".
    missingId: {
      missingId = "cameraImage";
      SubsamplingScaleImageView cameraImage = rootView.findViewById(R.id.cameraImage);
      if (cameraImage == null) {
        break missingId;
      }

      missingId = "imageViewerToolbar";
      Toolbar imageViewerToolbar = rootView.findViewById(R.id.imageViewerToolbar);
      if (imageViewerToolbar == null) {
        break missingId;
      }

      missingId = "mBigImage";
      BigImageView mBigImage = rootView.findViewById(R.id.mBigImage);
      if (mBigImage == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new ActivityImageViewerBinding((FrameLayout) rootView, cameraImage,
          imageViewerToolbar, mBigImage);
    }
    // Only reachable through a break, so missingId always holds a name here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
