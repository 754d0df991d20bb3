/*
 * Checks how DateUtil turns dashed dates into a month.day label and a one-character Chinese
 * weekday.
 */
package weather.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DateUtilTest {

    @Test
    public void formatsDashedDatesAsMonthDayAndWeekday() {
        // Leading zeros are dropped: 03-07 becomes 3.7.
        assertEquals("3.7", DateUtil.formatMonthDay("2024-03-07"));
        assertEquals("四", DateUtil.getChineseWeekday("2024-03-07"));
        // 2024-03-10 falls on a Sunday, which reads 日.
        assertEquals("日", DateUtil.getChineseWeekday("2024-03-10"));
    }
}
