/*
 * Holds typed references to the views of the toolbar_custom layout, whose root must be a Toolbar.
 * The inflate methods build the view tree and pass it to bind. bind looks up four required views
 * by id in order and throws a NullPointerException naming the first one that is absent.
 */
package oblavia.com.redspira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import oblavia.com.redspira.R;

public final class ToolbarCustomBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView cancelButton;

  /**
   * A second Toolbar reference beside the root. Since findViewById also tests the view it is
   * called on, this can be the root itself if the root carries the citySelectToolbar id.
   */
  @NonNull
  public final Toolbar citySelectToolbar;

  @NonNull
  public final TextView cityTittleSelect;

  @NonNull
  public final TextView doneButton;

  private ToolbarCustomBinding(@NonNull Toolbar rootView, @NonNull TextView cancelButton,
      @NonNull Toolbar citySelectToolbar, @NonNull TextView cityTittleSelect,
      @NonNull TextView doneButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.citySelectToolbar = citySelectToolbar;
    this.cityTittleSelect = cityTittleSelect;
    this.doneButton = doneButton;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.toolbar_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCustomBinding bind(@NonNull View rootView) {
    // A missing view is reported by the name of its binding field.
    String missingId;
    missingId: {
      missingId = "cancelButton";
      // Two fields differ from their ids: cancelButton comes from cancel_button and doneButton
      // comes from done_button.
      TextView cancelButton = rootView.findViewById(R.id.cancel_button);
      if (cancelButton == null) {
        break missingId;
      }

      missingId = "citySelectToolbar";
      Toolbar citySelectToolbar = rootView.findViewById(R.id.citySelectToolbar);
      if (citySelectToolbar == null) {
        break missingId;
      }

      missingId = "cityTittleSelect";
      TextView cityTittleSelect = rootView.findViewById(R.id.cityTittleSelect);
      if (cityTittleSelect == null) {
        break missingId;
      }

      missingId = "doneButton";
      TextView doneButton = rootView.findViewById(R.id.done_button);
      if (doneButton == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, and it throws a ClassCastException if
      // the root is not a Toolbar.
      return new ToolbarCustomBinding((Toolbar) rootView, cancelButton, citySelectToolbar,
          cityTittleSelect, doneButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
