/*
 * Feeds a ListView with city rows, each showing the city's initial letter as a header line and its
 * name with its province beneath. A row's header is visible only when its letter differs from the
 * row before, so cityList must already be sorted by letter for each letter to get a single header.
 * The owner replaces cityList and must then call notifyDataSetChanged. Recycled rows keep their
 * views in a holder stored as the row's tag.
 */
package com.raldator.weather.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.raldator.wallpapers.core.R;
import com.raldator.weather.core.bean.CityInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter for the city list, grouped by initial letter
 */
public class CityListAdapter extends BaseAdapter {
    public FragmentActivity activity;
    public List<CityInfo> cityList = new ArrayList<>();
    /**
     * When false, every header is hidden, whatever the letters.
     */
    public boolean showLetterHeaders = true;

    public CityListAdapter(FragmentActivity activity) {
        this.activity = activity;

    }

    @Override
    public int getCount() {
        return cityList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CityItemHolder holder;

        if (convertView == null) {
            holder = new CityItemHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_weather_city, null);
            holder.titleView = convertView.findViewById(R.id.tv_title);
            holder.subtitleView = convertView.findViewById(R.id.tv_subtitle);
            convertView.setTag(holder);
        } else {
            holder = (CityItemHolder) convertView.getTag();
        }
        // Position 0 has no row before it, so only the flag decides there; for letters a, a, b the
        // headers come out visible, hidden, visible.
        boolean hideHeader = position != 0 ? !showLetterHeaders || cityList.get(position).getSolr().equals(cityList.get(position - 1).getSolr()) : !showLetterHeaders;
        holder.titleView.setVisibility(hideHeader ? View.GONE : View.VISIBLE);
        CityInfo city = cityList.get(position);
        holder.titleView.setText(city.getSolr().toUpperCase());
        holder.subtitleView.setText(city.getName() + " - " + city.getProvince());

        return convertView;
    }

    public static class CityItemHolder {
        public TextView titleView;
        public TextView subtitleView;
    }
}
