// Stand-in for Baidu's Address: the street address of a BDLocation (empty without a fix).
package com.baidu.location;

public class Address {
    public String address, city, district, street, streetNumber;
}
