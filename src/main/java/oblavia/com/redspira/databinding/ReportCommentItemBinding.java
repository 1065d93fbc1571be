/*
 * Gives typed access to the views of the report_comment_item layout: a card root holding an inner
 * card, author, date and message text views, and an image view. Both inflate methods feed the
 * inflated root to bind, which finds the five children by id and builds the instance through the
 * private constructor. A binding is returned only when every child exists.
 */
package oblavia.com.redspira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import oblavia.com.redspira.R;

import com.google.android.material.card.MaterialCardView;

public final class ReportCommentItemBinding
  implements ViewBinding
{
  /**
   * Exposed only through getRoot; cardViewReport is a separate field found by its own id.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * findViewById also checks the view it is called on, so this may be the root itself if the root
   * carries R.id.cardViewReport.
   */
  @NonNull
  public final MaterialCardView cardViewReport;

  @NonNull
  public final AppCompatTextView commentAuthor;

  @NonNull
  public final AppCompatTextView commentDate;

  @NonNull
  public final AppCompatTextView commentMessage;

  @NonNull
  public final AppCompatImageView imageView;

  private ReportCommentItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardViewReport, @NonNull AppCompatTextView commentAuthor,
      @NonNull AppCompatTextView commentDate, @NonNull AppCompatTextView commentMessage,
      @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.cardViewReport = cardViewReport;
    this.commentAuthor = commentAuthor;
    this.commentDate = commentDate;
    this.commentMessage = commentMessage;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; when attachToParent is true the view is added
    // afterwards, and a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.report_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the five children in alphabetical order and throws on the first one absent; the root
   * must be a MaterialCardView for the cast below.
   */
  @NonNull
  public static ReportCommentItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its field name for the error message.
    int id;
    String missingId;
    missingId: {
      id = R.id.cardViewReport;
      MaterialCardView cardViewReport = rootView.findViewById(id);
      if (cardViewReport == null) {
        missingId = "cardViewReport";
        break missingId;
      }

      id = R.id.commentAuthor;
      AppCompatTextView commentAuthor = rootView.findViewById(id);
      if (commentAuthor == null) {
        missingId = "commentAuthor";
        break missingId;
      }

      id = R.id.commentDate;
      AppCompatTextView commentDate = rootView.findViewById(id);
      if (commentDate == null) {
        missingId = "commentDate";
        break missingId;
      }

      id = R.id.commentMessage;
      AppCompatTextView commentMessage = rootView.findViewById(id);
      if (commentMessage == null) {
        missingId = "commentMessage";
        break missingId;
      }

      // A missing imageView is reported only when the four earlier lookups have succeeded.
      id = R.id.imageView;
      AppCompatImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        missingId = "imageView";
        break missingId;
      }

      // Reached only when all five lookups found a view.
      return new ReportCommentItemBinding((MaterialCardView) rootView, cardViewReport,
          commentAuthor, commentDate, commentMessage, imageView);
    }
    // For a layout with no commentDate the message is "Missing required view with ID:
    // commentDate".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
