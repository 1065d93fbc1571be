// Stand-in for Google Maps' Marker (com.google.android.gms:play-services-maps), which needs Google Play services:
// a marker on the map, keeping the options it was added with and the app's tag.
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class Marker {

    private final MarkerOptions options;
    private final Collection<Marker> map;
    private Object tag;

    /** Made by GoogleMap.addMarker; map is the map's list of markers. */
    public Marker(MarkerOptions options, Collection<Marker> map) {
        this.options = options;
        this.map = map;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return options.title;
    }

    public String getSnippet() {
        return options.snippet;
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
