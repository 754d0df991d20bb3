// Stand-in for a Tencent location fix (com.tencent.map.geolocation.TencentLocation); the SDK is
// not served. It carries only the city; district and street are empty.
package com.tencent.map.geolocation;

public class TencentLocation {

    private final String city;

    public TencentLocation(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return "";
    }

    public String getStreet() {
        return "";
    }
}
