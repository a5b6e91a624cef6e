package com.velrivel.android.consumer.helper;

/**
 * Holds the OneSignal app id that the app's start sets. Nothing here calls the push service.
 */
public class OneSignalManager {

    public static final OneSignalManager shared = new OneSignalManager();

    private String appId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
