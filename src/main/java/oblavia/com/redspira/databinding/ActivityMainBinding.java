/*
 * Binds the activity_main layout: a DrawerLayout root holding an app bar, a content FrameLayout, a
 * home image, a NavigationView and a toolbar. inflate builds the tree and delegates to bind. bind
 * looks up six views by ID in order and constructs the binding only if all are found. Otherwise it
 * throws NullPointerException naming the first missing one, so every public field is non-null once
 * an instance exists.
 */
package oblavia.com.redspira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import oblavia.com.redspira.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout2;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppCompatImageView homeImage;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind is the only caller, once every view has been found.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBarLayout2,
      @NonNull FrameLayout content, @NonNull DrawerLayout drawerLayout,
      @NonNull AppCompatImageView homeImage, @NonNull NavigationView navigation,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout2 = appBarLayout2;
    this.content = content;
    this.drawerLayout = drawerLayout;
    this.homeImage = homeImage;
    this.navigation = navigation;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; parent, which may be null, supplies only layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    // The name is set before each lookup, so a break reports the view that failed and skips the
    // rest. With toolbar missing, the first five are found and the message ends in "toolbar".
    missingId: {
      missingId = "appBarLayout2";
      AppBarLayout appBarLayout2 = rootView.findViewById(R.id.appBarLayout2);
      if (appBarLayout2 == null) {
        break missingId;
      }

      missingId = "content";
      FrameLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingId = "drawerLayout";
      // findViewById also tests rootView itself, so if the root DrawerLayout carries this ID,
      // drawerLayout and rootView are the same object.
      DrawerLayout drawerLayout = rootView.findViewById(R.id.drawerLayout);
      if (drawerLayout == null) {
        break missingId;
      }

      missingId = "homeImage";
      // The resource ID home_image is reported under the field name homeImage.
      AppCompatImageView homeImage = rootView.findViewById(R.id.home_image);
      if (homeImage == null) {
        break missingId;
      }

      missingId = "navigation";
      NavigationView navigation = rootView.findViewById(R.id.navigation);
      if (navigation == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a DrawerLayout.
      return new ActivityMainBinding((DrawerLayout) rootView, appBarLayout2, content, drawerLayout,
          homeImage, navigation, toolbar);
    }
    // Only reachable via a break, so missingId is set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
