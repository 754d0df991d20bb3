// Stand-in for the Tencent location request (com.tencent.map.geolocation.TencentLocationRequest).
package com.tencent.map.geolocation;

public class TencentLocationRequest {

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    /** The stand-in answers at one level only, so the level changes nothing. */
    public TencentLocationRequest setRequestLevel(int level) {
        return this;
    }
}
