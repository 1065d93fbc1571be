/*
 * Robolectric test of the walkthrough pager. The next and previous buttons move between pages, and
 * the test checks the titles and which buttons show at each step. The start button then opens
 * MainActivity. A splash screen built afterwards goes straight to the main screen, showing that
 * finishing the walkthrough is remembered. click() presses a button and then finishes the pager's
 * scroll, so shownTitle() reads the settled page.
 */
package oblavia.com.redspira.ui.walkthrough;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import oblavia.com.redspira.R;
import oblavia.com.redspira.TestBackend;
import oblavia.com.redspira.ui.main_activity.MainActivity;
import oblavia.com.redspira.ui.splash_screen.SplashScreenActivity;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    private IntroActivity intro;

    @Before
    public void setUp() {
        TestBackend.start();
        // Built fresh before each test, after the backend has started.
        intro = Robolectric.setupActivity(IntroActivity.class);
    }

    /** The title of the page the pager shows. */
    private String shownTitle() {
        ViewPager pager = intro.findViewById(R.id.vpIntro);
        // ViewPager keeps neighbouring pages as children too, so the shown page is the one whose
        // left edge equals the scroll offset. For example, with pages 480 wide and a scroll of
        // 960, it is the child laid out at 960.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) return ((TextView) page.findViewById(R.id.tvIntroTitle)).getText().toString();
        }
        // Returns null when the scroll rests between pages.
        return null;
    }

    private void click(int id) {
        intro.findViewById(id).performClick();
        // A second of looper time runs the steps posted by the smooth scroll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the frame that ends the pager's scroll to the new page
        intro.findViewById(R.id.vpIntro).computeScroll();
    }

    @Test
    public void pagesGoBackAndForthAndStartOpensTheMainScreenFromThenOn() {
        // The first page hides the previous button (INVISIBLE keeps its space) and has no start
        // button.
        assertEquals(intro.getString(R.string.intro_title_air), shownTitle());
        assertEquals(View.INVISIBLE, intro.findViewById(R.id.btnIntroPrevious).getVisibility());
        assertEquals(View.GONE, intro.findViewById(R.id.btnStart).getVisibility());

        click(R.id.btnIntroNext);
        // Two clicks forward reach the favorites page, where next is gone, making it the last
        // page.
        click(R.id.btnIntroNext);
        assertEquals(intro.getString(R.string.intro_title_favorites), shownTitle());
        assertEquals(View.GONE, intro.findViewById(R.id.btnIntroNext).getVisibility());
        click(R.id.btnIntroPrevious);
        assertEquals(intro.getString(R.string.intro_title_map), shownTitle());
        assertEquals(View.VISIBLE, intro.findViewById(R.id.btnIntroPrevious).getVisibility());
        click(R.id.btnIntroNext);
        // Next returns to the last page, where start is pressed.
        click(R.id.btnStart);

        assertEquals(MainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
        // A new splash screen goes to MainActivity rather than IntroActivity, so pressing start
        // recorded that the walkthrough was seen.
        SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        TestBackend.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
