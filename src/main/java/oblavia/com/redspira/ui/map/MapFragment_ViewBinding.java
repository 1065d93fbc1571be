/*
 * Binds a MapFragment's fields and click handlers to views of an inflated layout. The constructor
 * finds each required view by id, casts it to its field's type and stores it on the fragment. Five
 * of these views also get a debounced click listener that calls a fragment method, and they are
 * kept here for later. unbind reverses this once: it nulls every bound field and detaches the five
 * listeners, and a second call throws IllegalStateException.
 */
package oblavia.com.redspira.ui.map;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import oblavia.com.redspira.R;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MapFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind treats null as the sign of a second call.
   */
  private MapFragment target;

  /**
   * The five clickable views are kept so that unbind can remove their listeners.
   */
  private View layersView;
  private View currentLocationView;
  private View searchView;
  private View reminderView;
  private View recommendationView;

  /**
   * source is the root of the inflated layout. findRequiredView throws when an id is absent and
   * castView throws when the view has another type, each naming the quoted field in its message,
   * so a mismatch between layout and fragment fails here at bind time.
   */
  public MapFragment_ViewBinding(final MapFragment target, View source) {
    this.target = target;

    target.recyclerMonitorData = Utils.findRequiredViewAsType(source, R.id.recyclerMonitorData, "field 'recyclerMonitorData'", RecyclerView.class);
    target.hintBottomSheetBehavior = Utils.findRequiredViewAsType(source, R.id.hintBottomSheetBehavior, "field 'hintBottomSheetBehavior'", ImageButton.class);
    // Each clickable view is looked up once and then reused as the field value, the listener host
    // and the kept reference.
    View view;
    view = Utils.findRequiredView(source, R.id.fabLayers, "field 'btnLayers' and method 'onBtnLayersClicked'");
    target.btnLayers = Utils.castView(view, R.id.fabLayers, "field 'btnLayers'", FloatingActionButton.class);
    layersView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its queued re-enable runs on the
    // main thread, so a fast double tap reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnLayersClicked();
      }
    });
    // Bound without a click listener, so unbind has nothing to detach for it.
    target.fabContaminant = Utils.findRequiredViewAsType(source, R.id.fabContaminant, "field 'fabContaminant'", FloatingActionButton.class);
    view = Utils.findRequiredView(source, R.id.fabCurrentLocation, "field 'fabCurrentLocation' and method 'onCurrentLocationClicked'");
    target.fabCurrentLocation = Utils.castView(view, R.id.fabCurrentLocation, "field 'fabCurrentLocation'", ImageButton.class);
    currentLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCurrentLocationClicked();
      }
    });
    // Several layout ids differ from their field names, e.g. bottom_sheet for layoutBottomSheet
    // and tvAqiHint for tvAQIHint.
    target.layoutBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'layoutBottomSheet'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.searchArea, "field 'searchButton' and method 'searchClick'");
    target.searchButton = Utils.castView(view, R.id.searchArea, "field 'searchButton'", AppCompatButton.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.searchClick();
      }
    });
    target.tvRecomendationDescription = Utils.findRequiredViewAsType(source, R.id.tvRecomendationDescription, "field 'tvRecomendationDescription'", TextView.class);
    target.tvAQIHint = Utils.findRequiredViewAsType(source, R.id.tvAqiHint, "field 'tvAQIHint'", AppCompatTextView.class);
    target.tvAQIIndex = Utils.findRequiredViewAsType(source, R.id.tvAQIIndex, "field 'tvAQIIndex'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.sponsorHint = Utils.findRequiredViewAsType(source, R.id.tvTitleSponsorship, "field 'sponsorHint'", TextView.class);
    target.draweeViewSponsorLogoLarge = Utils.findRequiredViewAsType(source, R.id.draweeViewSponsorLogoLarge, "field 'draweeViewSponsorLogoLarge'", SimpleDraweeView.class);
    // A click on this image goes to onImgBtnReminderClicked, and its kept reference is
    // reminderView.
    view = Utils.findRequiredView(source, R.id.imageViewRecomendation, "field 'imageViewRecomendation' and method 'onImgBtnReminderClicked'");
    target.imageViewRecomendation = Utils.castView(view, R.id.imageViewRecomendation, "field 'imageViewRecomendation'", ImageView.class);
    reminderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onImgBtnReminderClicked();
      }
    });
    target.frameLayoutInfoStation = Utils.findRequiredViewAsType(source, R.id.frameLayoutInfo, "field 'frameLayoutInfoStation'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.recommendationButton, "field 'recommendationButton' and method 'onRecommendationClick'");
    target.recommendationButton = Utils.castView(view, R.id.recommendationButton, "field 'recommendationButton'", AppCompatButton.class);
    recommendationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRecommendationClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the fragment's fields are nulled.
    MapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call throws at the check above.
    this.target = null;

    // Leaves the fragment holding no references to the unbound views.
    target.recyclerMonitorData = null;
    target.hintBottomSheetBehavior = null;
    target.btnLayers = null;
    target.fabContaminant = null;
    target.fabCurrentLocation = null;
    target.layoutBottomSheet = null;
    target.searchButton = null;
    target.tvRecomendationDescription = null;
    target.tvAQIHint = null;
    target.tvAQIIndex = null;
    target.tvAddress = null;
    target.sponsorHint = null;
    target.draweeViewSponsorLogoLarge = null;
    target.imageViewRecomendation = null;
    target.frameLayoutInfoStation = null;
    target.recommendationButton = null;

    // Each listener captured the fragment when it was bound, so removing it cuts the views' link
    // back to the fragment; the kept references are released after that.
    layersView.setOnClickListener(null);
    layersView = null;
    currentLocationView.setOnClickListener(null);
    currentLocationView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    reminderView.setOnClickListener(null);
    reminderView = null;
    recommendationView.setOnClickListener(null);
    recommendationView = null;
  }
}
