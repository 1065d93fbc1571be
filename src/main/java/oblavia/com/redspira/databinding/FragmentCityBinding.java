/*
 * Wraps one inflated layout and exposes its fifty child views as fields, so callers can reach them
 * without looking each one up again. Callers get an instance from inflate or bind. Both paths end
 * in bind, which searches the view tree once per child in a fixed order. If every lookup succeeds,
 * bind passes the results to the private constructor. If one fails, bind stops at that view and
 * throws. An instance only holds references, so its fields point at whatever views were in the
 * tree when bind ran, and they stay valid only while that tree is in use.
 */
package oblavia.com.redspira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import oblavia.com.redspira.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Every public field is final and set once in the constructor, so an instance never changes which
 * views it refers to. The only way to build one is through bind, which makes sure no field is
 * null.
 */
public final class FragmentCityBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is the view bind was called on, cast to
   * SwipeRefreshLayout, so it is the top of the tree that every other field was found in.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final AppCompatTextView average;

  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final AppCompatTextView beforeYesterday;

  @NonNull
  public final MaterialCardView beforeYesterdayAqiCardview;

  @NonNull
  public final AppCompatTextView beforeYesterdayAqiRange;

  @NonNull
  public final AppCompatTextView beforeYesterdayAqiStatus;

  @NonNull
  public final MaterialCardView buttonLinkFlags;

  @NonNull
  public final MaterialCardView buttonLinkMap;

  @NonNull
  public final MaterialCardView buttonLinkReports;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CardView cardView5;

  @NonNull
  public final FloatingActionButton changePmButton;

  @NonNull
  public final AppCompatTextView cityAqi;

  @NonNull
  public final AppCompatTextView cityAqiBeforeYesterday;

  @NonNull
  public final AppCompatTextView cityAqiSeis;

  @NonNull
  public final AppCompatTextView cityAqiYesterday;

  @NonNull
  public final AppCompatTextView cityHumidity;

  /**
   * This is separate from rootView and is filled by its own ID lookup. It refers to the root only
   * if the root itself carries that ID, because findViewById also checks the view it is called on.
   */
  @NonNull
  public final SwipeRefreshLayout cityRefreshSwipe;

  @NonNull
  public final AppCompatTextView cityWeather;

  @NonNull
  public final AppCompatTextView cityWind;

  /**
   * Guidelines are kept as fields even though they draw nothing. bind still requires them, so
   * deleting one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final AppCompatImageView imageViewHumidity;

  @NonNull
  public final AppCompatImageView imageViewIndicadorBuena;

  @NonNull
  public final AppCompatImageView imageViewIndicadorExtMala;

  @NonNull
  public final AppCompatImageView imageViewIndicadorMala;

  @NonNull
  public final AppCompatImageView imageViewIndicadorMuyMala;

  @NonNull
  public final AppCompatImageView imageViewIndicadorPeligrosa;

  @NonNull
  public final AppCompatImageView imageViewIndicadorRegular;

  @NonNull
  public final AppCompatImageView imageViewTemp;

  @NonNull
  public final AppCompatImageView imageViewWind;

  @NonNull
  public final MaterialCardView lastAqiCardview;

  @NonNull
  public final ConstraintLayout mainConstraintLayout;

  @NonNull
  public final AppCompatImageView mood;

  @NonNull
  public final MaterialCardView seisAqiCardview;

  @NonNull
  public final AppCompatTextView seisAqiRange;

  @NonNull
  public final AppCompatTextView seisAqiStatus;

  @NonNull
  public final AppCompatTextView today;

  @NonNull
  public final AppCompatTextView tvLocality;

  @NonNull
  public final AppCompatTextView tvStatusAQI;

  @NonNull
  public final AppCompatTextView tvSubLocality;

  /**
   * Typed as plain View, so the lookup for it accepts a child of any class with that ID.
   */
  @NonNull
  public final View view;

  @NonNull
  public final AppCompatTextView yesterday;

  @NonNull
  public final MaterialCardView yesterdayAqiCardview;

  @NonNull
  public final AppCompatTextView yesterdayAqiRange;

  @NonNull
  public final AppCompatTextView yesterdayAqiStatus;

  /**
   * Takes the root and then the children in the same order bind finds them. Arguments are matched
   * by position, so adding or reordering a view means changing the field list, this parameter
   * list, the assignments and the call in bind together.
   */
  private FragmentCityBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView average,
      @NonNull AppCompatImageView background, @NonNull AppCompatTextView beforeYesterday,
      @NonNull MaterialCardView beforeYesterdayAqiCardview,
      @NonNull AppCompatTextView beforeYesterdayAqiRange,
      @NonNull AppCompatTextView beforeYesterdayAqiStatus,
      @NonNull MaterialCardView buttonLinkFlags, @NonNull MaterialCardView buttonLinkMap,
      @NonNull MaterialCardView buttonLinkReports, @NonNull CardView cardView2,
      @NonNull CardView cardView3, @NonNull CardView cardView5,
      @NonNull FloatingActionButton changePmButton, @NonNull AppCompatTextView cityAqi,
      @NonNull AppCompatTextView cityAqiBeforeYesterday, @NonNull AppCompatTextView cityAqiSeis,
      @NonNull AppCompatTextView cityAqiYesterday, @NonNull AppCompatTextView cityHumidity,
      @NonNull SwipeRefreshLayout cityRefreshSwipe, @NonNull AppCompatTextView cityWeather,
      @NonNull AppCompatTextView cityWind, @NonNull Guideline guideline1,
      @NonNull Guideline guideline5, @NonNull AppCompatImageView imageViewHumidity,
      @NonNull AppCompatImageView imageViewIndicadorBuena,
      @NonNull AppCompatImageView imageViewIndicadorExtMala,
      @NonNull AppCompatImageView imageViewIndicadorMala,
      @NonNull AppCompatImageView imageViewIndicadorMuyMala,
      @NonNull AppCompatImageView imageViewIndicadorPeligrosa,
      @NonNull AppCompatImageView imageViewIndicadorRegular,
      @NonNull AppCompatImageView imageViewTemp, @NonNull AppCompatImageView imageViewWind,
      @NonNull MaterialCardView lastAqiCardview,
      @NonNull ConstraintLayout mainConstraintLayout, @NonNull AppCompatImageView mood,
      @NonNull MaterialCardView seisAqiCardview, @NonNull AppCompatTextView seisAqiRange,
      @NonNull AppCompatTextView seisAqiStatus, @NonNull AppCompatTextView today,
      @NonNull AppCompatTextView tvLocality, @NonNull AppCompatTextView tvStatusAQI,
      @NonNull AppCompatTextView tvSubLocality, @NonNull View view,
      @NonNull AppCompatTextView yesterday, @NonNull MaterialCardView yesterdayAqiCardview,
      @NonNull AppCompatTextView yesterdayAqiRange,
      @NonNull AppCompatTextView yesterdayAqiStatus) {
    // Each assignment copies a reference that bind has already checked for null. Nothing here
    // checks again.
    this.rootView = rootView;
    this.appCompatTextView = appCompatTextView;
    this.average = average;
    this.background = background;
    this.beforeYesterday = beforeYesterday;
    this.beforeYesterdayAqiCardview = beforeYesterdayAqiCardview;
    this.beforeYesterdayAqiRange = beforeYesterdayAqiRange;
    this.beforeYesterdayAqiStatus = beforeYesterdayAqiStatus;
    this.buttonLinkFlags = buttonLinkFlags;
    this.buttonLinkMap = buttonLinkMap;
    this.buttonLinkReports = buttonLinkReports;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.cardView5 = cardView5;
    this.changePmButton = changePmButton;
    this.cityAqi = cityAqi;
    this.cityAqiBeforeYesterday = cityAqiBeforeYesterday;
    this.cityAqiSeis = cityAqiSeis;
    this.cityAqiYesterday = cityAqiYesterday;
    this.cityHumidity = cityHumidity;
    this.cityRefreshSwipe = cityRefreshSwipe;
    this.cityWeather = cityWeather;
    this.cityWind = cityWind;
    this.guideline1 = guideline1;
    this.guideline5 = guideline5;
    this.imageViewHumidity = imageViewHumidity;
    this.imageViewIndicadorBuena = imageViewIndicadorBuena;
    this.imageViewIndicadorExtMala = imageViewIndicadorExtMala;
    this.imageViewIndicadorMala = imageViewIndicadorMala;
    this.imageViewIndicadorMuyMala = imageViewIndicadorMuyMala;
    this.imageViewIndicadorPeligrosa = imageViewIndicadorPeligrosa;
    this.imageViewIndicadorRegular = imageViewIndicadorRegular;
    this.imageViewTemp = imageViewTemp;
    this.imageViewWind = imageViewWind;
    this.lastAqiCardview = lastAqiCardview;
    this.mainConstraintLayout = mainConstraintLayout;
    this.mood = mood;
    this.seisAqiCardview = seisAqiCardview;
    this.seisAqiRange = seisAqiRange;
    this.seisAqiStatus = seisAqiStatus;
    this.today = today;
    this.tvLocality = tvLocality;
    this.tvStatusAQI = tvStatusAQI;
    this.tvSubLocality = tvSubLocality;
    this.view = view;
    this.yesterday = yesterday;
    this.yesterdayAqiCardview = yesterdayAqiCardview;
    this.yesterdayAqiRange = yesterdayAqiRange;
    this.yesterdayAqiStatus = yesterdayAqiStatus;
  }

  /**
   * Returns the same root object each time. Callers that need to attach the whole layout to a
   * parent or a screen use this view.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root therefore gets no layout params from a
   * parent until someone adds it to one.
   */
  @NonNull
  public static FragmentCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When attachToParent is true, a null
   * parent makes the addView call throw NullPointerException.
   */
  @NonNull
  public static FragmentCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false. Passing parent still lets the
    // inflater build layout params for the root from the parent's type. Attaching is done on the
    // next lines, so the root returned here is always the layout's own top view and never the
    // parent.
    View root = inflater.inflate(R.layout.fragment_city, parent, false);
    // Adding the view here gives the same result as letting the inflater attach it. It also keeps
    // root pointing at the inflated view, which bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached. A missing child therefore throws with the view already
    // added to parent.
    return bind(root);
  }

  /**
   * Can be used on a view that was inflated elsewhere. The view must be a SwipeRefreshLayout, or
   * the cast at the end throws ClassCastException. It must also contain every required ID, or this
   * method throws NullPointerException. Lookups run top to bottom and stop at the first miss, so
   * only one missing view is reported per call.
   */
  @NonNull
  public static FragmentCityBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found.
    String missingId;
    // The labeled block is a single exit path: any break jumps straight to the throw below with
    // missingId still set. A normal run never reaches the throw, because the return inside the
    // block comes first.
    missingId: {
      // missingId is set before each lookup, not after it. That way, when the null check breaks
      // out, the variable already names the view that failed.
      missingId = "appCompatTextView";
      // The left-hand type decides the cast. If a view with this ID exists but is not a compatible
      // class, the assignment throws ClassCastException and is not reported as a missing view.
      AppCompatTextView appCompatTextView = rootView.findViewById(R.id.appCompatTextView);
      if (appCompatTextView == null) {
        break missingId;
      }

      missingId = "average";
      AppCompatTextView average = rootView.findViewById(R.id.average);
      if (average == null) {
        break missingId;
      }

      missingId = "background";
      AppCompatImageView background = rootView.findViewById(R.id.background);
      if (background == null) {
        break missingId;
      }

      missingId = "beforeYesterday";
      // The reported name is the field name, not the resource name. If the before_yesterday view
      // is absent, the message ends in "beforeYesterday", so a maintainer searching the layout
      // must convert it back to the underscore form.
      AppCompatTextView beforeYesterday = rootView.findViewById(R.id.before_yesterday);
      if (beforeYesterday == null) {
        break missingId;
      }

      missingId = "beforeYesterdayAqiCardview";
      MaterialCardView beforeYesterdayAqiCardview = rootView.findViewById(R.id.before_yesterday_aqi_cardview);
      if (beforeYesterdayAqiCardview == null) {
        break missingId;
      }

      missingId = "beforeYesterdayAqiRange";
      AppCompatTextView beforeYesterdayAqiRange = rootView.findViewById(R.id.before_yesterday_aqi_range);
      if (beforeYesterdayAqiRange == null) {
        break missingId;
      }

      missingId = "beforeYesterdayAqiStatus";
      AppCompatTextView beforeYesterdayAqiStatus = rootView.findViewById(R.id.before_yesterday_aqi_status);
      if (beforeYesterdayAqiStatus == null) {
        break missingId;
      }

      missingId = "buttonLinkFlags";
      MaterialCardView buttonLinkFlags = rootView.findViewById(R.id.buttonLinkFlags);
      if (buttonLinkFlags == null) {
        break missingId;
      }

      missingId = "buttonLinkMap";
      MaterialCardView buttonLinkMap = rootView.findViewById(R.id.buttonLinkMap);
      if (buttonLinkMap == null) {
        break missingId;
      }

      missingId = "buttonLinkReports";
      MaterialCardView buttonLinkReports = rootView.findViewById(R.id.buttonLinkReports);
      if (buttonLinkReports == null) {
        break missingId;
      }

      missingId = "cardView2";
      CardView cardView2 = rootView.findViewById(R.id.cardView2);
      if (cardView2 == null) {
        break missingId;
      }

      missingId = "cardView3";
      CardView cardView3 = rootView.findViewById(R.id.cardView3);
      if (cardView3 == null) {
        break missingId;
      }

      missingId = "cardView5";
      CardView cardView5 = rootView.findViewById(R.id.cardView5);
      if (cardView5 == null) {
        break missingId;
      }

      missingId = "changePmButton";
      // For example, removing the button with ID change_pm_button from the layout makes this check
      // fail. Every lookup below it is skipped, and the exception text is "Missing required view
      // with ID: changePmButton".
      FloatingActionButton changePmButton = rootView.findViewById(R.id.change_pm_button);
      if (changePmButton == null) {
        break missingId;
      }

      missingId = "cityAqi";
      AppCompatTextView cityAqi = rootView.findViewById(R.id.city_aqi);
      if (cityAqi == null) {
        break missingId;
      }

      missingId = "cityAqiBeforeYesterday";
      AppCompatTextView cityAqiBeforeYesterday = rootView.findViewById(R.id.city_aqi_before_yesterday);
      if (cityAqiBeforeYesterday == null) {
        break missingId;
      }

      missingId = "cityAqiSeis";
      AppCompatTextView cityAqiSeis = rootView.findViewById(R.id.city_aqi_seis);
      if (cityAqiSeis == null) {
        break missingId;
      }

      missingId = "cityAqiYesterday";
      AppCompatTextView cityAqiYesterday = rootView.findViewById(R.id.city_aqi_yesterday);
      if (cityAqiYesterday == null) {
        break missingId;
      }

      missingId = "cityHumidity";
      AppCompatTextView cityHumidity = rootView.findViewById(R.id.city_humidity);
      if (cityHumidity == null) {
        break missingId;
      }

      missingId = "cityRefreshSwipe";
      // Each lookup searches the whole subtree from rootView. A view can be found even when it
      // sits inside another child, such as mainConstraintLayout. If two views share an ID, the
      // first one found is returned.
      SwipeRefreshLayout cityRefreshSwipe = rootView.findViewById(R.id.cityRefreshSwipe);
      if (cityRefreshSwipe == null) {
        break missingId;
      }

      missingId = "cityWeather";
      AppCompatTextView cityWeather = rootView.findViewById(R.id.city_weather);
      if (cityWeather == null) {
        break missingId;
      }

      missingId = "cityWind";
      AppCompatTextView cityWind = rootView.findViewById(R.id.city_wind);
      if (cityWind == null) {
        break missingId;
      }

      missingId = "guideline1";
      // Required like every other entry. A layout variant that leaves out a guideline fails here,
      // even though the guideline has no visible effect.
      Guideline guideline1 = rootView.findViewById(R.id.guideline1);
      if (guideline1 == null) {
        break missingId;
      }

      missingId = "guideline5";
      Guideline guideline5 = rootView.findViewById(R.id.guideline5);
      if (guideline5 == null) {
        break missingId;
      }

      missingId = "imageViewHumidity";
      AppCompatImageView imageViewHumidity = rootView.findViewById(R.id.imageViewHumidity);
      if (imageViewHumidity == null) {
        break missingId;
      }

      missingId = "imageViewIndicadorBuena";
      AppCompatImageView imageViewIndicadorBuena = rootView.findViewById(R.id.imageViewIndicadorBuena);
      if (imageViewIndicadorBuena == null) {
        break missingId;
      }

      missingId = "imageViewIndicadorExtMala";
      AppCompatImageView imageViewIndicadorExtMala = rootView.findViewById(R.id.imageViewIndicadorExtMala);
      if (imageViewIndicadorExtMala == null) {
        break missingId;
      }

      missingId = "imageViewIndicadorMala";
      AppCompatImageView imageViewIndicadorMala = rootView.findViewById(R.id.imageViewIndicadorMala);
      if (imageViewIndicadorMala == null) {
        break missingId;
      }

      missingId = "imageViewIndicadorMuyMala";
      AppCompatImageView imageViewIndicadorMuyMala = rootView.findViewById(R.id.imageViewIndicadorMuyMala);
      if (imageViewIndicadorMuyMala == null) {
        break missingId;
      }

      missingId = "imageViewIndicadorPeligrosa";
      AppCompatImageView imageViewIndicadorPeligrosa = rootView.findViewById(R.id.imageViewIndicadorPeligrosa);
      if (imageViewIndicadorPeligrosa == null) {
        break missingId;
      }

      missingId = "imageViewIndicadorRegular";
      AppCompatImageView imageViewIndicadorRegular = rootView.findViewById(R.id.imageViewIndicadorRegular);
      if (imageViewIndicadorRegular == null) {
        break missingId;
      }

      missingId = "imageViewTemp";
      AppCompatImageView imageViewTemp = rootView.findViewById(R.id.imageViewTemp);
      if (imageViewTemp == null) {
        break missingId;
      }

      missingId = "imageViewWind";
      AppCompatImageView imageViewWind = rootView.findViewById(R.id.imageViewWind);
      if (imageViewWind == null) {
        break missingId;
      }

      missingId = "lastAqiCardview";
      MaterialCardView lastAqiCardview = rootView.findViewById(R.id.last_aqi_cardview);
      if (lastAqiCardview == null) {
        break missingId;
      }

      missingId = "mainConstraintLayout";
      ConstraintLayout mainConstraintLayout = rootView.findViewById(R.id.main_constraint_layout);
      if (mainConstraintLayout == null) {
        break missingId;
      }

      missingId = "mood";
      AppCompatImageView mood = rootView.findViewById(R.id.mood);
      if (mood == null) {
        break missingId;
      }

      missingId = "seisAqiCardview";
      MaterialCardView seisAqiCardview = rootView.findViewById(R.id.seis_aqi_cardview);
      if (seisAqiCardview == null) {
        break missingId;
      }

      missingId = "seisAqiRange";
      AppCompatTextView seisAqiRange = rootView.findViewById(R.id.seis_aqi_range);
      if (seisAqiRange == null) {
        break missingId;
      }

      missingId = "seisAqiStatus";
      AppCompatTextView seisAqiStatus = rootView.findViewById(R.id.seis_aqi_status);
      if (seisAqiStatus == null) {
        break missingId;
      }

      missingId = "today";
      AppCompatTextView today = rootView.findViewById(R.id.today);
      if (today == null) {
        break missingId;
      }

      missingId = "tvLocality";
      AppCompatTextView tvLocality = rootView.findViewById(R.id.tvLocality);
      if (tvLocality == null) {
        break missingId;
      }

      missingId = "tvStatusAQI";
      AppCompatTextView tvStatusAQI = rootView.findViewById(R.id.tvStatusAQI);
      if (tvStatusAQI == null) {
        break missingId;
      }

      missingId = "tvSubLocality";
      AppCompatTextView tvSubLocality = rootView.findViewById(R.id.tvSubLocality);
      if (tvSubLocality == null) {
        break missingId;
      }

      missingId = "view";
      // No cast is needed, because the field type is View. This lookup fails only when the ID is
      // absent, never because of the view's class.
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      missingId = "yesterday";
      AppCompatTextView yesterday = rootView.findViewById(R.id.yesterday);
      if (yesterday == null) {
        break missingId;
      }

      missingId = "yesterdayAqiCardview";
      MaterialCardView yesterdayAqiCardview = rootView.findViewById(R.id.yesterday_aqi_cardview);
      if (yesterdayAqiCardview == null) {
        break missingId;
      }

      missingId = "yesterdayAqiRange";
      AppCompatTextView yesterdayAqiRange = rootView.findViewById(R.id.yesterday_aqi_range);
      if (yesterdayAqiRange == null) {
        break missingId;
      }

      // This is the last required view. If it is found, every local variable in the block is
      // non-null and construction can go ahead.
      missingId = "yesterdayAqiStatus";
      AppCompatTextView yesterdayAqiStatus = rootView.findViewById(R.id.yesterday_aqi_status);
      if (yesterdayAqiStatus == null) {
        break missingId;
      }

      // The cast of rootView happens only after all fifty children are found. A root of the wrong
      // type is therefore reported as ClassCastException here, even when all children are present.
      return new FragmentCityBinding((SwipeRefreshLayout) rootView, appCompatTextView, average,
          background, beforeYesterday, beforeYesterdayAqiCardview, beforeYesterdayAqiRange,
          beforeYesterdayAqiStatus, buttonLinkFlags, buttonLinkMap, buttonLinkReports, cardView2,
          cardView3, cardView5, changePmButton, cityAqi, cityAqiBeforeYesterday, cityAqiSeis,
          cityAqiYesterday, cityHumidity, cityRefreshSwipe, cityWeather, cityWind, guideline1,
          guideline5, imageViewHumidity, imageViewIndicadorBuena, imageViewIndicadorExtMala,
          imageViewIndicadorMala, imageViewIndicadorMuyMala, imageViewIndicadorPeligrosa,
          imageViewIndicadorRegular, imageViewTemp, imageViewWind, lastAqiCardview,
          mainConstraintLayout, mood, seisAqiCardview, seisAqiRange, seisAqiStatus, today,
          tvLocality, tvStatusAQI, tvSubLocality, view, yesterday, yesterdayAqiCardview,
          yesterdayAqiRange, yesterdayAqiStatus);
    }
    // Reached only through a break. The message appends the field name stored in missingId, for
    // example "Missing required view with ID: yesterdayAqiStatus" when only the last lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
