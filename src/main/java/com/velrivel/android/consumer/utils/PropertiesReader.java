package com.velrivel.android.consumer.utils;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads a properties file from the app's assets.
 */
public class PropertiesReader {

    private final Context context;

    public PropertiesReader(Context context) {
        this.context = context;
    }

    /**
     * @param fileName The asset's name
     * @return The properties it holds, or none when it can't be read
     */
    public Properties getProperties(String fileName) {
        Properties properties = new Properties();
        try (InputStream input = context.getAssets().open(fileName)) {
            properties.load(input);
        } catch (IOException e) {
            Log.e(Config.LOG_TAG, "Cannot read " + fileName, e);
        }
        return properties;
    }
}
