/*
 * Binds a layout made of a root container, a list view, a progress bar and an included toolbar,
 * and exposes them as fields. bind looks up each child in order and throws naming the first one it
 * cannot find. The toolbar is wrapped in its own binding instead of being stored as a raw view.
 */
package oblavia.com.redspira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import oblavia.com.redspira.R;

public final class FragmentCitySelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout citySelectFragment;

  @NonNull
  public final RecyclerView estadosRv;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  /**
   * Holds a nested binding object, not a view. Its root is the view found under the
   * toolbar_preferences ID.
   */
  @NonNull
  public final ToolbarCustomBinding toolbarPreferences;

  private FragmentCitySelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout citySelectFragment, @NonNull RecyclerView estadosRv,
      @NonNull ContentLoadingProgressBar progressBar,
      @NonNull ToolbarCustomBinding toolbarPreferences) {
    this.rootView = rootView;
    this.citySelectFragment = citySelectFragment;
    this.estadosRv = estadosRv;
    this.progressBar = progressBar;
    this.toolbarPreferences = toolbarPreferences;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCitySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_city_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works the same way as the larger binding. The root must be a ConstraintLayout, and four IDs
   * are required.
   */
  @NonNull
  public static FragmentCitySelectionBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found.
    String missingId;
    missingId: {
      missingId = "citySelectFragment";
      ConstraintLayout citySelectFragment = rootView.findViewById(R.id.citySelectFragment);
      if (citySelectFragment == null) {
        break missingId;
      }

      missingId = "estadosRv";
      RecyclerView estadosRv = rootView.findViewById(R.id.estadosRv);
      if (estadosRv == null) {
        break missingId;
      }

      missingId = "progressBar";
      ContentLoadingProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "toolbarPreferences";
      // Looked up as plain View, because the field stores a binding. Only the presence of the ID
      // is checked here.
      View toolbarPreferences = rootView.findViewById(R.id.toolbar_preferences);
      if (toolbarPreferences == null) {
        break missingId;
      }
      // The found view is passed to the toolbar binding's own bind. Any requirements it has on
      // that view apply at this point, after the missing-view checks above have passed.
      ToolbarCustomBinding binding_toolbarPreferences = ToolbarCustomBinding.bind(toolbarPreferences);

      return new FragmentCitySelectionBinding((ConstraintLayout) rootView, citySelectFragment,
          estadosRv, progressBar, binding_toolbarPreferences);
    }
    // For example, a layout without progress_bar stops at the third lookup. It throws "Missing
    // required view with ID: progressBar", and the toolbar is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
