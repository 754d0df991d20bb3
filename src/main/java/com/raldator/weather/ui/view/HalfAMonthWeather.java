/*
 * Inflates a layout with a double line chart and a horizontal list, and binds each WeatherBeanX in
 * the adapter's items list to one day column. Position 0 is labeled 昨 with dimmed icons, 1 is 今
 * and highlighted, 2 is 明, and later positions show the weekday of their date. Text colors follow
 * selectBg at bind time, and each column's width comes from the adapter's itemWidth. A tap on a
 * column reports its bean and position to the listener when one is set.
 */
package com.raldator.weather.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.raldator.weather.core.bean.WeatherModel;
import com.os5a.no72m.cl7.R;

import weather.util.DateUtil;
import weather.util.WeatherIconUtil;

import java.util.ArrayList;
import java.util.List;

public class HalfAMonthWeather extends LinearLayout {
    public LineChartViewDouble chartView;
    public RecyclerView recyclerView;
    public Context context;
    /**
     * Optional; taps on columns are ignored while it is null.
     */
    public OnItemClickListener listener;
    /**
     * Read only when rows bind, so a change shows on rows bound after it.
     */
    public boolean selectBg;

    public HalfAMonthWeather(Context context) {
        super(context);
        init(context);
    }

    public HalfAMonthWeather(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HalfAMonthWeather(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 初始化
     *
     * @param context
     */
    public final void init(Context context) {
        this.context = context;

        // Inflated with this view as root, which attaches the layout's children so the lookups
        // below find them.
        View view = LayoutInflater.from(context).inflate(R.layout.half_a_month_layout, this);
        chartView = view.findViewById(R.id.lcd_chart);
        recyclerView = view.findViewById(R.id.rv_list);
        // Horizontal and not reversed, so position 0, the 昨 column, comes first.
        LinearLayoutManager laym = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(laym);
        adapter = new DayAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * A null view is skipped; the value goes through String.valueOf, so a null value shows as the
     * text null.
     */
    public void setTextValue(TextView view, Object value) {
        if (view != null) {
            view.setText(String.valueOf(value));
        }
    }

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Created in init, so it exists as soon as any constructor returns.
     */
    public DayAdapter adapter;

    public void setSelectBg(boolean selectBg) {
        this.selectBg = selectBg;
    }

    public class DayAdapter extends RecyclerView.Adapter {
        public List<WeatherModel.WeatherBeanX> items = new ArrayList<>();

        /**
         * Column width in pixels, applied on each bind; until it is changed, every column is 1 px
         * wide.
         */
        public int itemWidth = 1;

        @Override
        public int getItemCount() {
            // Null entries still take a position, but binding skips them.
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
            DayViewHolder item = (DayViewHolder) holder;
            if (items.get(i) != null) {
                WeatherModel.WeatherBeanX info = items.get(i);
                // The cast requires item_ll_layout to sit inside a LinearLayout in
                // item_list_weather.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) item.layout.getLayoutParams();
                params.width = itemWidth;
                item.layout.setLayoutParams(params);

                // The lambda captures this bind's info and position; rebinding a recycled holder
                // replaces it.
                item.layout.setOnClickListener(v -> item.notifyClick(info, i, v));

                // Reset to full opacity before the position checks because holders are recycled;
                // without this, a holder that once showed position 0 would keep its 0.4 dimming.
                item.dayIcon.setAlpha(1f);
                item.nightIcon.setAlpha(1f);

                if (i == 0) {

                    setTextValue(item.dayLabel, "昨");

                    item.dayIcon.setAlpha(.4f);
                    item.nightIcon.setAlpha(.4f);
                } else if (i == 1) {
                    setTextValue(item.dayLabel, "今");
                } else if (i == 2) {
                    setTextValue(item.dayLabel, "明");
                } else {
                    // From position 3 on, the label is the weekday that DateUtil derives from the
                    // item's date.
                    setTextValue(item.dayLabel, DateUtil.getChineseWeekday(info.getDate()));
                }
                // All five text views take the color that WeatherIconUtil picks for the current
                // selectBg; dayLabel's color is then replaced just below.
                item.dayTemp.setTextColor(getResources().getColor(WeatherIconUtil.getTextColor(true, selectBg)));
                item.nightTemp.setTextColor(getResources().getColor(WeatherIconUtil.getTextColor(true, selectBg)));
                item.dayLabel.setTextColor(getResources().getColor(WeatherIconUtil.getTextColor(true, selectBg)));
                item.dateText.setTextColor(getResources().getColor(WeatherIconUtil.getTextColor(true, selectBg)));
                item.aqiText.setTextColor(getResources().getColor(WeatherIconUtil.getTextColor(true, selectBg)));
                // Position 1 gets color_0e57ff_100 text on the shape_fff background; every other
                // position clears the background so a recycled holder loses it.
                if (i == 1) {
                    item.dayLabel.setTextColor(getResources().getColor(R.color.color_0e57ff_100));
                    item.dayLabel.setBackground(getResources().getDrawable(R.drawable.shape_fff));

                } else {
                    item.dayLabel.setTextColor(getResources().getColor(R.color.color_ffffff_50));
                    item.dayLabel.setBackground(null);
                }

                // Day and night lists are read the same way: index 0 feeds the icon lookup, with
                // false for day and true for night, and index 1 is shown as the temperature.
                if (info.getInfo() != null) {
                    // Any exception, such as a list shorter than two or an aqi that is not an
                    // integer, ends the block at that point and leaves the later views as the
                    // holder last showed them.
                    try {
                        item.dayTemp.setText(info.getInfo().getDay().get(1) + "");
                        item.nightTemp.setText(info.getInfo().getNight().get(1) + "");
                        item.dayIcon.setImageResource(WeatherIconUtil.getWeatherIcon(info.getInfo().getDay().get(0), false));
                        item.nightIcon.setImageResource(WeatherIconUtil.getWeatherIcon(info.getInfo().getNight().get(0), true));
                        item.dateText.setText(DateUtil.formatMonthDay(info.getDate()));
                        // An empty or null aqi counts as 0. The bands are: under 50 优, under 100
                        // 良, under 150 轻度, under 200 中度, under 250 重度, otherwise 严重. For example,
                        // "120" gives 轻度 and "250" gives 严重.
                        item.aqiText.setText(Integer.parseInt(TextUtils.isEmpty(info.getAqi()) ? "0" : info.getAqi()) < 50 ? "优" :
                                Integer.parseInt(TextUtils.isEmpty(info.getAqi()) ? "0" : info.getAqi()) < 100 ? "良" :
                                        Integer.parseInt(TextUtils.isEmpty(info.getAqi()) ? "0" : info.getAqi()) < 150 ? "轻度" :
                                                Integer.parseInt(TextUtils.isEmpty(info.getAqi()) ? "0" : info.getAqi()) < 200 ? "中度" :
                                                        Integer.parseInt(TextUtils.isEmpty(info.getAqi()) ? "0" : info.getAqi()) < 250 ? "重度" :
                                                                "严重");
                        // The same thresholds pick one of six shapes, so "120" maps to
                        // shape_quality_3 and an empty aqi maps to shape_quality_1.
                        item.qualityView.setBackground(getResources().getDrawable(
                                Integer.parseInt(TextUtils.isEmpty(info.getAqi()) ? "0" : info.getAqi()) < 50 ? R.drawable.shape_quality_1 :
                                        Integer.parseInt(TextUtils.isEmpty(info.getAqi()) ? "0" : info.getAqi()) < 100 ? R.drawable.shape_quality_2 :
                                                Integer.parseInt(TextUtils.isEmpty(info.getAqi()) ? "0" : info.getAqi()) < 150 ? R.drawable.shape_quality_3 :
                                                        Integer.parseInt(TextUtils.isEmpty(info.getAqi()) ? "0" : info.getAqi()) < 200 ? R.drawable.shape_quality_4 :
                                                                Integer.parseInt(TextUtils.isEmpty(info.getAqi()) ? "0" : info.getAqi()) < 250 ? R.drawable.shape_quality_5 :
                                                                        R.drawable.shape_quality_6
                        ));

                    } catch (Exception e) {
                    }
                }
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated against the list without attaching; RecyclerView adds the view itself.
            View view = LayoutInflater.from(context).inflate(R.layout.item_list_weather, parent, false);
            return new DayViewHolder(view);
        }

        public class DayViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout layout;
            public TextView dayTemp;
            public ImageView dayIcon;
            public ImageView nightIcon;
            public TextView nightTemp;
            public TextView dayLabel;
            public TextView dateText;
            public TextView aqiText;
            public TextView qualityView;

            public DayViewHolder(View view) {
                super(view);
                layout = view.findViewById(R.id.item_ll_layout);
                dayTemp = view.findViewById(R.id.tv_state_0);
                dayIcon = view.findViewById(R.id.baitian);
                nightIcon = view.findViewById(R.id.wanshang);
                nightTemp = view.findViewById(R.id.item_tv_state_naght);
                dayLabel = view.findViewById(R.id.thisDay);
                dateText = view.findViewById(R.id.date);
                aqiText = view.findViewById(R.id.kongqizhiliang);
                qualityView = view.findViewById(R.id.img_zhiliang);
                ButterKnife.bind(this, view);

            }

            /**
             * Reports the tap only when a listener is set and the bean is non-null.
             */
            private void notifyClick(WeatherModel.WeatherBeanX info, int i, View v) {
                
                if (listener != null && info != null) {
                    listener.onItemClick(info, i);
                }
            }
        }
    }
    
    /**
     * Receives the tapped day's bean and its position in items, where 0 is the 昨 column.
     */
    public interface OnItemClickListener {
        void onItemClick(WeatherModel.WeatherBeanX weather, int i);
    }
}
