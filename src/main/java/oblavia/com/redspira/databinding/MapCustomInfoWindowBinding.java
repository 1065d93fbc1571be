/*
 * Gives typed access to the map_custom_info_window layout: a ConstraintLayout root holding two
 * nested ConstraintLayouts and two TextViews. inflate creates the views and delegates to bind,
 * which checks all four children by id in a fixed order and throws naming the first one missing
 * before any binding is constructed.
 */
package oblavia.com.redspira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import oblavia.com.redspira.R;

public final class MapCustomInfoWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backgroundInfoWindow;

  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout secondInfoWindow;

  @NonNull
  public final TextView title;

  private MapCustomInfoWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundInfoWindow, @NonNull TextView description,
      @NonNull ConstraintLayout secondInfoWindow, @NonNull TextView title) {
    this.rootView = rootView;
    this.backgroundInfoWindow = backgroundInfoWindow;
    this.description = description;
    this.secondInfoWindow = secondInfoWindow;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapCustomInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapCustomInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater; a non-null parent only supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.map_custom_info_window, parent, false);
    // parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapCustomInfoWindowBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so the first missing one can be reported.
    String missingId;
    missingId: {
      // The message uses field names, which differ from the snake_case ids for the two nested
      // layouts: a missing R.id.background_info_window is reported as "backgroundInfoWindow",
      // while description and title match their ids.
      missingId = "backgroundInfoWindow";
      ConstraintLayout backgroundInfoWindow = rootView.findViewById(R.id.background_info_window);
      if (backgroundInfoWindow == null) {
        break missingId;
      }

      missingId = "description";
      TextView description = rootView.findViewById(R.id.description);
      if (description == null) {
        break missingId;
      }

      missingId = "secondInfoWindow";
      ConstraintLayout secondInfoWindow = rootView.findViewById(R.id.second_info_window);
      if (secondInfoWindow == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout.
      return new MapCustomInfoWindowBinding((ConstraintLayout) rootView, backgroundInfoWindow,
          description, secondInfoWindow, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
