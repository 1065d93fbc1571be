/*
 * Finds the map activity's views by id, stores them in its fields and wires its two button
 * handlers. The constructor casts each required view to its field type and attaches debounced
 * click listeners that call onFabCurrentLocationClicked and onBtnSelectLocationClicked. unbind
 * reverses this by nulling the fields and detaching the listeners. The one-argument constructor
 * binds against the activity window's decor view.
 */
package oblavia.com.redspira.ui.reports.add;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import oblavia.com.redspira.R;

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class AddReportMapActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private AddReportMapActivity target;

  /**
   * Both clickable views are kept so unbind can remove their listeners.
   */
  private View currentLocationView;

  private View selectLocationView;

  @UiThread
  public AddReportMapActivity_ViewBinding(AddReportMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddReportMapActivity_ViewBinding(final AddReportMapActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view makes the lookup fail at once, naming the field described in
    // the message.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.fabCurrentLocation, "field 'fabCurrentLocation' and method 'onFabCurrentLocationClicked'");
    target.fabCurrentLocation = Utils.castView(view, R.id.fabCurrentLocation, "field 'fabCurrentLocation'", FloatingActionButton.class);
    currentLocationView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of clicks triggers the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFabCurrentLocationClicked();
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", AppCompatTextView.class);
    target.frameLayoutAddress = Utils.findRequiredViewAsType(source, R.id.frameLayoutAddress, "field 'frameLayoutAddress'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSelectLocation, "field 'btnSelectLocation' and method 'onBtnSelectLocationClicked'");
    target.btnSelectLocation = Utils.castView(view, R.id.btnSelectLocation, "field 'btnSelectLocation'", AppCompatButton.class);
    selectLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnSelectLocationClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddReportMapActivity target = this.target;
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.fabCurrentLocation = null;
    target.tvAddress = null;
    target.frameLayoutAddress = null;
    target.btnSelectLocation = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    currentLocationView.setOnClickListener(null);
    currentLocationView = null;
    selectLocationView.setOnClickListener(null);
    selectLocationView = null;
  }
}
