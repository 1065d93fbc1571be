/*
 * Binds CityFragment's view fields to views looked up by id under a layout root, and routes clicks
 * on eight of them to the fragment's onViewClicked. The constructor does every lookup and attaches
 * every listener in one pass. unbind later nulls each field the constructor set on the fragment
 * and detaches the eight listeners. The two calls must come in that order, and unbind works only
 * once: it clears target, so a second call throws.
 */
package oblavia.com.redspira.ui.home.city;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import oblavia.com.redspira.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class CityFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment, non-null from construction until unbind, which uses its null state to
     * detect a repeated call.
     */
    private CityFragment target;

    /**
     * These eight fields hold the views that received click listeners, one per clickable id.
     * unbind needs them because it has already nulled the matching fragment fields by the time it
     * removes the listeners.
     */
    private View cityAqiSeisView;
    private View seisAqiCardViewView;
    private View cityAqiYesterdayView;
    private View yesterdayAqiCardViewView;
    private View cityAqiBeforeYesterdayView;
    private View beforeYesterdayAqiCardViewView;
    private View currentCityAqiView;
    private View moodView;

    /**
     * Looks up every id under source, which is expected to be the inflated layout root, and
     * assigns the result to the fragment. A required lookup fails with an exception whose message
     * includes the quoted description when the id is missing. A typed lookup also fails when the
     * view is not of the given class. So a layout change that drops or retypes one of these views
     * breaks here, rather than later through a null field.
     */
    public CityFragment_ViewBinding(final CityFragment target, View source) {
        this.target = target;

        // Reused for each clickable view: it holds the untyped lookup result long enough to cast
        // it, store it and attach the listener.
        View view;
        target.tvStatusAQI = Utils.findRequiredViewAsType(source, R.id.tvStatusAQI, "field 'tvStatusAQI'", AppCompatTextView.class);
        target.tvLocality = Utils.findRequiredViewAsType(source, R.id.tvLocality, "field 'tvLocality'", TextView.class);
        target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", AppCompatImageView.class);
        target.lastAqiCardview = Utils.findRequiredViewAsType(source, R.id.last_aqi_cardview, "field 'lastAqiCardview'", MaterialCardView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.cityRefreshSwipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // Clickable views take three steps instead of one typed lookup: find the plain view, cast
        // it for the fragment field, then keep the uncast view here so unbind can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.city_aqi_seis, "field 'cityAqiSeis' and method 'onViewClicked'");
        target.cityAqiSeis = Utils.castView(view, R.id.city_aqi_seis, "field 'cityAqiSeis'", TextView.class);
        cityAqiSeisView = view;
        // Every listener forwards to the same onViewClicked and passes the clicked view, so the
        // fragment must tell the eight sources apart by the view it receives, for example by its
        // id. The debouncing base class suppresses rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The seis card view and the seis AQI text both report to onViewClicked. A tap on either
        // reaches the same handler, and the view passed in is the only thing that tells them
        // apart.
        view = Utils.findRequiredView(source, R.id.seis_aqi_cardview, "field 'seisAqiCardView' and method 'onViewClicked'");
        target.seisAqiCardView = Utils.castView(view, R.id.seis_aqi_cardview, "field 'seisAqiCardView'", CardView.class);
        seisAqiCardViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Range and status texts for each day only display values and get no listener.
        target.seisAqiRange = Utils.findRequiredViewAsType(source, R.id.seis_aqi_range, "field 'seisAqiRange'", TextView.class);
        target.seisAqiStatus = Utils.findRequiredViewAsType(source, R.id.seis_aqi_status, "field 'seisAqiStatus'", TextView.class);
        target.yesterday = Utils.findRequiredViewAsType(source, R.id.yesterday, "field 'yesterday'", TextView.class);
        view = Utils.findRequiredView(source, R.id.city_aqi_yesterday, "field 'cityAqiYesterday' and method 'onViewClicked'");
        target.cityAqiYesterday = Utils.castView(view, R.id.city_aqi_yesterday, "field 'cityAqiYesterday'", TextView.class);
        cityAqiYesterdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.yesterday_aqi_cardview, "field 'yesterdayAqiCardView' and method 'onViewClicked'");
        target.yesterdayAqiCardView = Utils.castView(view, R.id.yesterday_aqi_cardview, "field 'yesterdayAqiCardView'", CardView.class);
        yesterdayAqiCardViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.yesterdayAqiRange = Utils.findRequiredViewAsType(source, R.id.yesterday_aqi_range, "field 'yesterdayAqiRange'", TextView.class);
        target.yesterdayAqiStatus = Utils.findRequiredViewAsType(source, R.id.yesterday_aqi_status, "field 'yesterdayAqiStatus'", TextView.class);
        target.beforeYesterday = Utils.findRequiredViewAsType(source, R.id.before_yesterday, "field 'beforeYesterday'", TextView.class);
        view = Utils.findRequiredView(source, R.id.city_aqi_before_yesterday, "field 'cityAqiBeforeYesterday' and method 'onViewClicked'");
        target.cityAqiBeforeYesterday = Utils.castView(view, R.id.city_aqi_before_yesterday, "field 'cityAqiBeforeYesterday'", TextView.class);
        cityAqiBeforeYesterdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.before_yesterday_aqi_cardview, "field 'beforeYesterdayAqiCardView' and method 'onViewClicked'");
        target.beforeYesterdayAqiCardView = Utils.castView(view, R.id.before_yesterday_aqi_cardview, "field 'beforeYesterdayAqiCardView'", CardView.class);
        beforeYesterdayAqiCardViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.beforeYesterdayAqiRange = Utils.findRequiredViewAsType(source, R.id.before_yesterday_aqi_range, "field 'beforeYesterdayAqiRange'", TextView.class);
        target.beforeYesterdayAqiStatus = Utils.findRequiredViewAsType(source, R.id.before_yesterday_aqi_status, "field 'beforeYesterdayAqiStatus'", TextView.class);
        target.tvSubLocality = Utils.findRequiredViewAsType(source, R.id.tvSubLocality, "field 'tvSubLocality'", AppCompatTextView.class);
        // The current AQI text is clickable like the per-day values and goes to the same handler.
        view = Utils.findRequiredView(source, R.id.city_aqi, "field 'currentCityAqi' and method 'onViewClicked'");
        target.currentCityAqi = Utils.castView(view, R.id.city_aqi, "field 'currentCityAqi'", TextView.class);
        currentCityAqiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.average = Utils.findRequiredViewAsType(source, R.id.average, "field 'average'", TextView.class);
        // mood is bound as an ImageView but still takes a click listener, so onViewClicked can
        // receive an image view as well as text and card views.
        view = Utils.findRequiredView(source, R.id.mood, "field 'mood' and method 'onViewClicked'");
        target.mood = Utils.castView(view, R.id.mood, "field 'mood'", ImageView.class);
        moodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Weather, humidity and wind texts are display-only in this binding.
        target.cityWeather = Utils.findRequiredViewAsType(source, R.id.city_weather, "field 'cityWeather'", TextView.class);
        target.cityHumidity = Utils.findRequiredViewAsType(source, R.id.city_humidity, "field 'cityHumidity'", TextView.class);
        target.cityWind = Utils.findRequiredViewAsType(source, R.id.city_wind, "field 'cityWind'", TextView.class);
        target.mainConstraintLayout = Utils.findRequiredViewAsType(source, R.id.main_constraint_layout, "field 'mainConstraintLayout'", ConstraintLayout.class);
        // The three link cards and the floating action button get no click listener from this
        // binding; only lookup and type checking happen for them here.
        target.buttonLinkMap = Utils.findRequiredViewAsType(source, R.id.buttonLinkMap, "field 'buttonLinkMap'", MaterialCardView.class);
        target.buttonLinkFlags = Utils.findRequiredViewAsType(source, R.id.buttonLinkFlags, "field 'buttonLinkFlags'", MaterialCardView.class);
        target.buttonLinkReports = Utils.findRequiredViewAsType(source, R.id.buttonLinkReports, "field 'buttonLinkReports'", MaterialCardView.class);
        target.floatingActionButton = Utils.findRequiredViewAsType(source, R.id.change_pm_button, "field 'floatingActionButton'", FloatingActionButton.class);
        // Six indicator image views, bound without listeners.
        target.imageViewIndicadorBuena = Utils.findRequiredViewAsType(source, R.id.imageViewIndicadorBuena, "field 'imageViewIndicadorBuena'", AppCompatImageView.class);
        target.imageViewIndicadorRegular = Utils.findRequiredViewAsType(source, R.id.imageViewIndicadorRegular, "field 'imageViewIndicadorRegular'", AppCompatImageView.class);
        target.imageViewIndicadorMala = Utils.findRequiredViewAsType(source, R.id.imageViewIndicadorMala, "field 'imageViewIndicadorMala'", AppCompatImageView.class);
        target.imageViewIndicadorMuyMala = Utils.findRequiredViewAsType(source, R.id.imageViewIndicadorMuyMala, "field 'imageViewIndicadorMuyMala'", AppCompatImageView.class);
        target.imageViewIndicadorExtMala = Utils.findRequiredViewAsType(source, R.id.imageViewIndicadorExtMala, "field 'imageViewIndicadorExtMala'", AppCompatImageView.class);
        target.imageViewIndicadorPeligrosa = Utils.findRequiredViewAsType(source, R.id.imageViewIndicadorPeligrosa, "field 'imageViewIndicadorPeligrosa'", AppCompatImageView.class);
    }

    /**
     * Clears every reference this binding created: first the fragment's 37 view fields, then the
     * eight listeners and their stored views.
     */
    @Override
    public void unbind() {
        CityFragment target = this.target;
        // A null target means unbind already ran, so the repeat call fails with an exception.
        // Without this check it would continue into the stored listener views, which are null by
        // then, and throw a NullPointerException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared up front; the work below uses the local copy, and from here on any further
        // unbind call hits the guard.
        this.target = null;

        // Nulls exactly the fields the constructor set, in the same order, so a field added to the
        // constructor needs a matching line here.
        target.tvStatusAQI = null;
        target.tvLocality = null;
        target.background = null;
        target.lastAqiCardview = null;
        target.swipeRefreshLayout = null;
        target.cityAqiSeis = null;
        target.seisAqiCardView = null;
        target.seisAqiRange = null;
        target.seisAqiStatus = null;
        target.yesterday = null;
        target.cityAqiYesterday = null;
        target.yesterdayAqiCardView = null;
        target.yesterdayAqiRange = null;
        target.yesterdayAqiStatus = null;
        target.beforeYesterday = null;
        target.cityAqiBeforeYesterday = null;
        target.beforeYesterdayAqiCardView = null;
        target.beforeYesterdayAqiRange = null;
        target.beforeYesterdayAqiStatus = null;
        target.tvSubLocality = null;
        target.currentCityAqi = null;
        target.average = null;
        target.mood = null;
        target.cityWeather = null;
        target.cityHumidity = null;
        target.cityWind = null;
        target.mainConstraintLayout = null;
        target.buttonLinkMap = null;
        target.buttonLinkFlags = null;
        target.buttonLinkReports = null;
        target.floatingActionButton = null;
        target.imageViewIndicadorBuena = null;
        target.imageViewIndicadorRegular = null;
        target.imageViewIndicadorMala = null;
        target.imageViewIndicadorMuyMala = null;
        target.imageViewIndicadorExtMala = null;
        target.imageViewIndicadorPeligrosa = null;

        // Each anonymous listener captured the constructor's target parameter, so a view keeps a
        // reference to the fragment until its listener is set to null here. Nulling the stored
        // view afterwards drops this binding's own reference to it.
        cityAqiSeisView.setOnClickListener(null);
        cityAqiSeisView = null;
        seisAqiCardViewView.setOnClickListener(null);
        seisAqiCardViewView = null;
        cityAqiYesterdayView.setOnClickListener(null);
        cityAqiYesterdayView = null;
        yesterdayAqiCardViewView.setOnClickListener(null);
        yesterdayAqiCardViewView = null;
        cityAqiBeforeYesterdayView.setOnClickListener(null);
        cityAqiBeforeYesterdayView = null;
        beforeYesterdayAqiCardViewView.setOnClickListener(null);
        beforeYesterdayAqiCardViewView = null;
        currentCityAqiView.setOnClickListener(null);
        currentCityAqiView = null;
        moodView.setOnClickListener(null);
        moodView = null;
    }
}
