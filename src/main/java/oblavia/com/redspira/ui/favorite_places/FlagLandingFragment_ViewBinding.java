/*
 * Fills FlagLandingFragment's tab layout and pager fields from the inflated layout, and clears
 * both on unbind.
 */
package oblavia.com.redspira.ui.favorite_places;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import oblavia.com.redspira.R;
import oblavia.com.redspira.components.NonSwipeableViewPager;

import com.google.android.material.tabs.TabLayout;

public class FlagLandingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws.
   */
  private FlagLandingFragment target;

  public FlagLandingFragment_ViewBinding(FlagLandingFragment target, View source) {
    this.target = target;

    // Both lookups are required, so the layout must contain these ids with these view types.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NonSwipeableViewPager.class);
  }

  @Override
  public void unbind() {
    FlagLandingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
