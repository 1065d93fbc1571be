/*
 * Wraps the news_content layout and exposes its four text views as final fields, so callers need
 * no findViewById calls of their own. Both inflate overloads build the view tree and hand it to
 * bind, and bind can also be called on a tree built elsewhere. bind either returns a filled
 * instance or throws, so a returned binding never holds a null field.
 */
package oblavia.com.redspira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import oblavia.com.redspira.R;

/**
 * 文章内容绑定。
 */
public final class NewsContentBinding implements ViewBinding {
  /**
   * Root of the bound tree, handed out by getRoot; the other fields are its descendants.
   */
  private final NestedScrollView rootView;

  public final TextView newsDetailAuthor;

  public final TextView newsDetailContent;

  public final TextView newsDetailDate;

  public final TextView newsDetailTitle;

  private NewsContentBinding(NestedScrollView rootView,
      TextView newsDetailAuthor, TextView newsDetailContent,
      TextView newsDetailDate, TextView newsDetailTitle) {
    this.rootView = rootView;
    this.newsDetailAuthor = newsDetailAuthor;
    this.newsDetailContent = newsDetailContent;
    this.newsDetailDate = newsDetailDate;
    this.newsDetailTitle = newsDetailTitle;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static NewsContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NewsContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater take layout params from the
    // parent without adding the view. The add below happens only on request, and it throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.news_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NewsContentBinding bind(View rootView) {
    String missingId;
    // missingId is set before each lookup, so a break carries the name of the first view not found
    // to the throw. For example, a tree lacking news_detail_date yields "Missing required view
    // with ID: newsDetailDate".
    missingId: {
      missingId = "newsDetailAuthor";
      TextView newsDetailAuthor = (TextView) rootView.findViewById(R.id.news_detail_author);
      if (newsDetailAuthor == null) {
        break missingId;
      }

      missingId = "newsDetailContent";
      TextView newsDetailContent = (TextView) rootView.findViewById(R.id.news_detail_content);
      if (newsDetailContent == null) {
        break missingId;
      }

      missingId = "newsDetailDate";
      TextView newsDetailDate = (TextView) rootView.findViewById(R.id.news_detail_date);
      if (newsDetailDate == null) {
        break missingId;
      }

      missingId = "newsDetailTitle";
      TextView newsDetailTitle = (TextView) rootView.findViewById(R.id.news_detail_title);
      if (newsDetailTitle == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root of another type fails here
      // with ClassCastException, not with the missing-view error.
      return new NewsContentBinding((NestedScrollView) rootView, newsDetailAuthor, newsDetailContent,
          newsDetailDate, newsDetailTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
