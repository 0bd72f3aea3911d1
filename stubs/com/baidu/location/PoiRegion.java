// Stand-in for the Baidu location SDK (com.baidu.location, not served): the named region a location fix lies in.
package com.baidu.location;

public class PoiRegion {
    private final String name;

    public PoiRegion(String name) {
        this.name = name;
    }

    public String getName() { return name; }
}
