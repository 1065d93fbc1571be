/*
 * Binds the activity_intro layout: three buttons, an inner ConstraintLayout, a TabLayout and a
 * ViewPager, held in final fields next to the ConstraintLayout root. inflate builds the view tree
 * and passes its root to bind. bind looks up each view by ID in a fixed order and builds the
 * binding only when all six are present. Otherwise it throws NullPointerException naming the first
 * absent view, so later lookups are skipped.
 */
package oblavia.com.redspira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import oblavia.com.redspira.R;

import com.google.android.material.tabs.TabLayout;

public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnIntroNext;

  @NonNull
  public final Button btnIntroPrevious;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final ConstraintLayout constrainLayoutMain;

  @NonNull
  public final TabLayout tabLayoutIntro;

  @NonNull
  public final ViewPager vpIntro;

  /**
   * Private; bind is the only caller, after checking that every argument is non-null.
   */
  private ActivityIntroBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnIntroNext,
      @NonNull Button btnIntroPrevious, @NonNull Button btnStart,
      @NonNull ConstraintLayout constrainLayoutMain, @NonNull TabLayout tabLayoutIntro,
      @NonNull ViewPager vpIntro) {
    this.rootView = rootView;
    this.btnIntroNext = btnIntroNext;
    this.btnIntroPrevious = btnIntroPrevious;
    this.btnStart = btnStart;
    this.constrainLayoutMain = constrainLayoutMain;
    this.tabLayoutIntro = tabLayoutIntro;
    this.vpIntro = vpIntro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the inflater never attaches the view itself; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    // Attaching is done by hand after inflation, which needs a non-null parent whenever the flag
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    // Lookups run in field order. If btnStart were the first view missing, the two buttons before
    // it are found, btnStart breaks out, and the three after it are never searched.
    missingId: {
      missingId = "btnIntroNext";
      Button btnIntroNext = rootView.findViewById(R.id.btnIntroNext);
      if (btnIntroNext == null) {
        break missingId;
      }

      missingId = "btnIntroPrevious";
      Button btnIntroPrevious = rootView.findViewById(R.id.btnIntroPrevious);
      if (btnIntroPrevious == null) {
        break missingId;
      }

      missingId = "btnStart";
      Button btnStart = rootView.findViewById(R.id.btnStart);
      if (btnStart == null) {
        break missingId;
      }

      // findViewById also tests rootView itself, so if the root carries this ID, the field points
      // to the same object as rootView.
      missingId = "constrainLayoutMain";
      ConstraintLayout constrainLayoutMain = rootView.findViewById(R.id.constrainLayoutMain);
      if (constrainLayoutMain == null) {
        break missingId;
      }

      missingId = "tabLayoutIntro";
      TabLayout tabLayoutIntro = rootView.findViewById(R.id.tabLayoutIntro);
      if (tabLayoutIntro == null) {
        break missingId;
      }

      missingId = "vpIntro";
      ViewPager vpIntro = rootView.findViewById(R.id.vpIntro);
      if (vpIntro == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ActivityIntroBinding((ConstraintLayout) rootView, btnIntroNext, btnIntroPrevious,
          btnStart, constrainLayoutMain, tabLayoutIntro, vpIntro);
    }
    // Only reached through a break, so missingId names the view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
