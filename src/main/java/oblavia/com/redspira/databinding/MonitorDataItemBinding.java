/*
 * Binds the monitor_data_item layout, a ConstraintLayout root with one image view and one text
 * view. inflate builds the view tree and hands it to bind, which looks up both children and
 * constructs the binding only when neither is missing, throwing a NullPointerException naming the
 * absent one otherwise.
 */
package oblavia.com.redspira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import oblavia.com.redspira.R;

public final class MonitorDataItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView monitorIcon;

  @NonNull
  public final AppCompatTextView monitorVal;

  private MonitorDataItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView monitorIcon, @NonNull AppCompatTextView monitorVal) {
    this.rootView = rootView;
    this.monitorIcon = monitorIcon;
    this.monitorVal = monitorVal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonitorDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is not attached to any parent; the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonitorDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; a non-null parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.monitor_data_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonitorDataItemBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so the first missing one can be reported.
    String missingId;
    // monitorIcon is checked first, so if both children are absent the message ends in
    // "monitorIcon".
    missingId: {
      missingId = "monitorIcon";
      AppCompatImageView monitorIcon = rootView.findViewById(R.id.monitorIcon);
      if (monitorIcon == null) {
        break missingId;
      }

      missingId = "monitorVal";
      AppCompatTextView monitorVal = rootView.findViewById(R.id.monitorVal);
      if (monitorVal == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and otherwise throws ClassCastException.
      return new MonitorDataItemBinding((ConstraintLayout) rootView, monitorIcon, monitorVal);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
