package com.velrivel.android.consumer.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonParser;
import com.velrivel.android.consumer.model.store.configuration.Configuration;

/**
 * The app's stored settings, kept in the SharedPreferences named {@link #NAME}.
 */
public class Preferences {

    public static final String NAME = "velrivel_preferences";
    public static final String CURRENT_API_ENV = "current_api_env";
    public static final String CURRENT_ASSET_ENV = "current_asset_env";
    public static final String CURRENT_API_KEY = "current_api_key";
    public static final String CURRENT_ASSET_KEY = "current_asset_key";
    public static final String STORE_CONFIGURATION = "store_configuration";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** The stored API environment: a name such as "pre-production" or "dte1", or a base URI. */
    public static String getCurrentApiEnv(Context context) {
        return preferences(context).getString(CURRENT_API_ENV, null);
    }

    /** The stored asset environment: a name such as "pre-production" or "dte1", or a base URI. */
    public static String getCurrentAssetEnv(Context context) {
        return preferences(context).getString(CURRENT_ASSET_ENV, null);
    }

    public static String getCurrentApiKey(Context context) {
        return preferences(context).getString(CURRENT_API_KEY, null);
    }

    public static void setCurrentApiKey(Context context, String apiKey) {
        preferences(context).edit().putString(CURRENT_API_KEY, apiKey).apply();
    }

    public static String getCurrentAssetKey(Context context) {
        return preferences(context).getString(CURRENT_ASSET_KEY, null);
    }

    public static void setCurrentAssetKey(Context context, String assetKey) {
        preferences(context).edit().putString(CURRENT_ASSET_KEY, assetKey).apply();
    }

    /** The stored store configuration JSON, or null when none is stored. */
    public static Configuration getStoreConfiguration(Context context) {
        String json = preferences(context).getString(STORE_CONFIGURATION, null);
        return json == null ? null : new Configuration(JsonParser.parseString(json).getAsJsonObject());
    }
}
