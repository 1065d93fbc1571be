/*
 * Binds the map-layers popup layout, which has image buttons for the default, hybrid and terrain
 * map types and one for zones. Each button is paired with a background view and, for the map
 * types, a label, and the popup also holds a custom layout and two further text views. inflate
 * builds the tree from popup_window_map_layers and passes it to bind. bind fetches all fourteen
 * views by id in one fixed order and returns a binding only when every one is found; otherwise it
 * throws, naming the first view missing. Callers reach all of them through public final fields.
 */
package oblavia.com.redspira.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import oblavia.com.redspira.R;

/**
 * 地图图层选择 popup（3 种地图类型 + 区域开关）。
 */
public final class PopupWindowMapLayersBinding implements ViewBinding {
  /**
   * The popup's top view, returned by getRoot; the fourteen fields below are found under it.
   */
  private final ConstraintLayout rootView;

  /**
   * The four buttons are cast to AppCompatImageButton in bind, so each id must hold that class or
   * a subclass.
   */
  public final AppCompatImageButton imgBtnMapTypeDefault;

  public final AppCompatImageButton imgBtnMapTypeHybrid;

  public final AppCompatImageButton imgBtnMapTypeTerrain;

  public final AppCompatImageButton imgBtnMapZones;

  /**
   * Typed as plain View, and bind looks it up without a cast, so any view class under this id is
   * accepted. The same holds for the other three background fields.
   */
  public final View mapTypeDefaultBackground;

  /**
   * The three label fields are cast to AppCompatTextView, unlike the backgrounds, so a label of
   * another class throws ClassCastException in bind.
   */
  public final AppCompatTextView mapTypeDefaultText;

  /**
   * The fields pair up by name: mapTypeSatelliteBackground and mapTypeSatelliteText sit beside
   * imgBtnMapTypeHybrid, as the shown fields have no hybrid background or label.
   */
  public final View mapTypeSatelliteBackground;

  public final AppCompatTextView mapTypeSatelliteText;

  public final View mapTypeTerrainBackground;

  public final AppCompatTextView mapTypeTerrainText;

  public final View mapZonesBackground;

  /**
   * A ConstraintLayout found by id beneath the root; it is a separate object from rootView.
   */
  public final ConstraintLayout rlCustomLayout;

  /**
   * textView13 and textViewTitleMapZones are the two text views not tied to a map-type button.
   */
  public final AppCompatTextView textView13;

  public final AppCompatTextView textViewTitleMapZones;

  private PopupWindowMapLayersBinding(ConstraintLayout rootView,
      AppCompatImageButton imgBtnMapTypeDefault,
      AppCompatImageButton imgBtnMapTypeHybrid,
      AppCompatImageButton imgBtnMapTypeTerrain,
      AppCompatImageButton imgBtnMapZones, View mapTypeDefaultBackground,
      AppCompatTextView mapTypeDefaultText, View mapTypeSatelliteBackground,
      AppCompatTextView mapTypeSatelliteText, View mapTypeTerrainBackground,
      AppCompatTextView mapTypeTerrainText, View mapZonesBackground,
      ConstraintLayout rlCustomLayout, AppCompatTextView textView13,
      AppCompatTextView textViewTitleMapZones) {
    this.rootView = rootView;
    this.imgBtnMapTypeDefault = imgBtnMapTypeDefault;
    this.imgBtnMapTypeHybrid = imgBtnMapTypeHybrid;
    this.imgBtnMapTypeTerrain = imgBtnMapTypeTerrain;
    this.imgBtnMapZones = imgBtnMapZones;
    this.mapTypeDefaultBackground = mapTypeDefaultBackground;
    this.mapTypeDefaultText = mapTypeDefaultText;
    this.mapTypeSatelliteBackground = mapTypeSatelliteBackground;
    this.mapTypeSatelliteText = mapTypeSatelliteText;
    this.mapTypeTerrainBackground = mapTypeTerrainBackground;
    this.mapTypeTerrainText = mapTypeTerrainText;
    this.mapZonesBackground = mapZonesBackground;
    this.rlCustomLayout = rlCustomLayout;
    this.textView13 = textView13;
    this.textViewTitleMapZones = textViewTitleMapZones;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the popup tree with no parent, so no parent layout params are applied.
   */
  public static PopupWindowMapLayersBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopupWindowMapLayersBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that bind always receives the inflated root itself. The manual
    // addView then throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.popup_window_map_layers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopupWindowMapLayersBinding bind(View rootView) {
    String missingId;
    // Lookups run in declaration order: the four buttons, then the backgrounds and labels, then
    // rlCustomLayout, textView13 and textViewTitleMapZones. missingId is reassigned before each
    // lookup, so the thrown message names only the first gap. If map_zones_background and
    // textView13 are both absent, it reads "Missing required view with ID: mapZonesBackground".
    missingId: {
      missingId = "imgBtnMapTypeDefault";
      AppCompatImageButton imgBtnMapTypeDefault = (AppCompatImageButton) rootView.findViewById(R.id.imgBtnMapTypeDefault);
      if (imgBtnMapTypeDefault == null) {
        break missingId;
      }

      missingId = "imgBtnMapTypeHybrid";
      AppCompatImageButton imgBtnMapTypeHybrid = (AppCompatImageButton) rootView.findViewById(R.id.imgBtnMapTypeHybrid);
      if (imgBtnMapTypeHybrid == null) {
        break missingId;
      }

      missingId = "imgBtnMapTypeTerrain";
      AppCompatImageButton imgBtnMapTypeTerrain = (AppCompatImageButton) rootView.findViewById(R.id.imgBtnMapTypeTerrain);
      if (imgBtnMapTypeTerrain == null) {
        break missingId;
      }

      missingId = "imgBtnMapZones";
      AppCompatImageButton imgBtnMapZones = (AppCompatImageButton) rootView.findViewById(R.id.imgBtnMapZones);
      if (imgBtnMapZones == null) {
        break missingId;
      }

      missingId = "mapTypeDefaultBackground";
      // No cast here: the result is kept as View, so only a missing id can fail this step.
      View mapTypeDefaultBackground = rootView.findViewById(R.id.map_type_default_background);
      if (mapTypeDefaultBackground == null) {
        break missingId;
      }

      missingId = "mapTypeDefaultText";
      AppCompatTextView mapTypeDefaultText = (AppCompatTextView) rootView.findViewById(R.id.map_type_default_text);
      if (mapTypeDefaultText == null) {
        break missingId;
      }

      missingId = "mapTypeSatelliteBackground";
      View mapTypeSatelliteBackground = rootView.findViewById(R.id.map_type_satellite_background);
      if (mapTypeSatelliteBackground == null) {
        break missingId;
      }

      missingId = "mapTypeSatelliteText";
      AppCompatTextView mapTypeSatelliteText = (AppCompatTextView) rootView.findViewById(R.id.map_type_satellite_text);
      if (mapTypeSatelliteText == null) {
        break missingId;
      }

      missingId = "mapTypeTerrainBackground";
      View mapTypeTerrainBackground = rootView.findViewById(R.id.map_type_terrain_background);
      if (mapTypeTerrainBackground == null) {
        break missingId;
      }

      missingId = "mapTypeTerrainText";
      AppCompatTextView mapTypeTerrainText = (AppCompatTextView) rootView.findViewById(R.id.map_type_terrain_text);
      if (mapTypeTerrainText == null) {
        break missingId;
      }

      missingId = "mapZonesBackground";
      View mapZonesBackground = rootView.findViewById(R.id.map_zones_background);
      if (mapZonesBackground == null) {
        break missingId;
      }

      missingId = "rlCustomLayout";
      ConstraintLayout rlCustomLayout = (ConstraintLayout) rootView.findViewById(R.id.rl_custom_layout);
      if (rlCustomLayout == null) {
        break missingId;
      }

      missingId = "textView13";
      AppCompatTextView textView13 = (AppCompatTextView) rootView.findViewById(R.id.textView13);
      if (textView13 == null) {
        break missingId;
      }

      missingId = "textViewTitleMapZones";
      AppCompatTextView textViewTitleMapZones = (AppCompatTextView) rootView.findViewById(R.id.textViewTitleMapZones);
      if (textViewTitleMapZones == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The root is cast last, so a root that is
      // not a ConstraintLayout throws ClassCastException, not the missing-view error.
      return new PopupWindowMapLayersBinding((ConstraintLayout) rootView, imgBtnMapTypeDefault,
          imgBtnMapTypeHybrid, imgBtnMapTypeTerrain, imgBtnMapZones, mapTypeDefaultBackground,
          mapTypeDefaultText, mapTypeSatelliteBackground, mapTypeSatelliteText,
          mapTypeTerrainBackground, mapTypeTerrainText, mapZonesBackground, rlCustomLayout,
          textView13, textViewTitleMapZones);
    }
    // Only a break reaches this line; a complete tree returns from inside the block above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
