// Stand-in for Baidu's Address: the street address of a BDLocation (empty without a fix or a geocoder answer).
package com.baidu.location;

public class Address {
    public String address, city, district, street, streetNumber;

    void set(android.location.Address a) {
        address = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null;
        city = a.getLocality();
        district = a.getSubLocality();
        street = a.getThoroughfare();
        streetNumber = a.getSubThoroughfare();
    }
}
