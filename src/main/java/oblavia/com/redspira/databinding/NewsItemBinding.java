/*
 * Binds a card layout that holds three article slots, each with a date, an image, a preview and a
 * title, and exposes all twelve views as final fields. inflate builds the tree from news_item and
 * passes it to bind, which looks up every view by id in a fixed order. bind returns a binding only
 * if all twelve are found; otherwise it throws, naming the first absent one. Callers fill slot n
 * through the fields ending in n.
 */
package oblavia.com.redspira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import oblavia.com.redspira.R;

/**
 * news item 卡片绑定，3 篇文章各一组 title/preview/date/image。
 */
public final class NewsItemBinding implements ViewBinding {
  /**
   * Root of the card, returned by getRoot; the twelve fields below are its descendants.
   */
  private final ConstraintLayout rootView;

  /**
   * The date, image, preview and title fields with the same trailing digit belong to one article
   * slot. Each of the twelve is non-null once bind returns.
   */
  public final TextView articleDate1;

  public final TextView articleDate2;

  public final TextView articleDate3;

  /**
   * Typed as ImageView; bind casts the lookup result, so a view of another type under that id
   * throws ClassCastException.
   */
  public final ImageView articleImage1;

  public final ImageView articleImage2;

  public final ImageView articleImage3;

  public final TextView articlePreview1;

  public final TextView articlePreview2;

  public final TextView articlePreview3;

  public final TextView articleTitle1;

  public final TextView articleTitle2;

  public final TextView articleTitle3;

  private NewsItemBinding(ConstraintLayout rootView, TextView articleDate1,
      TextView articleDate2, TextView articleDate3,
      ImageView articleImage1, ImageView articleImage2,
      ImageView articleImage3, TextView articlePreview1,
      TextView articlePreview2, TextView articlePreview3,
      TextView articleTitle1, TextView articleTitle2,
      TextView articleTitle3) {
    this.rootView = rootView;
    this.articleDate1 = articleDate1;
    this.articleDate2 = articleDate2;
    this.articleDate3 = articleDate3;
    this.articleImage1 = articleImage1;
    this.articleImage2 = articleImage2;
    this.articleImage3 = articleImage3;
    this.articlePreview1 = articlePreview1;
    this.articlePreview2 = articlePreview2;
    this.articlePreview3 = articlePreview3;
    this.articleTitle1 = articleTitle1;
    this.articleTitle2 = articleTitle2;
    this.articleTitle3 = articleTitle3;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the card without a parent, so the inflater has no parent to take layout params from.
   */
  public static NewsItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NewsItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call; the add is done by hand below so that bind runs on
    // the same root either way. attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.news_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NewsItemBinding bind(View rootView) {
    String missingId;
    // Lookups run grouped by kind (dates 1 to 3, then images, previews and titles), not slot by
    // slot, and missingId is updated before each one. The order decides which name is reported: if
    // both article_image2 and article_title1 are missing, the message names articleImage2, because
    // images are checked first.
    missingId: {
      missingId = "articleDate1";
      TextView articleDate1 = (TextView) rootView.findViewById(R.id.article_date1);
      if (articleDate1 == null) {
        break missingId;
      }

      missingId = "articleDate2";
      TextView articleDate2 = (TextView) rootView.findViewById(R.id.article_date2);
      if (articleDate2 == null) {
        break missingId;
      }

      missingId = "articleDate3";
      TextView articleDate3 = (TextView) rootView.findViewById(R.id.article_date3);
      if (articleDate3 == null) {
        break missingId;
      }

      missingId = "articleImage1";
      ImageView articleImage1 = (ImageView) rootView.findViewById(R.id.article_image1);
      if (articleImage1 == null) {
        break missingId;
      }

      missingId = "articleImage2";
      ImageView articleImage2 = (ImageView) rootView.findViewById(R.id.article_image2);
      if (articleImage2 == null) {
        break missingId;
      }

      missingId = "articleImage3";
      ImageView articleImage3 = (ImageView) rootView.findViewById(R.id.article_image3);
      if (articleImage3 == null) {
        break missingId;
      }

      missingId = "articlePreview1";
      TextView articlePreview1 = (TextView) rootView.findViewById(R.id.article_preview1);
      if (articlePreview1 == null) {
        break missingId;
      }

      missingId = "articlePreview2";
      TextView articlePreview2 = (TextView) rootView.findViewById(R.id.article_preview2);
      if (articlePreview2 == null) {
        break missingId;
      }

      missingId = "articlePreview3";
      TextView articlePreview3 = (TextView) rootView.findViewById(R.id.article_preview3);
      if (articlePreview3 == null) {
        break missingId;
      }

      missingId = "articleTitle1";
      TextView articleTitle1 = (TextView) rootView.findViewById(R.id.article_title1);
      if (articleTitle1 == null) {
        break missingId;
      }

      missingId = "articleTitle2";
      TextView articleTitle2 = (TextView) rootView.findViewById(R.id.article_title2);
      if (articleTitle2 == null) {
        break missingId;
      }

      missingId = "articleTitle3";
      TextView articleTitle3 = (TextView) rootView.findViewById(R.id.article_title3);
      if (articleTitle3 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The root cast comes last, so a root that is
      // not a ConstraintLayout throws ClassCastException here.
      return new NewsItemBinding((ConstraintLayout) rootView, articleDate1, articleDate2,
          articleDate3, articleImage1, articleImage2, articleImage3, articlePreview1,
          articlePreview2, articlePreview3, articleTitle1, articleTitle2, articleTitle3);
    }
    // Only a break reaches this line, since success returns from inside the labeled block, so
    // missingId holds the name of the lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
