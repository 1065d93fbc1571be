/*
 * Gives typed access to the views of the report_item layout: a card root with an inner card and
 * text views for name, status and created date. Both inflate methods pass the inflated root to
 * bind, which finds the four children by id and builds the instance through the private
 * constructor, or throws if any child is absent.
 */
package oblavia.com.redspira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import oblavia.com.redspira.R;

import com.google.android.material.card.MaterialCardView;

public final class ReportItemBinding
  implements ViewBinding
{
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardViewReport;

  /**
   * The field is named createdDate while its resource id is R.id.created_date.
   */
  @NonNull
  public final AppCompatTextView createdDate;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView status;

  private ReportItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardViewReport, @NonNull AppCompatTextView createdDate,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView status) {
    this.rootView = rootView;
    this.cardViewReport = cardViewReport;
    this.createdDate = createdDate;
    this.name = name;
    this.status = status;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.report_item, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportItemBinding bind(@NonNull View rootView) {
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

      // A missing view here is reported by field name, so the message reads "Missing required view
      // with ID: createdDate", not created_date.
      id = R.id.created_date;
      AppCompatTextView createdDate = rootView.findViewById(id);
      if (createdDate == null) {
        missingId = "createdDate";
        break missingId;
      }

      // R.id.name is also looked up by SignUpDialogLayoutBinding; the search is limited to this
      // rootView, so each layout finds only its own view.
      id = R.id.name;
      AppCompatTextView name = rootView.findViewById(id);
      if (name == null) {
        missingId = "name";
        break missingId;
      }

      id = R.id.status;
      AppCompatTextView status = rootView.findViewById(id);
      if (status == null) {
        missingId = "status";
        break missingId;
      }

      // The cast raises ClassCastException if rootView is not a MaterialCardView, even when all
      // four children were found.
      return new ReportItemBinding((MaterialCardView) rootView, cardViewReport, createdDate, name,
          status);
    }
    // Reached only by a break, so missingId always holds the first absent field name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
