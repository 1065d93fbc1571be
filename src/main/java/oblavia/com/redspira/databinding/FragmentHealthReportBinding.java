/*
 * Wraps the health-report layout, rooted in a ScrollView, exposing an included photos layout, two
 * EditText fields and a Spinner. inflate inflates it and hands the root to bind. bind resolves the
 * included layout first, then the three input views, and throws NullPointerException naming the
 * first one not found.
 */
package oblavia.com.redspira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import oblavia.com.redspira.R;

public final class FragmentHealthReportBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Nested binding for the included photos layout; its inner views are reached through it.
   */
  @NonNull
  public final AddPhotosLayoutBinding photosView;

  @NonNull
  public final EditText reportConditionDescription;

  @NonNull
  public final EditText reportOther;

  @NonNull
  public final Spinner reportTypeCondition;

  private FragmentHealthReportBinding(@NonNull ScrollView rootView,
      @NonNull AddPhotosLayoutBinding photosView,
      @NonNull EditText reportConditionDescription, @NonNull EditText reportOther,
      @NonNull Spinner reportTypeCondition) {
    this.rootView = rootView;
    this.photosView = photosView;
    this.reportConditionDescription = reportConditionDescription;
    this.reportOther = reportOther;
    this.reportTypeCondition = reportTypeCondition;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind gets the layout root; addView below attaches it only
    // when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_health_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthReportBinding bind(@NonNull View rootView) {
    int id;
    // Field name of the first required view that is missing.
    String missingId;
    // Lookups run in order and stop at the first miss; e.g. if reportOther is absent, photosView
    // and reportConditionDescription pass, reportTypeCondition is not checked, and the message
    // ends in "reportOther".
    missingId: {
      id = R.id.photos_view;
      missingId = "photosView";
      View photosView = rootView.findViewById(id);
      if (photosView == null) {
        break missingId;
      }
      // The include's root View is wrapped by AddPhotosLayoutBinding.bind before the remaining
      // lookups run.
      AddPhotosLayoutBinding binding_photosView = AddPhotosLayoutBinding.bind(photosView);

      id = R.id.reportConditionDescription;
      missingId = "reportConditionDescription";
      EditText reportConditionDescription = rootView.findViewById(id);
      if (reportConditionDescription == null) {
        break missingId;
      }

      id = R.id.reportOther;
      missingId = "reportOther";
      EditText reportOther = rootView.findViewById(id);
      if (reportOther == null) {
        break missingId;
      }

      id = R.id.reportTypeCondition;
      missingId = "reportTypeCondition";
      Spinner reportTypeCondition = rootView.findViewById(id);
      if (reportTypeCondition == null) {
        break missingId;
      }

      // Requires the layout root to be a ScrollView, otherwise ClassCastException.
      return new FragmentHealthReportBinding((ScrollView) rootView, binding_photosView,
          reportConditionDescription, reportOther, reportTypeCondition);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
