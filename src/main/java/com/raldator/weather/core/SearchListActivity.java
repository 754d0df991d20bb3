/*
 * Shows the full city list grouped by letter, with a header that holds a location entry and a grid
 * of cities, and a letter bar for jumping through the list. Cities load on a background thread,
 * which also builds one marker per letter holding the index of that letter's first city; the UI
 * thread then hands the list to CityListAdapter. A choice made from a list row, a grid cell, the
 * location text or a SearchActivity result is written to preferences as select_city with
 * isSelectBack true before the screen finishes, while cancelling writes isSelectBack false.
 * Location permission is checked on create, on resume and after the permission request, and each
 * grant leads to restoreSelectedCity.
 */
package com.raldator.weather.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.raldator.wallpapers.core.R;
import com.raldator.weather.core.bean.CityInfo;
import com.raldator.weather.core.utils.WeatherDataUtil;
import com.raldator.weather.core.view.LetterListView;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.map.geolocation.TencentLocation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SearchListActivity extends BFYBaseActivity implements LetterListView.OnLetterChangeListener, AdapterView.OnItemClickListener {

    // 定位权限请求码
    private static final int REQUEST_CODE_LOCATION = 68;

    /**
     * Compared with the location text in onLocationTextClick; starts empty.
     */
    public String selectedCity = "";
    public CityListAdapter cityAdapter;
    /**
     * Letter markers built by loadCities, each pairing a letter with the index of its first city
     * in allCities.
     */
    public List<CityInfo> searchResults = new ArrayList<>();
    /**
     * Null until loadCities runs on the background thread; refreshAdapter falls back to an empty
     * list until then.
     */
    public List<CityInfo> allCities;
    /**
     * While null, restoreSelectedCity opens the city picker instead of showing a stored name.
     */
    public String pendingCity = null;
    public LetterListView letterListView;
    public ListView listView;
    public TextView showTextView;
    public View headView;
    /**
     * Set from the permission check in initBaseView; onResume rechecks the permission only while
     * this is false.
     */
    public boolean hasLocationPermission = true;

    @Override
    public void onPrepareCreate() {

    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_weather_city_list;
    }

    @Override
    public void initAnylayerShow() {

    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {

        knowButton = findViewById(R.id.tvKnow);
        refuseButton = findViewById(R.id.tvRefuse);
        permissionLayout = findViewById(R.id.rtl_permission);
        WeatherDataUtil.setStatusHeight(this, findViewById(R.id.iv_screen));
        findViewById(R.id.back).setOnClickListener(view -> {
            onCancelClick(view);
        });
        listView = findViewById(R.id.lv_list);
        backButton = findViewById(R.id.back);
        letterListView = findViewById(R.id.lv_letter);
        showTextView = findViewById(R.id.tv_show_text);
        getSwipeBackLayout().setEnableGesture(false);
        // Set by start. A value of 1 hides the back button; when the extra is missing it
        // defaults to 0.
        fromType = getIntent().getIntExtra("key", 0);
        backButton.setVisibility(fromType == 1 ? View.GONE : View.VISIBLE);
        // Added as the ListView's header, so list positions are shifted by one and position 0 is
        // this header.
        headView = this.getLayoutInflater().inflate(R.layout.item_weather_city_head, null);
        GridView gridView = headView.findViewById(R.id.gv_view);
        locationText = headView.findViewById(R.id.tv_location);
        knowButton.setOnClickListener(view -> {
            onRequestPermissionClick(view);
        });
        refuseButton.setOnClickListener(view -> {
            onIgnorePermissionClick(view);
        });
        locationText.setOnClickListener(view -> {
            onLocationTextClick(view);
        });
        CityGridAdapter gvAdapter = new CityGridAdapter(this);
        gridView.setAdapter(gvAdapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            onGridItemClick(gvAdapter, parent, view, position, id);
        });

        // The letter bar reports through onLetterChanged and shows the chosen letter in
        // showTextView.
        letterListView.listener = this;
        letterListView.popupView = showTextView;


        cityAdapter = new CityListAdapter(this);
        listView.addHeaderView(headView);
        listView.setAdapter(cityAdapter);
        listView.setOnItemClickListener(this);

        // Loading runs off the UI thread; loadCities posts refreshAdapter back to it when done.
        new Thread(() -> {
            loadCities();
        }).start();
        findViewById(R.id.tv_search).setOnClickListener(view -> {
            onSearchClick(view);
        });

        // Without the permission, pendingCity is cleared so that a later grant opens the picker.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            hasLocationPermission = false;
            pendingCity = null;
        } else {
            hasLocationPermission = true;
            restoreSelectedCity(); // 有权限就恢复定位
        }

    }

    private void onSearchClick(@NonNull View view) {
        if (WeatherDataUtil.isFastClick()) {
            return;
        }
        Intent intent = new Intent(SearchListActivity.this, SearchActivity.class);
        // Request code 0; onActivityResult closes this screen when SearchActivity returns result
        // 10.
        this.startActivityForResult(intent, 0);
    }


    /**
     * 启动页面
     */
    public static void start(Activity context, Integer fromType) {
        Intent intent = new Intent(context, SearchListActivity.class);
        intent.putExtra("key", fromType);
        context.startActivity(intent);
    }

    /**
     * Relies on getCityList returning cities ordered by letter: a marker is added at index 0 and
     * wherever a city's letter differs from the one before it. Letters a, a, b, c, c give the
     * markers (a,0), (b,2), (c,3). Both fields are written on the background thread before the
     * adapter update is posted to the UI thread.
     */
    private void loadCities() {


        List<CityInfo> allCities = this.allCities = WeatherDataUtil.getCityList(this);
        ArrayList<CityInfo> searchResults = new ArrayList<>();
        for (int i = 0; i < allCities.size(); ++i) {
            CityInfo city = allCities.get(i);
            String letter = city.getSolr();

            if (i == 0) {
                CityInfo newCity = new CityInfo(letter, 0);
                searchResults.add(newCity);
            } else {
                CityInfo beforeCity = allCities.get(i - 1);
                String beforeLetter = beforeCity.getSolr();
                if (!letter.equals(beforeLetter)) {
                    CityInfo newCity = new CityInfo(letter, i);
                    searchResults.add(newCity);
                }
            }
        }

        SearchListActivity.this.searchResults = searchResults;
        runOnUiThread(this::refreshAdapter);
    }


    private void refreshAdapter() {
        if (cityAdapter == null)
            return;

        cityAdapter.cityList = allCities == null ? new ArrayList<>() : allCities;
        cityAdapter.notifyDataSetChanged();
    }

    /**
     * The location label jumps to the header at position 0. For any other letter, the marker's
     * index is shifted by one for the header, so with the marker (b,2), B selects list position 3.
     * Markers are uppercased before comparing, so only an uppercase letter from the bar matches.
     */
    @Override
    public void onLetterChanged(String letter) {

        if (letter == null) {
            return;
        }
        if (letter.equals("定位")) {
            listView.setSelection(0);
        } else {
            // The loop keeps going after a match, so if several markers share a letter, the last
            // one decides the selection.
            for (int i = 0; i < searchResults.size(); i++) {
                if (searchResults.get(i).getSolr().toUpperCase().equals(letter)) {
                    listView.setSelection(searchResults.get(i).getIndex() + 1);
                }
            }
        }

    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // 位置 0 是列表头部，不对应任何城市
        if (i < 1) {
            return;
        }
        // Removes the header offset: position 1 is allCities index 0.
        CityInfo city = allCities.get(i - 1);
        Log.e("SearchListActivity", "initBaseView: " + city.getName());
        PreferenceUtil.put("select_city", city.getName());
        PreferenceUtil.put("isSelectBack", true);
        finish();


    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10 is the code SearchActivity sets after a city tap; its cancel path leaves the default
        // result, so this screen stays open.
        if (resultCode == 10) {
            finish();
        }
    }
    @Override
    public void onBackPressed() {
        // 权限布局可见时拦截返回操作
        if (permissionLayout != null && permissionLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        super.onBackPressed(); // 否则执行正常的后退操作
        // Marks that the screen closed without a choice.
        PreferenceUtil.put("isSelectBack", false);
    }


    private void onCancelClick(@NonNull View view) {
        PreferenceUtil.put("isSelectBack", false);
        finish();
    }

    /**
     * 网格点击
     * @param gvAdapter 适配器
     * @param parentView 父视图
     * @param view view
     * @param position 位置
     * @param id id
     */
    private void onGridItemClick(CityGridAdapter gvAdapter, AdapterView<?> parentView, View view, int position, long id) {
        // Uses this activity's own lastClickTime, kept apart from SearchActivity's, so grid taps
        // within 1000 ms of an accepted one are ignored.
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentTime - lastClickTime > 1000) {
            String city = gvAdapter.cityNames.get(position);
            Log.e("SearchListActivity", "initBaseView: " + city);
            PreferenceUtil.put("select_city", city);
            PreferenceUtil.put("isSelectBack", true);
            finish();
            lastClickTime = currentTime;
        }
    }

    public long lastClickTime = 0;

    public View backButton;

    public RelativeLayout permissionLayout;

    public TextView knowButton;

    public TextView refuseButton;

    public TextView locationText;

    public TencentLocation location;

    public boolean locationGranted;
    /**
     * 选择城市控件
     */
    public LocationDialog cityPicker;


    /**
     * The dialog is created once and reused. A located city becomes the location text, and a tap
     * on that text selects it.
     */
    public final void showCityPicker() {
        if (this.cityPicker == null) {
            // The callback keeps a reference to this activity so located results can reach it.
            this.cityPicker = new LocationDialog(this, new SearchListLocationCallback(this));
        }
        this.cityPicker.show();
    }

    /**
     * The callback LocationDialog writes the located city through; a failure is shown as a toast.
     */
    public static class SearchListLocationCallback implements LocationDialog.LocationCallback {
        public SearchListActivity activity;

        public SearchListLocationCallback(SearchListActivity activity) {
            this.activity = activity;
        }

        public void onLocationFailed(String message) {
            ToastUtils.showShort(message);
        }
    }


    /**
     * What happens depends on the current text. For the permission prompt with GPS off, a toast
     * says so. With GPS on, a listener is stored that opens the picker once permission is granted,
     * and the permission layout is shown unless the user has already answered it, in which case a
     * toast asks them to enable the permission by hand. Other text that differs from selectedCity
     * becomes the chosen city; text equal to it reopens the picker when GPS and permission allow.
     */
    private void onLocationTextClick(View view) {
        if (this.locationText.getText().toString().equals("请打开定位权限")) {
            if (this.locationGranted && this.location != null) {
                if (!TextUtils.isEmpty(this.location.getCity())) {
                    if (this.location.getCity().substring(this.location.getCity().length() - 1, this.location.getCity().length()).equals("市")) {
                        this.location.getCity().substring(0, this.location.getCity().length() - 1);
                    } else {
                        this.location.getCity();
                    }
                    Log.e("SearchListActivity", "initBaseView: ");
                }
            } else if (!isGpsEnabled()) {
                ToastUtils.showShort("系统检测到未开启GPS定位服务");
            } else {
                // Rechecks the permission only for REQUEST_CODE_LOCATION and opens the picker only
                // if it is now granted.
                permissionsLinsten = (requestCode, permissions, grantResults) -> {

                    if (requestCode == REQUEST_CODE_LOCATION) {
                        // 重新检查权限
                        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            // 如果还是没有权限，显示提示
                            ToastUtils.showLong("已拒绝定位权限，请手动开启定位权限！");
                            return;
                        }

                        // 如果用户授予了权限
                        showCityPicker();
                    }
                };

                // Both buttons of the permission layout set this flag, so the explanation shows
                // only until the user answers it once.
                if (!PreferenceUtil.getBoolean("is_show_location_permission", false)) {
                    this.permissionLayout.setVisibility(View.VISIBLE);
                    return;
                }
                ToastUtils.showLong("已拒绝定位权限，请手动开启定位权限！");

            }
        } else if (!this.locationText.getText().toString().equals(this.selectedCity)) {
            // With selectedCity at its initial empty value, any non-empty text other than the
            // prompt is taken as the choice.
            PreferenceUtil.put("select_city", this.locationText.getText().toString());
            PreferenceUtil.put("isSelectBack", true);
            finish();
            return;
        } else if (!isGpsEnabled()) {
            ToastUtils.showShort("系统检测到未开启GPS定位服务");
            return;
        } else if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            showCityPicker();
        } else {
            ToastUtils.showLong("已拒绝定位权限，请手动开启定位权限！");
        }
    }



    /**
     * Below API 23 GPS is taken as on; from API 23, LocationManager reports whether the gps
     * provider is enabled.
     */
    public final boolean isGpsEnabled() {
        if (Build.VERSION.SDK_INT >= 23) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (locationManager.isProviderEnabled("gps")) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Hides the explanation layout and records the answer, so the layout is not shown again.
     */
    private void onIgnorePermissionClick(@NonNull View view) {
        PreferenceUtil.put("is_show_location_permission", true);
        permissionLayout.setVisibility(View.GONE);
    }

    /**
     * Records the answer before asking, so the layout is not shown again; the outcome arrives in
     * onRequestPermissionsResult.
     */
    private void onRequestPermissionClick(@NonNull View view) {
        PreferenceUtil.put("is_show_location_permission", true);
        permissionLayout.setVisibility(View.GONE);
        ActivityCompat.requestPermissions(SearchListActivity.this, new String[]{
                android.Manifest.permission.ACCESS_FINE_LOCATION
        }, REQUEST_CODE_LOCATION);
    }

    public int fromType;


    @Override
    public void onResume() {
        super.onResume();

        // 返回前台时重新检查是否获取权限
        if (!hasLocationPermission && ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            hasLocationPermission = true;
            restoreSelectedCity();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first result is checked, matching the single permission asked for in
        // onRequestPermissionClick. A denial puts the prompt text into the location view, and
        // onLocationTextClick recognises that text.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            hasLocationPermission = true;
            restoreSelectedCity();
        } else {
            locationText.setText("请打开定位权限");
        }
    }
    /**
     * 将记录的城市显示到定位布局；若没有记录则弹出城市选择器。
     */
    public void restoreSelectedCity() {
        if (pendingCity != null) {
            locationText.setText(pendingCity);
        } else {
            showCityPicker();
        }
    }
}
