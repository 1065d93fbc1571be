/*
 * Binds a single-image option layout, and only one child is looked up: the delete button. inflate
 * builds the tree from option_image and passes it to bind. bind returns the binding or throws
 * NullPointerException naming deleteButton.
 */
package oblavia.com.redspira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import oblavia.com.redspira.R;

import com.google.android.material.button.MaterialButton;

/**
 * 单张图片选项绑定，含删除按钮。
 */
public final class OptionImageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Found by id inside the root and cast to MaterialButton; a view of another type under that id
   * throws ClassCastException in bind.
   */
  public final MaterialButton deleteButton;

  private OptionImageBinding(ConstraintLayout rootView,
      MaterialButton deleteButton) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static OptionImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it directly.
   */
  public static OptionImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.option_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OptionImageBinding bind(View rootView) {
    String missingId;
    // With a single lookup, the only possible message is "Missing required view with ID:
    // deleteButton".
    missingId: {
      missingId = "deleteButton";
      MaterialButton deleteButton = (MaterialButton) rootView.findViewById(R.id.deleteButton);
      if (deleteButton == null) {
        break missingId;
      }

      return new OptionImageBinding((ConstraintLayout) rootView, deleteButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
