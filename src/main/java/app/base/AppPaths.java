/*
 * Log directory: a LOG folder inside the app's data directory, resolved once at class load.
 */
package app.base;

import com.belnorex.dictionaries.base.App;

public class AppPaths {
    // 应用数据目录下的日志目录
    public static final String logDir = App.getInstance().context.getFilesDir().getParentFile().getPath() + "/LOG/";
}
