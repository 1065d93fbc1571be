/*
 * Binds the add-photos layout to five final fields: two ImageViews, a TextView, a RecyclerView and
 * a Button under a ConstraintLayout root. The inflate methods build R.layout.add_photos_layout and
 * call bind, which finds each view by ID and throws naming the first one absent. Because every
 * field is final and checked, code using the binding can read any of them without null checks.
 */
package oblavia.com.redspira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import oblavia.com.redspira.R;

public final class AddPhotosLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cameraHint;

  @NonNull
  public final ImageView imageReport;

  @NonNull
  public final TextView photoHint;

  @NonNull
  public final RecyclerView photosTaken;

  @NonNull
  public final Button sendReport;

  /**
   * Both ImageView parameters share a type, so bind must pass cameraHint before imageReport to
   * keep each field pointing at the right view.
   */
  private AddPhotosLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cameraHint, @NonNull ImageView imageReport,
      @NonNull TextView photoHint, @NonNull RecyclerView photosTaken,
      @NonNull Button sendReport) {
    this.rootView = rootView;
    this.cameraHint = cameraHint;
    this.imageReport = imageReport;
    this.photoHint = photoHint;
    this.photosTaken = photosTaken;
    this.sendReport = sendReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPhotosLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches through the inflater. With attachToParent set, the root is added to
   * parent afterwards, so parent may be null only when attachToParent is false.
   */
  @NonNull
  public static AddPhotosLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_photos_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPhotosLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Name of the first required view that could not be found
    String missingId;
    // Lookups follow field order and stop at the first failure. Each one sets missingId first, so
    // a missing photos_taken view produces "Missing required view with ID: photosTaken" without
    // send_report ever being checked.
    missingId: {
      id = R.id.camera_hint;
      missingId = "cameraHint";
      ImageView cameraHint = rootView.findViewById(id);
      if (cameraHint == null) {
        break missingId;
      }

      id = R.id.imageReport;
      missingId = "imageReport";
      ImageView imageReport = rootView.findViewById(id);
      if (imageReport == null) {
        break missingId;
      }

      id = R.id.photo_hint;
      missingId = "photoHint";
      TextView photoHint = rootView.findViewById(id);
      if (photoHint == null) {
        break missingId;
      }

      id = R.id.photos_taken;
      missingId = "photosTaken";
      RecyclerView photosTaken = rootView.findViewById(id);
      if (photosTaken == null) {
        break missingId;
      }

      id = R.id.send_report;
      missingId = "sendReport";
      Button sendReport = rootView.findViewById(id);
      if (sendReport == null) {
        break missingId;
      }

      return new AddPhotosLayoutBinding((ConstraintLayout) rootView, cameraHint, imageReport,
          photoHint, photosTaken, sendReport);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
