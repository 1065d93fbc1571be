/*
 * Opens the news section from MainActivity's drawer with ICARS saved and checks how the list
 * groups articles: each RecyclerView row has slots for three, and here the list lays out two rows,
 * the second showing only its first article. That short row is then rebound to position 0 to show
 * that slots hidden for a short row come back for a full one. The test then triggers a reload
 * through onRefresh and opens an article by building NewsDetailActivity from the Intent the click
 * started.
 */
package oblavia.com.redspira.ui.home.news.list;

import static oblavia.com.redspira.TestBackend.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import oblavia.com.redspira.R;
import oblavia.com.redspira.TestBackend;
import oblavia.com.redspira.ui.home.news.detail.NewsDetailActivity;
import oblavia.com.redspira.ui.main_activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {

    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.preferencesSaved("ICARS");
    }


    @Test
    public void newsListsTheArticlesInRowsOfThreeReloadsAndOpensOne() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView drawer = activity.findViewById(R.id.navigation);
        // Selects the news item through onNavigationItemSelected rather than a drawer tap; the
        // idle commits the fragment change before the list is looked up.
        activity.onNavigationItemSelected(drawer.getMenu().findItem(R.id.news));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        // Rows are filled asynchronously, so the test waits until exactly two are laid out.
        TestBackend.waitFor(() -> rows.getChildCount() == 2);

        View first = rows.getChildAt(0);
        assertEquals("¿Qué son las partículas PM2.5?", text(first, R.id.article_title1));
        assertEquals("14-03-2024", text(first, R.id.article_date1));
        assertEquals("Cómo leer el Índice AIRE y SALUD", text(first, R.id.article_title3));
        assertEquals("En las noches frías el aire cercano al suelo queda atrapado bajo una capa más cálida. Los contaminantes"
                + " se acumulan y las concentraciones suben al anochecer y al amanecer.", text(first, R.id.article_preview2));
        View second = rows.getChildAt(1);
        assertEquals("Reporta quemas y emisiones", text(second, R.id.article_title1));
        assertEquals(View.GONE, second.findViewById(R.id.article_title2).getVisibility());
        // the short row's views, reused for a full row, show all three articles
        RecyclerView.Adapter adapter = rows.getAdapter();
        // Binding position 0 into the short row's holder must turn its hidden slots back to
        // VISIBLE, or a recycled row would keep them GONE.
        adapter.bindViewHolder(rows.getChildViewHolder(second), 0);
        assertEquals(View.VISIBLE, second.findViewById(R.id.article_title2).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.article_image3).getVisibility());

        SwipeRefreshLayout swipe = activity.findViewById(R.id.refresh_layout);
        swipe.setRefreshing(true);
        ((NewsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content)).onRefresh();
        TestBackend.waitFor(() -> !swipe.isRefreshing());

        // After the refresh, child 1 again holds the second row, so its first image opens "Reporta
        // quemas y emisiones".
        rows.getChildAt(1).findViewById(R.id.article_image1).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        // The detail screen is built from the Intent the click started, and the looper is drained
        // before its views are read.
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Reporta quemas y emisiones", ((TextView) detail.findViewById(R.id.news_detail_title)).getText().toString());
        assertEquals("Carlos Ibarra", ((TextView) detail.findViewById(R.id.news_detail_author)).getText().toString());
        assertEquals("20-05-2024", ((TextView) detail.findViewById(R.id.news_detail_date)).getText().toString());
        assertEquals("Si ves una quema de basura o humo de una fuente fija, envía un reporte desde la aplicación con la"
                + " ubicación, la hora y, si puedes, hasta tres fotografías.",
                ((TextView) detail.findViewById(R.id.news_detail_content)).getText().toString());
    }
}
