// Stand-in for denzcoskun's ImageSlider ScaleTypes (com.github.denzcoskun:ImageSlideshow): how a slide's image is fitted.
package com.denzcoskun.imageslider.constants;

public enum ScaleTypes {
    CENTER_INSIDE
}
