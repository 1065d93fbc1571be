/*
 * Holds typed references to the views of the station_detail layout, so callers reach them without
 * their own lookups. Both inflate methods create the view tree and pass it to bind, which finds
 * eleven required child views by id in a fixed order. bind builds the binding only when all eleven
 * are present. The root itself must be a LinearLayoutCompat; it is kept privately and returned by
 * getRoot. A missing child stops the lookups and raises a NullPointerException naming the first
 * absent view.
 */
package oblavia.com.redspira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import oblavia.com.redspira.R;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The only way to get an instance is bind, since the constructor is private, and every field is
 * final, so the references never change after binding.
 */
public final class StationDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Found through the bottom_sheet id, whose name differs from the field; every other field has
   * the same name as its id.
   */
  @NonNull
  public final LinearLayoutCompat bottomSheet;

  @NonNull
  public final SimpleDraweeView draweeViewSponsorLogoLarge;

  @NonNull
  public final FrameLayout frameLayoutInfo;

  @NonNull
  public final AppCompatImageView imageViewRecomendation;

  @NonNull
  public final AppCompatButton recommendationButton;

  @NonNull
  public final RecyclerView recyclerMonitorData;

  @NonNull
  public final AppCompatTextView tvAQIIndex;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvAqiHint;

  @NonNull
  public final AppCompatTextView tvRecomendationDescription;

  @NonNull
  public final AppCompatTextView tvTitleSponsorship;

  private StationDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat bottomSheet, @NonNull SimpleDraweeView draweeViewSponsorLogoLarge,
      @NonNull FrameLayout frameLayoutInfo, @NonNull AppCompatImageView imageViewRecomendation,
      @NonNull AppCompatButton recommendationButton, @NonNull RecyclerView recyclerMonitorData,
      @NonNull AppCompatTextView tvAQIIndex, @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvAqiHint, @NonNull AppCompatTextView tvRecomendationDescription,
      @NonNull AppCompatTextView tvTitleSponsorship) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.draweeViewSponsorLogoLarge = draweeViewSponsorLogoLarge;
    this.frameLayoutInfo = frameLayoutInfo;
    this.imageViewRecomendation = imageViewRecomendation;
    this.recommendationButton = recommendationButton;
    this.recyclerMonitorData = recyclerMonitorData;
    this.tvAQIIndex = tvAQIIndex;
    this.tvAddress = tvAddress;
    this.tvAqiHint = tvAqiHint;
    this.tvRecomendationDescription = tvRecomendationDescription;
    this.tvTitleSponsorship = tvTitleSponsorship;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the view given to bind, which is the inflated layout root when the binding came from
    // inflate.
    return rootView;
  }

  @NonNull
  public static StationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // container and the caller must place it in the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by addView when asked, so
    // parent must be non-null whenever attachToParent is true. A non-null parent still supplies
    // layout parameters for the root.
    View root = inflater.inflate(R.layout.station_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout that lacks a required id fails here, with the NullPointerException raised by bind.
    return bind(root);
  }

  @NonNull
  public static StationDetailBinding bind(@NonNull View rootView) {
    // A missing view is reported by the name of its binding field.
    String missingId;
    // Each step sets missingId before its lookup, so a break carries the name of the view just
    // searched for. For example, if bottom_sheet is found but draweeViewSponsorLogoLarge is not,
    // the message ends with draweeViewSponsorLogoLarge and the remaining nine ids are never looked
    // up.
    missingId: {
      missingId = "bottomSheet";
      LinearLayoutCompat bottomSheet = rootView.findViewById(R.id.bottom_sheet);
      if (bottomSheet == null) {
        break missingId;
      }

      missingId = "draweeViewSponsorLogoLarge";
      SimpleDraweeView draweeViewSponsorLogoLarge = rootView.findViewById(R.id.draweeViewSponsorLogoLarge);
      if (draweeViewSponsorLogoLarge == null) {
        break missingId;
      }

      missingId = "frameLayoutInfo";
      FrameLayout frameLayoutInfo = rootView.findViewById(R.id.frameLayoutInfo);
      if (frameLayoutInfo == null) {
        break missingId;
      }

      missingId = "imageViewRecomendation";
      AppCompatImageView imageViewRecomendation = rootView.findViewById(R.id.imageViewRecomendation);
      if (imageViewRecomendation == null) {
        break missingId;
      }

      missingId = "recommendationButton";
      AppCompatButton recommendationButton = rootView.findViewById(R.id.recommendationButton);
      if (recommendationButton == null) {
        break missingId;
      }

      missingId = "recyclerMonitorData";
      RecyclerView recyclerMonitorData = rootView.findViewById(R.id.recyclerMonitorData);
      if (recyclerMonitorData == null) {
        break missingId;
      }

      missingId = "tvAQIIndex";
      AppCompatTextView tvAQIIndex = rootView.findViewById(R.id.tvAQIIndex);
      if (tvAQIIndex == null) {
        break missingId;
      }

      missingId = "tvAddress";
      AppCompatTextView tvAddress = rootView.findViewById(R.id.tvAddress);
      if (tvAddress == null) {
        break missingId;
      }

      missingId = "tvAqiHint";
      AppCompatTextView tvAqiHint = rootView.findViewById(R.id.tvAqiHint);
      if (tvAqiHint == null) {
        break missingId;
      }

      missingId = "tvRecomendationDescription";
      AppCompatTextView tvRecomendationDescription = rootView.findViewById(R.id.tvRecomendationDescription);
      if (tvRecomendationDescription == null) {
        break missingId;
      }

      missingId = "tvTitleSponsorship";
      AppCompatTextView tvTitleSponsorship = rootView.findViewById(R.id.tvTitleSponsorship);
      if (tvTitleSponsorship == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast then needs the given root to be a
      // LinearLayoutCompat, or a ClassCastException is thrown instead.
      return new StationDetailBinding((LinearLayoutCompat) rootView, bottomSheet,
          draweeViewSponsorLogoLarge, frameLayoutInfo, imageViewRecomendation,
          recommendationButton, recyclerMonitorData, tvAQIIndex, tvAddress, tvAqiHint,
          tvRecomendationDescription, tvTitleSponsorship);
    }
    // Only reachable through a break, so missingId is always set here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
