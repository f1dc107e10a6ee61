/*
 * Decides on each call whether the push platform offered fits this device's ROM. The first call
 * fills RomProperties.info from system properties and Build fields. Every later call reuses that
 * cached result and compares the cached ROM name against one accepted platform code and name. The
 * constructor keeps nothing.
 */
package app.config;

import android.os.Build;
import android.text.TextUtils;

import app.analytics.RomProperties;

import com.garsadex.pom.app.App;

import d.p.a.a.PushInitCallback;

/**
 * Chooses the push platform by ROM. The ROM is detected once into RomProperties.info, and after
 * that exactly one platform code and name pair passes for each ROM name.
 */
public class RomChecker implements PushInitCallback {
    /**
     * The App argument is not stored.
     */
    public RomChecker(App app){
    }

    public boolean onInitPush(int platformCode, String platformName) {
        if (null == RomProperties.info) {
            RomProperties.info = new RomProperties.RomInfo();
            // MIUI wins when any one of these three properties is non-empty; the EMUI checks run
            // only when all three are empty.
            if (TextUtils.isEmpty(RomProperties.getProperty("ro.miui.ui.version.code"))
                    && TextUtils.isEmpty(RomProperties.getProperty("ro.miui.ui.version.name"))
                    && TextUtils.isEmpty(RomProperties.getProperty("ro.miui.internal.storage"))) {
                if (TextUtils.isEmpty(RomProperties.getProperty("ro.build.hw_emui_api_level")) && TextUtils.isEmpty(RomProperties.getProperty("ro.build.version.emui")) && TextUtils.isEmpty(RomProperties.getProperty("ro.confg.hw_systemversion"))) {
                    // With no EMUI property set, the checks go in order: Flyme by display string,
                    // then ColorOS, then vivo, and last the brand name.
                    if (Build.DISPLAY.toLowerCase().contains("flyme")) {
                        RomProperties.info.name = "flyme";
                        RomProperties.info.version = Build.DISPLAY;
                    } else if (!TextUtils.isEmpty(RomProperties.getProperty("ro.rom.different.version")) && RomProperties.getProperty("ro.rom.different.version").toLowerCase().contains("coloros")) {
                        RomProperties.info.name = "colorOs";
                        RomProperties.info.version = RomProperties.getProperty("ro.build.version.opporom");
                    } else if (!TextUtils.isEmpty(RomProperties.getProperty("ro.vivo.os.name"))) {
                        RomProperties.info.name = "Funtouch";
                        RomProperties.info.version = RomProperties.getProperty("ro.vivo.os.version");
                    } else {
                        String manufacturer = Build.BRAND;
                        RomProperties.info.name = manufacturer;
                        // Only Samsung gets a version in this branch; other brands leave version
                        // unset here.
                        if ("samsung".equalsIgnoreCase(manufacturer)) {
                            RomProperties.info.version = RomProperties.getProperty("ro.build.changelist");
                        }
                    }
                } else {
                    RomProperties.info.name = "emui";
                    String prop = RomProperties.getProperty("ro.build.version.emui");
                    // Example: "EmotionUI_9.1.0" splits into two parts and stores "9.1.0"; a value
                    // without an underscore is stored whole.
                    String[] props = prop.split("_");
                    if (props.length > 1) {
                        RomProperties.info.version = props[1];
                    } else {
                        RomProperties.info.version = prop;
                    }
                }
            } else {
                RomProperties.info.name = "miui";
                RomProperties.info.version = RomProperties.getProperty("ro.build.version.incremental");
            }
        }
        String currentName = RomProperties.info.name;
        // A null brand becomes empty, which falls through to the JPush case.
        if (currentName == null) {
            currentName = "";
        }
        // Example: on MIUI, (1003, "MIPush") returns true and (1000, "JPush") false; flyme,
        // colorOs and any other name accept only (1000, "JPush").
        if (currentName.equals("emui")){
            // platformName must be non-null here, because platformName.equals is called on it.
            return (platformCode==1002 && platformName.equals("HuaweiPush"));
        }else if (currentName.equals("miui")){
            return (platformCode==1003 && platformName.equals("MIPush"));
        }else{
            return (platformCode==1000 && platformName.equals("JPush"));
        }
    }
}
