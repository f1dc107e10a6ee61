/*
 * Builds the app's folder paths under external storage and its portal page URLs, each a route
 * under one base URL with view_type=app appended.
 */
package app.config;

import android.os.Environment;

public class AppPaths {

    /**
     * The path ends with a slash, so subfolders join by plain concatenation.
     */
    public static final String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath()+"/example/com.example.app/";

    public static final String downloadDir = rootDir+"download/";

    public static final String baseUrl = "https://portal.example:8088/#/";

    /**
     * 申请云查杀入口
     */
    public static final String edrDeviceApplyUrl = baseUrl+"edrDeviceApply?view_type=app";

    /**
     * word模版申请
     */
    public static final String wordTemplateUrl = baseUrl+"wordTemplateApply?view_type=app";

    public static final String vipCenterUrl = baseUrl+"vipCenter?view_type=app";

    public static final String customerPortraitUrl = baseUrl+"customerPortrait?view_type=app";
}
