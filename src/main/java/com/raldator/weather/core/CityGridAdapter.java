package com.raldator.weather.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.raldator.wallpapers.core.R;

import java.util.Arrays;
import java.util.List;

/**
 * GridView adapter for the hot cities in the city list header. labels are shown; the entry of
 * cityNames at the same position is the name looked up in city.json.
 */
public class CityGridAdapter extends BaseAdapter {
    public SearchListActivity activity;
    public List<String> labels = Arrays.asList("北京市", "上海市", "广州市", "深圳市", "杭州市", "南京市", "成都市", "武汉市", "西安市");
    public List<String> cityNames = Arrays.asList("北京", "上海", "广州", "深圳", "杭州", "南京", "成都", "武汉", "西安");

    public CityGridAdapter(SearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return labels.size();
    }

    @Override
    public Object getItem(int position) {
        return labels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_weather_city_grid, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(labels.get(position));
        return convertView;
    }
}
