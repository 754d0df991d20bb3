// Stand-in for the Tencent location service (com.tencent.map.geolocation.TencentLocationManager),
// which is not served. A request gets one answer on the main thread: without a location
// permission, error 2; else the city under "city" in the SharedPreferences file
// "tencent_location" with code 0; with no city set, error 1 (no location service reached).
package com.tencent.map.geolocation;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

public class TencentLocationManager {

    private static TencentLocationManager instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<TencentLocationListener, Runnable> pending = new HashMap<>();

    private TencentLocationManager(Context context) {
        this.context = context;
    }

    /** One per application (Robolectric makes a new application for each test). */
    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new TencentLocationManager(context.getApplicationContext());
        }
        return instance;
    }

    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        removeUpdates(listener);
        Runnable answer = () -> {
            pending.remove(listener);
            String city = context.getSharedPreferences("tencent_location", Context.MODE_PRIVATE).getString("city", "");
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                listener.onLocationChanged(null, 2, "no location permission");
            } else if (city.isEmpty()) {
                listener.onLocationChanged(null, 1, "no location service");
            } else {
                listener.onLocationChanged(new TencentLocation(city), 0, "OK");
            }
        };
        pending.put(listener, answer);
        handler.post(answer);
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        Runnable answer = pending.remove(listener);
        if (answer != null) {
            handler.removeCallbacks(answer);
        }
    }
}
