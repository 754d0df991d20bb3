/*
 * Inflates an hourly panel holding a line chart, a horizontal list of hour labels and a text row,
 * and sizes all three on one shared grid. The unit is one sixteenth of the display width: the
 * chart and the text row span 48 units and each list item spans 2, so 24 items line up with the
 * chart. The chart starts with a fixed 24-value temps array, and selectBg is forwarded to it on
 * each change. Labels come from the adapter's hours list, which starts empty.
 */
package com.raldator.weather.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.os5a.no72m.cl7.R;
import com.raldator.weather.core.bean.WeatherModel;
import com.raldator.weather.ui.view.LineChartViewHour;

import weather.util.WeatherLocationUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomLineChart extends LinearLayout {
    public Context context;
    public LineChartViewHour chartView;
    public RecyclerView recyclerView;
    public HourAdapter adapter;
    public LinearLayout addTextLayout;
    /**
     * Pixels per grid unit; on a 1080 px wide display this is 67, giving a 3216 px chart and 134
     * px items.
     */
    public int itemWidth;
    public CustomLineChart(Context context) {
        super(context);
        init(context);
    }

    public CustomLineChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * 初始化
     *
     * @param context
     */
    public final void init(Context context) {
        this.context = context;

        // Inflated with this view as root, so the layout's children are attached here and can be
        // found below.
        View view = LayoutInflater.from(context).inflate(R.layout.item_weather_hour_chart, this);
        chartView = view.findViewById(R.id.lv_chart);
        recyclerView = view.findViewById(R.id.rv_list);
        addTextLayout = view.findViewById(R.id.ll_add_text);


        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        // These casts require chartView and addTextLayout to sit directly inside a LinearLayout in
        // item_weather_hour_chart.
        LinearLayout.LayoutParams params =  (LinearLayout.LayoutParams) chartView.getLayoutParams();
        params.height = WeatherLocationUtil.dpToPx(110.0F);
        itemWidth=wm.getDefaultDisplay().getWidth()/16;
        // 48 units cover 24 hours at 2 units each, matching the item width set in HourViewHolder.
        params.width= itemWidth*48;
        chartView.setLayoutParams(params);

        // Given the same width as the chart so the text row stays aligned with it.
        LinearLayout.LayoutParams addTextParams =  (LinearLayout.LayoutParams) addTextLayout.getLayoutParams();
        addTextParams.width= itemWidth*48;
        addTextLayout.setLayoutParams(addTextParams);

        LinearLayoutManager laym = new LinearLayoutManager(context);
//        设置水平方向
        laym.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(laym);
        adapter = new HourAdapter();
        recyclerView.setAdapter(adapter);
        // Passes the flag as it stands now; later setSelectBg calls pass it on too.
        chartView.setSelectBg(selectBg);
        // One value per hour item; invalidate makes the chart draw them.
        chartView.temps = new int[]{1, 2, 1, 2, 3, 1, 1, 2, 1, 2, 3, 1, 1, 2, 1, 2, 3, 1, 1, 2, 1, 2, 3, 1};
        chartView.invalidate();

    }

    public static class WindItem {
        public String label;
        public int value;

        public WindItem(String l, int v) {
            label = l;
            value = v;
        }
    }

    public boolean selectBg;

    public boolean getSelectBg() {
        return selectBg;
    }

    /**
     * Forwards the flag to chartView at once; init assigns chartView in both constructors.
     */
    public void setSelectBg(boolean selectBg) {
        this.selectBg = selectBg;
        chartView.setSelectBg(selectBg);
    }

    public class HourAdapter extends RecyclerView.Adapter {
        public List<WeatherModel.HourlyForecastBean> hours = new ArrayList<>();

        @Override
        public int getItemCount() {
            // Reports 24 rows whenever hours holds anything and none when it is empty, so once
            // filled, hours needs at least 24 entries for binding to stay in range.
            return hours.size() == 0 ? 0 : 24;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            HourViewHolder item = (HourViewHolder) holder;
            WeatherModel.HourlyForecastBean hourInfoBean = hours.get(position);
            item.dateText.setText(hourInfoBean.getHour() + "时");
            // Position 1 is relabeled 现在 and colored color_ffffff_100; every other position goes
            // back to color_ffffff_50, which recycled holders need.
            if (position == 1) {
                item.dateText.setTextColor(getResources().getColor(R.color.color_ffffff_100));
                item.dateText.setText("现在");
            } else {
                item.dateText.setTextColor(getResources().getColor(R.color.color_ffffff_50));
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_weather_hour, null);
            return new HourViewHolder(view);
        }

        public class HourViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout layout;
            public TextView dateText;

            public HourViewHolder(View view) {
                super(view);
                layout = view.findViewById(R.id.ll_layout);
                dateText = view.findViewById(R.id.tv_date);
                // The cast requires ll_layout to sit inside a LinearLayout in item_weather_hour; 2
                // units per item matches the chart's 48-unit span over 24 hours.
                LinearLayout.LayoutParams params =  (LinearLayout.LayoutParams) layout.getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.width= itemWidth*2;
                layout.setLayoutParams(params);
            }
        }
    }
}
