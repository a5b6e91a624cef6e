package com.velrivel.android.consumer.model.store.configuration;

import com.google.gson.JsonObject;

/**
 * The store configuration, as the JSON object that the store sends.
 */
public class Configuration {

    private final JsonObject json;

    public Configuration(JsonObject json) {
        this.json = json;
    }

    public JsonObject getJson() {
        return json;
    }
}
