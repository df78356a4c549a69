/*
 * Point of a Region boundary that BoundaryConverter turns into and out of JSON, where each point
 * becomes an object with lng then lat.
 */
package com.model;

import java.util.Objects;

/**
 * One point of a Region boundary, stored inside the boundary column by BoundaryConverter.
 */
public class LngLat {

    private double lng;

    private double lat;

    /**
     * Jackson builds points with this no-argument constructor and then fills them through the
     * setters.
     */
    public LngLat() {
    }

    public LngLat(double lng, double lat) {
        this.lng = lng;
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    /**
     * Double.compare makes NaN equal to NaN and tells 0.0 from -0.0, which matches Objects.hash
     * over the boxed values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LngLat lngLat = (LngLat) o;
        return Double.compare(lngLat.lng, lng) == 0 && Double.compare(lngLat.lat, lat) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(lng, lat);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("LngLat{");
        sb.append("lng=").append(lng);
        sb.append(", lat=").append(lat);
        sb.append('}');
        return sb.toString();
    }
}
