// Stand-in for Google Maps' Polygon (com.google.android.gms:play-services-maps), which needs Google Play services:
// a polygon on the map, keeping the options it was added with and the app's tag.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class Polygon {

    private final List<LatLng> points;
    private final int fillColor;
    private final boolean clickable;
    private final Collection<Polygon> map;
    private Object tag;

    /** Made by GoogleMap.addPolygon; map is the map's list of polygons. */
    public Polygon(PolygonOptions options, Collection<Polygon> map) {
        points = new ArrayList<>(options.points);
        fillColor = options.fillColor;
        clickable = options.clickable;
        this.map = map;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getFillColor() {
        return fillColor;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public void remove() {
        map.remove(this);
    }
}
