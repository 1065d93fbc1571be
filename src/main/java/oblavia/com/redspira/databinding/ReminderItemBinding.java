/*
 * Binds the reminder item layout, whose root ConstraintLayout contains a FoldingCell from the
 * foldingcell library and two FrameLayouts. inflate builds the tree from reminder_item and passes
 * it to bind. bind looks the three children up by id, in the order content, title, cell. It either
 * returns a binding with all fields set or throws NullPointerException naming the first child
 * missing.
 */
package oblavia.com.redspira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import oblavia.com.redspira.R;

import com.ramotion.foldingcell.FoldingCell;

/**
 * 提醒项的折叠卡片绑定（FoldingCell）。
 */
public final class ReminderItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The two FrameLayout fields are looked up by their own ids, cell_content_view and
   * cell_title_view, and cast to FrameLayout.
   */
  public final FrameLayout cellContentView;

  public final FrameLayout cellTitleView;

  /**
   * Cast to the library's FoldingCell type, so a plain layout under folding_cell throws
   * ClassCastException in bind.
   */
  public final FoldingCell foldingCell;

  private ReminderItemBinding(ConstraintLayout rootView,
      FrameLayout cellContentView, FrameLayout cellTitleView,
      FoldingCell foldingCell) {
    this.rootView = rootView;
    this.cellContentView = cellContentView;
    this.cellTitleView = cellTitleView;
    this.foldingCell = foldingCell;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ReminderItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The manual addView needs a non-null parent whenever attachToParent is true.
   */
  public static ReminderItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reminder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ReminderItemBinding bind(View rootView) {
    String missingId;
    // If cell_title_view is missing, the break skips the FoldingCell lookup and the message names
    // cellTitleView.
    missingId: {
      missingId = "cellContentView";
      FrameLayout cellContentView = (FrameLayout) rootView.findViewById(R.id.cell_content_view);
      if (cellContentView == null) {
        break missingId;
      }

      missingId = "cellTitleView";
      FrameLayout cellTitleView = (FrameLayout) rootView.findViewById(R.id.cell_title_view);
      if (cellTitleView == null) {
        break missingId;
      }

      missingId = "foldingCell";
      FoldingCell foldingCell = (FoldingCell) rootView.findViewById(R.id.folding_cell);
      if (foldingCell == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and it is cast only after all three children are
      // found.
      return new ReminderItemBinding((ConstraintLayout) rootView, cellContentView, cellTitleView,
          foldingCell);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
