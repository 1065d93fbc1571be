/*
 * Binds the report detail layout: a NestedScrollView root whose tree holds an image slider, two
 * material buttons for viewing images and location, a ConstraintLayout, another NestedScrollView,
 * and text views for address, type, status, description, recurrence and dates. Both inflate
 * overloads produce a detached tree, attach it if asked, and call bind. bind looks up all fourteen
 * children in declaration order and throws at the first absent one. The fields are final, so the
 * binding stays tied to that single tree.
 */
package oblavia.com.redspira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import oblavia.com.redspira.R;

import com.denzcoskun.imageslider.ImageSlider;
import com.google.android.material.button.MaterialButton;

public final class FragmentReportDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView address;

  /**
   * Comes from an external slider library; bind only checks that a view of this class exists under
   * R.id.image_slider.
   */
  @NonNull
  public final ImageSlider imageSlider;

  /**
   * Same type as the root. findViewById includes the root itself, so if the root carries
   * R.id.incidence_detail_layout, this field and getRoot() are the same object.
   */
  @NonNull
  public final NestedScrollView incidenceDetailLayout;

  @NonNull
  public final ConstraintLayout incidenceLayout;

  @NonNull
  public final AppCompatTextView recurrence;

  @NonNull
  public final AppCompatTextView reportDate;

  @NonNull
  public final AppCompatTextView reportDescription;

  @NonNull
  public final AppCompatTextView reportStatus;

  @NonNull
  public final MaterialButton reportViewImage;

  @NonNull
  public final MaterialButton reportViewLocation;

  @NonNull
  public final AppCompatTextView reportedDate;

  /**
   * textView and textView2 are declared as plain TextView, so the implicit cast in bind only needs
   * those views to be TextView or a subclass of it.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final AppCompatTextView typeName;

  private FragmentReportDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView address, @NonNull ImageSlider imageSlider,
      @NonNull NestedScrollView incidenceDetailLayout,
      @NonNull ConstraintLayout incidenceLayout, @NonNull AppCompatTextView recurrence,
      @NonNull AppCompatTextView reportDate, @NonNull AppCompatTextView reportDescription,
      @NonNull AppCompatTextView reportStatus, @NonNull MaterialButton reportViewImage,
      @NonNull MaterialButton reportViewLocation, @NonNull AppCompatTextView reportedDate,
      @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull AppCompatTextView typeName) {
    this.rootView = rootView;
    this.address = address;
    this.imageSlider = imageSlider;
    this.incidenceDetailLayout = incidenceDetailLayout;
    this.incidenceLayout = incidenceLayout;
    this.recurrence = recurrence;
    this.reportDate = reportDate;
    this.reportDescription = reportDescription;
    this.reportStatus = reportStatus;
    this.reportViewImage = reportViewImage;
    this.reportViewLocation = reportViewLocation;
    this.reportedDate = reportedDate;
    this.textView = textView;
    this.textView2 = textView2;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout parameters, and the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the NestedScrollView root, which bind casts.
    // Attaching happens separately and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_report_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportDetailBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    // Fourteen lookups share one label, each overwriting missingId first. With reportStatus and
    // typeName both absent, the message reads "Missing required view with ID: reportStatus", since
    // reportStatus is checked before typeName.
    missingId: {
      missingId = "address";
      AppCompatTextView address = rootView.findViewById(R.id.address);
      if (address == null) {
        break missingId;
      }

      missingId = "imageSlider";
      // A missing R.id.image_slider is reported under the field name imageSlider, not the resource
      // id.
      ImageSlider imageSlider = rootView.findViewById(R.id.image_slider);
      if (imageSlider == null) {
        break missingId;
      }

      missingId = "incidenceDetailLayout";
      NestedScrollView incidenceDetailLayout = rootView.findViewById(R.id.incidence_detail_layout);
      if (incidenceDetailLayout == null) {
        break missingId;
      }

      missingId = "incidenceLayout";
      ConstraintLayout incidenceLayout = rootView.findViewById(R.id.incidence_layout);
      if (incidenceLayout == null) {
        break missingId;
      }

      missingId = "recurrence";
      AppCompatTextView recurrence = rootView.findViewById(R.id.recurrence);
      if (recurrence == null) {
        break missingId;
      }

      missingId = "reportDate";
      AppCompatTextView reportDate = rootView.findViewById(R.id.report_date);
      if (reportDate == null) {
        break missingId;
      }

      missingId = "reportDescription";
      AppCompatTextView reportDescription = rootView.findViewById(R.id.report_description);
      if (reportDescription == null) {
        break missingId;
      }

      missingId = "reportStatus";
      AppCompatTextView reportStatus = rootView.findViewById(R.id.report_status);
      if (reportStatus == null) {
        break missingId;
      }

      missingId = "reportViewImage";
      MaterialButton reportViewImage = rootView.findViewById(R.id.reportViewImage);
      if (reportViewImage == null) {
        break missingId;
      }

      missingId = "reportViewLocation";
      MaterialButton reportViewLocation = rootView.findViewById(R.id.reportViewLocation);
      if (reportViewLocation == null) {
        break missingId;
      }

      missingId = "reportedDate";
      AppCompatTextView reportedDate = rootView.findViewById(R.id.reported_date);
      if (reportedDate == null) {
        break missingId;
      }

      missingId = "textView";
      // Generic ids such as this one are still mandatory; if the layout drops them, bind fails
      // here even though the earlier views were found.
      TextView textView = rootView.findViewById(R.id.textView);
      if (textView == null) {
        break missingId;
      }

      missingId = "textView2";
      TextView textView2 = rootView.findViewById(R.id.textView2);
      if (textView2 == null) {
        break missingId;
      }

      missingId = "typeName";
      AppCompatTextView typeName = rootView.findViewById(R.id.type_name);
      if (typeName == null) {
        break missingId;
      }

      // Every child was found by now. The cast throws ClassCastException if bind was called on a
      // view that is not a NestedScrollView.
      return new FragmentReportDetailBinding((NestedScrollView) rootView, address, imageSlider,
          incidenceDetailLayout, incidenceLayout, recurrence, reportDate, reportDescription,
          reportStatus, reportViewImage, reportViewLocation, reportedDate, textView, textView2,
          typeName);
    }
    // Reached only by a break, so the message always ends with the field name of the first missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
