package app.ad;

/**
 * The sayings shown as the home page's word of the day, one per day in turn.
 */
public class DailyWords {
    public static final String[] words = AdUtils.quotes;
}
