package helper.weather.core.util.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.os5a.no72m.cl7.R;
import com.raldator.weather.ui.CustomLineChart;

/**
 * One run of hours with the same wind speed under the hourly chart: the speed, centred over
 * value × hourWidth pixels. Runs alternate in shade so neighbours stay apart.
 */
public class WindLabelView extends AppCompatTextView {

    public WindLabelView(Context context, CustomLineChart.WindItem item, int hourWidth, int index) {
        super(context);
        setLayoutParams(new LinearLayout.LayoutParams(item.value * hourWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER);
        setTextSize(12);
        setTextColor(getResources().getColor(R.color.color_ffffff_50));
        setBackgroundColor(index % 2 == 0 ? 0x1AFFFFFF : 0x0DFFFFFF);
        setText(item.label);
    }
}
