/*
 * Looks up the toolbar and the four text views of a NewsDetailActivity layout by id and stores
 * them in the activity's fields, then sets those fields back to null on unbind. The one-argument
 * constructor binds against the window's decor view, so the activity's content view must already
 * be set when it runs. unbind works only once; a second call throws IllegalStateException.
 */
package oblavia.com.redspira.ui.home.news.detail;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import oblavia.com.redspira.R;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  private NewsDetailActivity target;

  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsDetailActivity_ViewBinding(NewsDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type, so
    // the layout must contain all five ids.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.news_detail_title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.news_detail_content, "field 'content'", TextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.news_detail_author, "field 'author'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.news_detail_date, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.content = null;
    target.author = null;
    target.date = null;
  }
}
