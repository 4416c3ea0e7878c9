// Stand-in for Baidu's Poi: a named place near a BDLocation.
package com.baidu.location;

public class Poi {
    private String name;

    public String getName() {
        return name;
    }
}
