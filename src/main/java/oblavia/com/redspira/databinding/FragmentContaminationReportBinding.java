/*
 * Wraps the contamination-report layout, giving typed access to its ConstraintLayout root, a
 * MapView, an included photos layout and five EditText fields. Callers either call inflate, which
 * inflates the layout and hands its root to bind, or call bind directly on a view that already
 * holds this layout. bind looks up each required view in a fixed order and throws
 * NullPointerException naming the first one absent, so a returned instance has every field set.
 * The instance keeps only these final references.
 */
package oblavia.com.redspira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import oblavia.com.redspira.R;

import com.google.android.gms.maps.MapView;

public final class FragmentContaminationReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MapView currentLocation;

  /**
   * Binding of the included photos layout, so that layout's children are reached through this
   * object rather than through fields of this class.
   */
  @NonNull
  public final AddPhotosLayoutBinding photosView;

  @NonNull
  public final EditText reportAddress;

  @NonNull
  public final EditText reportBody;

  @NonNull
  public final EditText reportContamination;

  @NonNull
  public final EditText reportDate;

  @NonNull
  public final EditText reportTime;

  private FragmentContaminationReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull MapView currentLocation, @NonNull AddPhotosLayoutBinding photosView,
      @NonNull EditText reportAddress, @NonNull EditText reportBody,
      @NonNull EditText reportContamination, @NonNull EditText reportDate,
      @NonNull EditText reportTime) {
    this.rootView = rootView;
    this.currentLocation = currentLocation;
    this.photosView = photosView;
    this.reportAddress = reportAddress;
    this.reportBody = reportBody;
    this.reportContamination = reportContamination;
    this.reportDate = reportDate;
    this.reportTime = reportTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContaminationReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds the
   * root by hand when asked; with attachToParent true, parent must be non-null or addView throws.
   */
  @NonNull
  public static FragmentContaminationReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contamination_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContaminationReportBinding bind(@NonNull View rootView) {
    int id;
    // Field name of the first required view that is missing.
    String missingId;
    // Each step sets id and missingId before its lookup, so a break leaves missingId naming the
    // view that failed; e.g. if R.id.reportBody is absent, currentLocation, photosView and
    // reportAddress pass and the message ends in "reportBody".
    missingId: {
      id = R.id.current_location;
      missingId = "currentLocation";
      MapView currentLocation = rootView.findViewById(id);
      if (currentLocation == null) {
        break missingId;
      }

      id = R.id.photos_view;
      missingId = "photosView";
      // The include is found as a plain View and passed to AddPhotosLayoutBinding.bind to build
      // its nested binding.
      View photosView = rootView.findViewById(id);
      if (photosView == null) {
        break missingId;
      }
      AddPhotosLayoutBinding binding_photosView = AddPhotosLayoutBinding.bind(photosView);

      id = R.id.reportAddress;
      missingId = "reportAddress";
      EditText reportAddress = rootView.findViewById(id);
      if (reportAddress == null) {
        break missingId;
      }

      id = R.id.reportBody;
      missingId = "reportBody";
      EditText reportBody = rootView.findViewById(id);
      if (reportBody == null) {
        break missingId;
      }

      id = R.id.reportContamination;
      missingId = "reportContamination";
      EditText reportContamination = rootView.findViewById(id);
      if (reportContamination == null) {
        break missingId;
      }

      id = R.id.reportDate;
      missingId = "reportDate";
      EditText reportDate = rootView.findViewById(id);
      if (reportDate == null) {
        break missingId;
      }

      id = R.id.reportTime;
      missingId = "reportTime";
      EditText reportTime = rootView.findViewById(id);
      if (reportTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentContaminationReportBinding((ConstraintLayout) rootView, currentLocation,
          binding_photosView, reportAddress, reportBody, reportContamination, reportDate,
          reportTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
