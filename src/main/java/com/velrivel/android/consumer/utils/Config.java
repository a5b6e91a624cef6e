/*
 * Supplies app-wide constants, a display version string and the API and asset keys. Each key is
 * read from Preferences, and the default from AppProperties is stored on first use, so later calls
 * read the saved value.
 */
package com.velrivel.android.consumer.utils;

import android.content.Context;

import com.velrivel.android.consumer.api.utils.AppProperties;
import com.velrivel.android.consumer.helper.DataHelper;
import com.velrivel.android.consumer.helper.OneSignalManager;

public class Config {

    public static final String LOG_TAG = "com.velrivel.android";

    private static String userSelectedApiKey;

    /**
     * Formats "version (build)" and adds " [appId]" only when the OneSignal app id is non-empty,
     * e.g. version V, build B, id X gives "V (B) [X]".
     */
    public static String appVersionText() {
        String appId = OneSignalManager.shared.getAppId();
        String versionText = String.format("%s (%s)", appVersion(), appBuild());
        return !DataHelper.isNullOrEmpty(appId) ? String.format("%s [%s]", versionText, appId) : versionText;
    }

    /**
     * The result is always re-read from Preferences, so a seeded default is saved and returned the
     * same way as a stored key.
     */
    public static String apiKey(Context context) {
        // fall back to the app's default API key when none is stored
        String apiKey = Preferences.getCurrentApiKey(context);
        if(apiKey == null || apiKey.isEmpty()) {
            Preferences.setCurrentApiKey(context, AppProperties.appKey(context, AppProperties.VelrivelURIType.API));
        }
        return Preferences.getCurrentApiKey(context);
    }

    public static String assetKey(Context context) {
        // fall back to the app's default asset key when none is stored
        String assetKey = Preferences.getCurrentAssetKey(context);
        if(assetKey == null || assetKey.isEmpty()) {
            Preferences.setCurrentAssetKey(context, AppProperties.appKey(context, AppProperties.VelrivelURIType.ASSET));
        }
        return Preferences.getCurrentAssetKey(context);
    }

    /**
     * API_2 shares the API key, and other types return null; a null type throws
     * NullPointerException at the equals check.
     */
    public static String appKey(Context context, AppProperties.VelrivelURIType type) {
        if (type == AppProperties.VelrivelURIType.API) {
            return apiKey(context);
        } else if (type == AppProperties.VelrivelURIType.ASSET) {
            return assetKey(context);
        } else if (type.equals(AppProperties.VelrivelURIType.API_2)) {
            return apiKey(context);
        }
        return null;
    }

    public static String apiBuild(Context context) {
        return AppProperties.apiBuild(context);
    }

    public static String appBuild() {
        return "1739";
    }

    public static String appVersion() {
        return "20220805";
    }

}
