/*
 * Hosts two tabs, favorite places and reminders, in a pager that cannot be swiped, and builds both
 * child fragments each time the view is created. It acts as the favorites fragment's listener, but
 * only the add action is passed on, to its own FlagLandingListener; item clicks and reminders
 * clicks do nothing here. The host must call setListener before the add button is tapped.
 */
package oblavia.com.redspira.ui.favorite_places;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import oblavia.com.redspira.R;
import oblavia.com.redspira.components.NonSwipeableViewPager;
import oblavia.com.redspira.data.model.Area;
import oblavia.com.redspira.data.model.ReminderTemp;
import oblavia.com.redspira.ui.reminder.ReminderFragment;
import oblavia.com.redspira.ui.utils.TabsAdapter;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class FlagLandingFragment extends Fragment implements FavoritePlacesFragment.OnAddFavoritePlaceListener {
    @BindView(R.id.tabLayout)
    protected TabLayout tabLayout;
    @BindView(R.id.viewPager)
    protected NonSwipeableViewPager viewPager;

    /**
     * Used without a null check when the add button is tapped in the favorites tab.
     */
    private FlagLandingListener listener;

    public void setListener(FlagLandingListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.fragment_flag_landing, container, false);
        ButterKnife.bind(this, mainView);

        return mainView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The order of this list sets the tab order: index 0 is favorite places and index 1 is
        // reminders, matching the getTabAt calls below.
        List<Fragment> fragmentList = new ArrayList<>();

        FavoritePlacesFragment favoritePlacesFragment = new FavoritePlacesFragment();
        // The listener is set before the fragment goes into the pager, so its add clicks reach
        // this class.
        favoritePlacesFragment.setListener(this);

        ReminderFragment reminderFragment = new ReminderFragment();

        fragmentList.add(favoritePlacesFragment);
        fragmentList.add(reminderFragment);

        TabsAdapter adapter = new TabsAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        // The titles are set after setupWithViewPager, which builds the tabs from the pager, so
        // both indexes exist at this point.
        tabLayout.getTabAt(0).setText(R.string.favorite_places);
        tabLayout.getTabAt(1).setText(R.string.reminders);
    }

    @Override
    public void onAddFavoriteClickListener(List<Area> userFavorites) {
        listener.onAddFavoriteClick();
    }

    @Override
    public void onFavoriteClick(String areaId) {
    }

    @Override
    public void onSeeRemindersClick(String areaId, String name, List<ReminderTemp> reminders) {
    }

    /**
     * Implemented by the host to handle the add request from the favorites tab.
     */
    public interface FlagLandingListener {
        void onAddFavoriteClick();
    }

}
