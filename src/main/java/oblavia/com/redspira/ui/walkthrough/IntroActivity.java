/*
 * A three-page onboarding pager. Three parallel resource arrays give each page its title,
 * description and image. An inline PagerAdapter inflates one page view per position, and the tab
 * layout is tied to the pager. showButtons runs on every page change and once for page 0 at
 * startup, so the previous, next and start buttons always fit the position. Start stores
 * walkthrough_seen, opens MainActivity and finishes this activity, so back does not return here.
 */
package oblavia.com.redspira.ui.walkthrough;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import oblavia.com.redspira.R;
import oblavia.com.redspira.databinding.ActivityIntroBinding;
import oblavia.com.redspira.databinding.LayoutScreenBinding;
import oblavia.com.redspira.ui.main_activity.MainActivity;
import oblavia.com.redspira.util.SharedPreferencesConnector;

/**
 * Walkthrough shown to a new user. Start marks it as seen and opens the main screen.
 */
public class IntroActivity extends AppCompatActivity {

    /**
     * The three arrays are indexed by page position and must keep the same length. getCount and
     * showButtons both take TITLES.length as the page count.
     */
    private static final int[] TITLES = {R.string.intro_title_air, R.string.intro_title_map, R.string.intro_title_favorites};
    private static final int[] DESCRIPTIONS = {R.string.intro_description_air, R.string.intro_description_map, R.string.intro_description_favorites};
    private static final int[] IMAGES = {R.drawable.ic_flag_good, R.drawable.map_marker_moderate_pill, R.drawable.ic_map_marker_fav};

    private ActivityIntroBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityIntroBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.vpIntro.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns each page's root view as its key object, so an identity
                // check is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // With attachToRoot set to true, the page is added to the pager's container here,
                // as instantiateItem must do.
                LayoutScreenBinding screen = LayoutScreenBinding.inflate(getLayoutInflater(), container, true);
                screen.tvIntroTitle.setText(TITLES[position]);
                screen.tvIntroDescription.setText(DESCRIPTIONS[position]);
                screen.imageViewIntro.setImageResource(IMAGES[position]);
                return screen.getRoot();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Reverses the add in instantiateItem. The object is the root view that
                // instantiateItem returned.
                container.removeView((View) object);
            }
        });
        binding.tabLayoutIntro.setupWithViewPager(binding.vpIntro);
        binding.vpIntro.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showButtons(position);
            }
        });
        // Previous is invisible on page 0 and next is gone on the last page, so these steps stay
        // within the three pages.
        binding.btnIntroPrevious.setOnClickListener(v -> binding.vpIntro.setCurrentItem(binding.vpIntro.getCurrentItem() - 1));
        binding.btnIntroNext.setOnClickListener(v -> binding.vpIntro.setCurrentItem(binding.vpIntro.getCurrentItem() + 1));
        binding.btnStart.setOnClickListener(v -> {
            SharedPreferencesConnector.getInstance(this).writeBoolean(R.string.walkthrough_seen, true);
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
        // onPageSelected does not fire for the page shown first, so the buttons for page 0 are set
        // here by hand.
        showButtons(0);
    }

    /**
     * Previous shows after the first page; next gives way to start on the last one.
     */
    private void showButtons(int position) {
        // With three pages, position 2 is the last one: start shows and next is gone. Previous
        // uses INVISIBLE rather than GONE, so it keeps its space in the layout.
        boolean last = position == TITLES.length - 1;
        binding.btnIntroPrevious.setVisibility(position > 0 ? View.VISIBLE : View.INVISIBLE);
        binding.btnIntroNext.setVisibility(last ? View.GONE : View.VISIBLE);
        binding.btnStart.setVisibility(last ? View.VISIBLE : View.GONE);
    }
}
