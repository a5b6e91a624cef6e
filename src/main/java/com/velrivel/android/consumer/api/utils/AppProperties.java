package com.velrivel.android.consumer.api.utils;

import android.content.Context;

import com.velrivel.android.consumer.helper.DataHelper;
import com.velrivel.android.consumer.model.store.configuration.Configuration;
import com.velrivel.android.consumer.utils.Preferences;
import com.velrivel.android.consumer.utils.PropertiesReader;
import com.google.gson.JsonObject;

import java.util.Properties;

import okhttp3.Cache;

/**
 * Utility to access application properties
 *
 */
public class AppProperties {

    /**
     * API_ADHOC has only an app key and no URI, and WORDPRESS has only a URI, which comes from the
     * stored store configuration and not the properties file.
     */
    public enum VelrivelURIType
    {
        API,
        API_2,
        API_ADHOC,
        ASSET,
        WORDPRESS;
    }

    /**
     * Cache for okhttp
     *
     * @param context A context value
     *
     * @return The cache
     */
    public static Cache okhttpCache(Context context)
    {
        // The limit is 10 * 1024 * 1024 = 10,485,760 bytes, kept in the app's cache directory.
        return new Cache(context.getCacheDir(), 10 * 1024 * 1024);
    }

    /**
     * Generates an api uri
     * @param context A context value
     * @param type The kind of uri to build
     * @return The uri, or null if the type has none
     */
    public static String apiUri(Context context, VelrivelURIType type)
    {
        // The properties file is read again on every call, so results follow the current file
        // contents and nothing is cached here.
        Properties properties = new PropertiesReader(context).getProperties("unclegiuseppes.properties");

        if(type==VelrivelURIType.API)
        {
            String apiUri = "";

            // Order matters. A known environment name maps to its property key only when that key
            // exists. Any other non-empty stored value is used as the base URI itself. The
            // api_environment property is used only when nothing is stored.
            if(Preferences.getCurrentApiEnv(context)!=null&&Preferences.getCurrentApiEnv(context).equals("pre-production") && properties.containsKey("api_pre_prod_api"))
                apiUri = properties.getProperty("api_pre_prod_api") + (apiVersion(context).isEmpty() ? "" : "/1/");

            else if(Preferences.getCurrentApiEnv(context)!=null&&Preferences.getCurrentApiEnv(context).equals("pre-production-2") && properties.containsKey("api_pre_prod_api_2"))
                apiUri = properties.getProperty("api_pre_prod_api_2") + (apiVersion(context).isEmpty() ? "" : "/1/");

            else if(Preferences.getCurrentApiEnv(context)!=null&&Preferences.getCurrentApiEnv(context).equals("pre-production-3") && properties.containsKey("api_pre_prod_api_3"))
                apiUri = properties.getProperty("api_pre_prod_api_3") + (apiVersion(context).isEmpty() ? "" : "/1/");

            else if(Preferences.getCurrentApiEnv(context)!=null&&Preferences.getCurrentApiEnv(context).equals("dte1") && properties.containsKey("api_dte1"))
                apiUri = properties.getProperty("api_dte1") + (apiVersion(context).isEmpty() ? "" : "/1/");

            else if(Preferences.getCurrentApiEnv(context)!=null&&Preferences.getCurrentApiEnv(context).equals("dte2") && properties.containsKey("api_dte2"))
                apiUri = properties.getProperty("api_dte2") + (apiVersion(context).isEmpty() ? "" : "/1/");

            else if(!DataHelper.isNullOrEmpty(Preferences.getCurrentApiEnv(context)))
                apiUri = Preferences.getCurrentApiEnv(context) + (apiVersion(context).isEmpty() ? "" : "/1/");

            else if (properties.containsKey("api_environment"))
                apiUri = properties.getProperty("api_environment") + (apiVersion(context).isEmpty() ? "" : "/1/");

            // If no branch matches, this is an empty string, not null.
            return apiUri;
        }
        else if (type==VelrivelURIType.ASSET)
        {
            String apiUri = "";

            // Unlike the API branch, assets have no pre-production-2 or pre-production-3 entries,
            // and they read the asset environment preference instead of the API one.
            if(Preferences.getCurrentAssetEnv(context)!=null&&Preferences.getCurrentAssetEnv(context).equals("pre-production") && properties.containsKey("asset_pre_prod_api"))
                apiUri = properties.getProperty("asset_pre_prod_api") + (apiVersion(context).isEmpty() ? "" : "/1/");

            else if(Preferences.getCurrentAssetEnv(context)!=null&&Preferences.getCurrentAssetEnv(context).equals("dte1") && properties.containsKey("asset_dte1"))
                apiUri = properties.getProperty("asset_dte1") + (apiVersion(context).isEmpty() ? "" : "/1/");

            else if(Preferences.getCurrentAssetEnv(context)!=null&&Preferences.getCurrentAssetEnv(context).equals("dte2") && properties.containsKey("asset_dte2"))
                apiUri = properties.getProperty("asset_dte2") + (apiVersion(context).isEmpty() ? "" : "/1/");

            else if(!DataHelper.isNullOrEmpty(Preferences.getCurrentAssetEnv(context)))
                apiUri = Preferences.getCurrentAssetEnv(context) + (apiVersion(context).isEmpty() ? "" : "/1/");

            else if (properties.containsKey("asset_environment"))
                apiUri = properties.getProperty("asset_environment") + (apiVersion(context).isEmpty() ? "" : "/1/");

            return apiUri;
        }
        else if(type==VelrivelURIType.API_2)
        {
            String apiUri = "";

            // Same resolution order as the API branch, but with the "/2/" suffix. For example,
            // base "B" gives "B/2/".
            if(Preferences.getCurrentApiEnv(context)!=null&&Preferences.getCurrentApiEnv(context).equals("pre-production") && properties.containsKey("api_pre_prod_api"))
                apiUri = properties.getProperty("api_pre_prod_api") + (apiVersion(context).isEmpty() ? "" : "/2/");

            else if(Preferences.getCurrentApiEnv(context)!=null&&Preferences.getCurrentApiEnv(context).equals("pre-production-2") && properties.containsKey("api_pre_prod_api_2"))
                apiUri = properties.getProperty("api_pre_prod_api_2") + (apiVersion(context).isEmpty() ? "" : "/2/");

            else if(Preferences.getCurrentApiEnv(context)!=null&&Preferences.getCurrentApiEnv(context).equals("pre-production-3") && properties.containsKey("api_pre_prod_api_3"))
                apiUri = properties.getProperty("api_pre_prod_api_3") + (apiVersion(context).isEmpty() ? "" : "/2/");

            else if(Preferences.getCurrentApiEnv(context)!=null&&Preferences.getCurrentApiEnv(context).equals("dte1") && properties.containsKey("api_dte1"))
                apiUri = properties.getProperty("api_dte1") + (apiVersion(context).isEmpty() ? "" : "/2/");

            else if(Preferences.getCurrentApiEnv(context)!=null&&Preferences.getCurrentApiEnv(context).equals("dte2") && properties.containsKey("api_dte2"))
                apiUri = properties.getProperty("api_dte2") + (apiVersion(context).isEmpty() ? "" : "/2/");

            else if(!DataHelper.isNullOrEmpty(Preferences.getCurrentApiEnv(context)))
                apiUri = Preferences.getCurrentApiEnv(context) + (apiVersion(context).isEmpty() ? "" : "/2/");

            else if (properties.containsKey("api_environment"))
                apiUri = properties.getProperty("api_environment") + (apiVersion(context).isEmpty() ? "" : "/2/");

            return apiUri;
        }
        else if(type==VelrivelURIType.WORDPRESS)
        {
            Configuration config = Preferences.getStoreConfiguration(context);
            JsonObject configJson = config != null?config.getJson():null;
            if(configJson != null && configJson.has("wordpress")){
                // getAsJsonObject throws if "wordpress" is present but is not a JSON object.
                JsonObject wordpress = configJson.getAsJsonObject("wordpress");
                if(wordpress != null && wordpress.has("url")){
                    // For example, url "B" gives "B/wp-json/velrivel/v1/". The url must be a JSON
                    // primitive for getAsString to succeed.
                    return String.format("%s/wp-json/velrivel/v1/", wordpress.get("url").getAsString());
                }
            }
            return null;
        }
        else
        {
            // API_ADHOC reaches here, so it has no URI.
            return null;
        }
    }

    /**
     * API and ASSET fall back to an empty string when their key is missing, API_ADHOC always gets
     * a fixed value, and API_2 and WORDPRESS get null.
     */
    public static String appKey(Context context, VelrivelURIType type)
    {
        Properties properties = new PropertiesReader(context).getProperties("unclegiuseppes.properties");
        String appKey = "";
        if(type==VelrivelURIType.API)
        {
            if (properties.containsKey("api_key"))
            {
                appKey = properties.getProperty("api_key");
            }
        }
        else if(type==VelrivelURIType.ASSET)
        {
            if (properties.containsKey("asset_key"))
            {
                appKey = properties.getProperty("asset_key");
            }
        } else if (type == VelrivelURIType.API_ADHOC) {
            appKey = "velrivel_android_adhoc";
        }
        else
        {
            // Callers passing API_2 or WORDPRESS must handle null here, unlike the empty-string
            // fallback of the other branches.
            appKey=null;
        }
        return appKey;
    }

    /**
     * Resolve a value for a given key
     * @param context A context value
     * @param key The property key
     * @return The value, or null if the key is missing
     */
    public static String getValue(Context context, String key) {

        Properties properties = new PropertiesReader(context).getProperties("unclegiuseppes.properties");
        // Unlike the other getters, a missing key gives null rather than an empty string.
        String value = null;

        if ( properties.containsKey(key) )
        {
            value = properties.getProperty(key);
        }

        return value;
    }

    /**
     * Generates an api version
     * @param context A context value
     * @return The api version, or an empty string
     */
    public static String apiVersion(Context context)
    {
        Properties properties = new PropertiesReader(context).getProperties("unclegiuseppes.properties");
        // apiUri treats an empty result as "no version" and omits the path suffix.
        String apiVersion = "";

        if ( properties.containsKey("api_version") )
        {
            apiVersion = properties.getProperty("api_version");
        }

        return apiVersion;

    }

    /**
     * Generates an api build
     * @param context A context value
     * @return The api build, or an empty string
     */
    public static String apiBuild(Context context)
    {
        Properties properties = new PropertiesReader(context).getProperties("unclegiuseppes.properties");
        String apiBuild = "";

        if ( properties.containsKey("api_build") )
        {
            apiBuild = properties.getProperty("api_build");
        }

        return apiBuild;

    }

    /**
     * Get analytics tracker id
     */
    public static String trackerId(Context context)
    {
        Properties properties = new PropertiesReader(context).getProperties("unclegiuseppes.properties");
        String trackerId = "";

        if ( properties.containsKey("analytics_id") )
        {
            trackerId = properties.getProperty("analytics_id");
        }

        return trackerId;
    }

    /**
     * Get Firebase app id from property file
     * @param context A context value
     * @return The app id, or an empty string
     */
    public static String firebaseAppId(Context context)
    {
        Properties properties = new PropertiesReader(context).getProperties("unclegiuseppes.properties");
        String appId = "";

        if ( properties.containsKey("firebase_app_id") )
        {
            appId = properties.getProperty("firebase_app_id");
        }

        return appId;
    }

    /**
     * Get boolean value to use firebase or not
     * @param context A context value
     * @return Whether to use firebase, true by default
     */
    public static boolean useFirebase(Context context)
    {
        // Only a missing key keeps the default of true.
        boolean useFirebase = true;
        Properties properties = new PropertiesReader(context).getProperties("unclegiuseppes.properties");
        if ( properties.containsKey("use_firebase") )
            useFirebase = Boolean.valueOf(properties.getProperty("use_firebase"));

        return useFirebase;
    }

    /**
     * Get Firebase API key from property file
     * @param context A context value
     * @return The API key, or an empty string
     */
    public static String firebaseApiKey(Context context)
    {
        Properties properties = new PropertiesReader(context).getProperties("unclegiuseppes.properties");
        String firebaseApiKey = "";

        // The key read is spelled firebas_api_key, so the properties file must use that exact
        // spelling.
        if ( properties.containsKey("firebas_api_key") )
        {
            firebaseApiKey = properties.getProperty("firebas_api_key");
        }

        return firebaseApiKey;
    }

    /**
     * Get splash background from property file
     * @param context A context value
     * @return The background, or an empty string
     */
    public static String splashBackground(Context context) {
        String background = "";
        Properties properties = new PropertiesReader(context).getProperties("unclegiuseppes.properties");
        if (properties.containsKey("splash_background"))
        {
            background = properties.getProperty("splash_background");
        }

        return background;
    }

    /**
     * Get splash logo from property file
     * @param context A context value
     * @return The logo name, or an empty string
     */
    public static String splashLogo(Context context) {
        String logoName = "";
        Properties properties = new PropertiesReader(context).getProperties("unclegiuseppes.properties");
        if (properties.containsKey("splash_logo")) {
            logoName = properties.getProperty("splash_logo");
        }

        return logoName;
    }

    /**
     * Get color for the background color from property file
     * @param context A context value
     * @return The color value, or an empty string
     */
    public static String splashColorBackgroundValue(Context context) {
        String colorValue = "";
        Properties properties = new PropertiesReader(context).getProperties("unclegiuseppes.properties");
        if (properties.containsKey("color_background_value")) {
            colorValue = properties.getProperty("color_background_value");
        }

        return colorValue;
    }

    /**
     * Get whether the splash uses a background color from property file
     * @param context A context value
     * @return The flag, false by default
     */
    public static Boolean splashColorBackground(Context context) {
        Boolean bg = null;
        Properties properties = new PropertiesReader(context).getProperties("unclegiuseppes.properties");
        if (properties.containsKey("color_background")) {
            // Only "true", ignoring case, gives true. Any other value, or a missing key, gives
            // false.
            bg = Boolean.valueOf(properties.getProperty("color_background"));
        }
        // This never returns null, although the return type is Boolean.
        return bg != null ? bg : false;
    }

    /**
     * Get whether a store selector is required from property
     *
     * @param context A context value
     *
     * @return The value
     */
    public static Boolean storeSelectorRequired(Context context) {
        Boolean bool = null;
        // A null context gives false without reading the file.
        if( context != null ) {
            Properties properties = new PropertiesReader(context).getProperties("unclegiuseppes.properties");
            if (properties.containsKey("store_selector")) {
                bool = Boolean.valueOf(properties.getProperty("store_selector"));
            }
        }
        return bool != null ? bool : false;
    }

    /**
     * Get whether the store title is hidden from property
     *
     * @param context A context value
     *
     * @return The value
     */
    public static Boolean hideStoreTitle(Context context) {
        Boolean bool = null;
        // A null context gives false without reading the file.
        if( context != null ) {
            Properties properties = new PropertiesReader(context).getProperties("unclegiuseppes.properties");
            if (properties.containsKey("hideStoreTitle")) {
                bool = Boolean.valueOf(properties.getProperty("hideStoreTitle"));
            }
        }
        return bool != null ? bool : false;
    }

    /**
     * Get whether the categories count is hidden from property
     *
     * @param context A context value
     *
     * @return The value
     */
    public static Boolean hideCategoriesCount(Context context) {
        Boolean bool = null;
        // A null context gives false without reading the file.
        if( context != null ) {
            Properties properties = new PropertiesReader(context).getProperties("unclegiuseppes.properties");
            if (properties.containsKey("hideCategoriesCount")) {
                bool = Boolean.valueOf(properties.getProperty("hideCategoriesCount"));
            }
        }
        return bool != null ? bool : false;
    }

    /**
     * Asset key from property file, "velrivel" if missing or empty
     * @param context A context value
     * @return The asset key
     */
    public static String assetKey(Context context) {
        String assetKey = "";
        Properties properties = new PropertiesReader(context).getProperties("unclegiuseppes.properties");
        if (properties.containsKey("asset_key")) {
            assetKey = properties.getProperty("asset_key");
        }
        // Both a missing key and an empty value give "velrivel". This differs from appKey with
        // ASSET, which returns an empty string in that case.
        return assetKey.isEmpty() ? "velrivel" : assetKey;
    }

    /**
     * OneSignal app id from property file.
     *
     * @param context - Activity context
     * @return - OneSignal app id
     */
    public static String onesignalAppId(Context context){
        Properties properties = new PropertiesReader(context).getProperties("unclegiuseppes.properties");
        // A missing key gives an empty string, never null.
        return properties.containsKey("onesignal_app_id") ? properties.getProperty("onesignal_app_id") : "";
    }
}
