package com.raldator.weather.core.bean;

import java.util.List;

/**
 * Weather answer of the 360 v4 API, filled by Gson by field name: realtime.weather, the daily list
 * (index 0 is yesterday, 1 today) and the hourly forecast.
 */
public class WeatherModel {

    public RealtimeBean realtime;
    public List<WeatherBeanX> weather;
    public List<HourlyForecastBean> hourly_forecast;

    public RealtimeBean getRealtime() {
        return realtime;
    }

    public List<WeatherBeanX> getWeather() {
        return weather;
    }

    public List<HourlyForecastBean> getHourly_forecast() {
        return hourly_forecast;
    }

    public static class RealtimeBean {
        public WeatherBean weather;

        public WeatherBean getWeather() {
            return weather;
        }

        /**
         * img is the numeric weather code, info the description.
         */
        public static class WeatherBean {
            public String img;
            public String temperature;
            public String info;

            public String getImg() {
                return img;
            }

            public String getTemperature() {
                return temperature;
            }

            public String getInfo() {
                return info;
            }
        }
    }

    /**
     * One day: date "yyyy-MM-dd", aqi an integer string or empty.
     */
    public static class WeatherBeanX {
        public String date;
        public String aqi;
        public InfoBeanX info;

        public String getDate() {
            return date;
        }

        public String getAqi() {
            return aqi;
        }

        public InfoBeanX getInfo() {
            return info;
        }

        /**
         * day and night each hold: [0] weather code, [1] state text, [2] temperature, [5] "HH:mm"
         * sunrise (day) or sunset (night).
         */
        public static class InfoBeanX {
            public List<String> day;
            public List<String> night;

            public List<String> getDay() {
                return day;
            }

            public List<String> getNight() {
                return night;
            }
        }
    }

    public static class HourlyForecastBean {
        public String hour;
        public String temperature;
        public String wind_speed;

        public String getHour() {
            return hour;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getWind_speed() {
            return wind_speed;
        }
    }
}
