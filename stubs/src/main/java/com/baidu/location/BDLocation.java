// Stand-in for Baidu's BDLocation: a location result, with the fix the stand-in client read from the host's provider.
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private final int locType;
    private final Address address = new Address();
    /**
     * The POI list, speed, satellite count, altitude, accuracy status and operators are never set
     * in this stub, so they stay empty, zero or false, unlike Baidu's BDLocation, which carries
     * them from its service.
     */
    private final List<Poi> poiList = new ArrayList<>();
    private double latitude, longitude, altitude;
    private float speed;
    private int satelliteNumber, gpsAccuracyStatus, operators;
    private boolean hasAltitude;

    BDLocation(int locType) {
        this.locType = locType;
    }

    BDLocation(int locType, double latitude, double longitude) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public Address getAddress() {
        return address;
    }

    public String getCity() {
        return address.city;
    }

    public String getDistrict() {
        return address.district;
    }

    public String getStreet() {
        return address.street;
    }

    public String getStreetNumber() {
        return address.streetNumber;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }

    public float getSpeed() {
        return speed;
    }

    public int getSatelliteNumber() {
        return satelliteNumber;
    }

    public double getAltitude() {
        return altitude;
    }

    public boolean hasAltitude() {
        return hasAltitude;
    }

    public int getGpsAccuracyStatus() {
        return gpsAccuracyStatus;
    }

    public int getOperators() {
        return operators;
    }
}
