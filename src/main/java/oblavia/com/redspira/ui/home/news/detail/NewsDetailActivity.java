/*
 * Fills four text views from a Serializable Article in the intent extras, and its up arrow closes
 * the screen.
 */
package oblavia.com.redspira.ui.home.news.detail;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import oblavia.com.redspira.R;
import oblavia.com.redspira.data.model.Article;

/**
 * Shows the article passed under "article": title, content, author and date.
 */
public class NewsDetailActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.news_detail_title)
    TextView title;
    @BindView(R.id.news_detail_content)
    TextView content;
    @BindView(R.id.news_detail_author)
    TextView author;
    @BindView(R.id.news_detail_date)
    TextView date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The caller must put an Article under the key "article", and the cast expects exactly
        // that type.
        Article article = (Article) getIntent().getSerializableExtra("article");
        title.setText(article.getTitle());
        content.setText(article.getContent());
        author.setText(article.getAuthorName());
        // lastEdit starts with yyyyMMdd, shown as dd-MM-yyyy like the list does.
        String lastEdit = article.getLastEdit();
        // Characters 0–4 give the year, 4–6 the month and 6–8 the day, so a value that begins
        // YYYYMMDD is shown as DD-MM-YYYY. Anything after the eighth character is dropped, and a
        // value shorter than eight characters throws StringIndexOutOfBoundsException.
        date.setText(lastEdit.substring(6, 8) + "-" + lastEdit.substring(4, 6) + "-" + lastEdit.substring(0, 4));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Finishing returns to whichever screen started this one.
        finish();
        return true;
    }
}
