/*
 * Static helpers for a weather screen. They run a one-shot Tencent location lookup that hands a
 * city name or an error message to a callback, show a spinning loading dialog, size a header view
 * around the notch, convert dp to px, and check GPS and permissions. initLocation stores the
 * callback and manager in static fields that locationListener later reads, so it must run before
 * any update arrives. showLoadingDialog records its dialog in loadingDialog, which
 * dismissLoadingDialog closes after a 100 ms delay.
 */
package weather.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.os5a.no72m.cl7.R;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import ui.notch.screen.NotchManager;
import ui.notch.screen.NotchScreen;

import java.text.SimpleDateFormat;

import layer.dialog.core.LayerDialog;

public class WeatherLocationUtil {
    /**
     * Receives at most one outcome per lookup: either a city name or a Chinese message to display.
     */
    public interface LocationCallback {
        void showError(String msg);

        void onCityFound(String city);
    }

    /**
     * These fields are shared static state; each initLocation call overwrites the manager and
     * callback, so only the latest caller receives results.
     */
    public static TencentLocationManager locationManager;
    public static LocationCallback locationCallback;
    public static LayerDialog loadingDialog;
    /**
     * A single static listener serves every request; the int is the Tencent error code, and codes
     * other than 0, 1, 2 and 404 only log.
     */
    public static TencentLocationListener locationListener = new TencentLocationListener() {
        @SuppressLint("SetTextI18n")
        @Override
        public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
            Log.d("---------------------" + i, " ----- " + s);
            switch (i) {
                case 0:
                    Log.e("WeatherUtil", "onLocationChanged: 1");
                    if (!TextUtils.isEmpty(tencentLocation.getCity())) {
                        Log.e("WeatherUtil", "onLocationChanged:5 ");
                        // Drops a trailing 市 character from the city name, so a name ending in it
                        // loses its last character while other names pass through unchanged; the
                        // isEmpty check above keeps the substring indices valid.
                        String city = tencentLocation.getCity().substring(tencentLocation.getCity().length() - 1, tencentLocation.getCity().length()).equals("市")
                                ? tencentLocation.getCity().substring(0, tencentLocation.getCity().length() - 1) : tencentLocation.getCity();
                        Log.e("WeatherUtil", "onLocationChanged: " + city);
                        locationCallback.onCityFound(city);
                    } else {
                        locationCallback.showError("未找到当前城市天气");
                    }
                    break;
                case 1:
                    //请检查网络状态
                    Log.e("WeatherUtil", "onLocationChanged: 2");
                    locationCallback.showError("请检查网络状态");
                    break;
                case 2:
                case 404:
                    Log.e("WeatherUtil", "onLocationChanged: " + i + s);
                    locationCallback.showError("此功能需要定位权限");
                    break;
            }
            // Runs after every code, handled or not, which makes each request one-shot; another
            // lookup needs another initLocation call.
            locationManager.removeUpdates(locationListener);
        }

        @Override
        public void onStatusUpdate(String s, int i, String s1) {
        }
    };
    public @SuppressLint("SimpleDateFormat") static SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH-mm");

    /**
     * Lets the activity draw into the notch when a NotchScreen is present, then sizes the view in
     * a callback; the view must already have LayoutParams, or setting lp.height fails.
     */
    public static void setViewHeightToStatusBar(Activity activity, View view) {
        NotchScreen notchScreen = NotchManager.instance.notchScreen;
        if (notchScreen != null) {
            notchScreen.setDisplayInNotch(activity);
        }
        NotchManager.instance.getNotchInfo(activity, rect -> {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // Uses the bottom edge of the first notch rectangle, otherwise 10 dp, which is 30 px
            // at density 3.0.
            lp.height = rect.hasNotch && rect.notchRects.size() > 0 ? rect.notchRects.get(0).bottom : dpToPx(10);
            view.setLayoutParams(lp);
        });
    }

    /**
     * Neither outside taps nor the back key close this dialog, so it stays until
     * dismissLoadingDialog; each call overwrites loadingDialog, leaving only the newest one
     * reachable.
     */
    public static void showLoadingDialog(Context context) {
        LayerDialog dialog = new LayerDialog(context);
        dialog.setContentView(R.layout.dialog_loading_weather);
        dialog.setOutsideCancelable(false);
        dialog.setBackCancelable(false);
        dialog.setBackgroundColor(context.getResources().getColor(R.color.color_666666_10));
        dialog.setBinder(helper -> {
            ImageView loadingIv = helper.getView(R.id.ivLoading);
            // Pivots at the image centre and turns once per 1000 ms at constant speed, restarting
            // indefinitely.
            RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(1000);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setRepeatCount(Animation.INFINITE);   //旋转的次数，可设置int
            rotateAnimation.setRepeatMode(Animation.RESTART);   //重复模式
            loadingIv.startAnimation(rotateAnimation);
        });
        loadingDialog = dialog;
        dialog.show();
    }

    /**
     * Uses the system display density; adding 0.5 before truncation rounds to the nearest pixel,
     * so 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
     */
    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static void dismissLoadingDialog() {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one; exceptions from dismissing are caught and printed rather than thrown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.controller.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 100);
    }

    public static void initLocation(Activity activity, LocationCallback callback) {
        Log.e("WeatherUtil", "initLocation: 0");
        locationCallback = callback;
        TencentLocationRequest request = TencentLocationRequest.create();
        locationManager = TencentLocationManager.getInstance(activity);
        request.setRequestLevel(4);
        // Results arrive asynchronously on locationListener, which reads the fields assigned just
        // above.
        locationManager.requestLocationUpdates(request, locationListener);
        Log.e("WeatherUtil", "initLocation: 1");
    }

    /**
     * 判断位置服务是否开启
     */
    @SuppressLint("WrongConstant")
    public static boolean isLocationServiceOpen(Context context) {
        // On API 23 and above only the GPS provider is checked, so network-only location counts as
        // off; older versions always report true.
        if (Build.VERSION.SDK_INT>=23){
            LocationManager systemService = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            boolean gps = systemService.isProviderEnabled(LocationManager.GPS_PROVIDER);
            Log.e("WeatherUtil", "isLocationServiceOpen: " + gps);
            return gps;
        }
        return true;
    }

    /**
     * Stops at the first permission that is not granted; an empty array yields true.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
