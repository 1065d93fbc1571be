/*
 * Binds the photo menu layout: three AppCompatTextView entries in a LinearLayoutCompat root.
 * inflate builds R.layout.add_report_photo_menu and passes the root to bind. bind finds the three
 * views by ID and returns a binding only when all are present.
 */
package oblavia.com.redspira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import oblavia.com.redspira.R;

public final class AddReportPhotoMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView pickPictureAction;

  @NonNull
  public final AppCompatTextView seePictureAction;

  @NonNull
  public final AppCompatTextView takePictureAction;

  /**
   * All three parameters have the same type, so bind must pass them in the order pick, see, take
   * to keep each field on its own view.
   */
  private AddReportPhotoMenuBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView pickPictureAction, @NonNull AppCompatTextView seePictureAction,
      @NonNull AppCompatTextView takePictureAction) {
    this.rootView = rootView;
    this.pickPictureAction = pickPictureAction;
    this.seePictureAction = seePictureAction;
    this.takePictureAction = takePictureAction;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AddReportPhotoMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout params. The root is attached afterwards by addView
   * when attachToParent is true, which then requires parent to be non-null.
   */
  @NonNull
  public static AddReportPhotoMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_report_photo_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddReportPhotoMenuBinding bind(@NonNull View rootView) {
    int id;
    // Name of the first required view that could not be found
    String missingId;
    // Checks run pick, see, take, and each sets missingId first. If both seePictureAction and
    // takePictureAction are absent, the message names only seePictureAction.
    missingId: {
      id = R.id.pickPictureAction;
      missingId = "pickPictureAction";
      AppCompatTextView pickPictureAction = rootView.findViewById(id);
      if (pickPictureAction == null) {
        break missingId;
      }

      id = R.id.seePictureAction;
      missingId = "seePictureAction";
      AppCompatTextView seePictureAction = rootView.findViewById(id);
      if (seePictureAction == null) {
        break missingId;
      }

      id = R.id.takePictureAction;
      missingId = "takePictureAction";
      AppCompatTextView takePictureAction = rootView.findViewById(id);
      if (takePictureAction == null) {
        break missingId;
      }

      return new AddReportPhotoMenuBinding((LinearLayoutCompat) rootView, pickPictureAction,
          seePictureAction, takePictureAction);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
