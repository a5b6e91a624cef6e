package com.velrivel.android.consumer;

import android.app.Application;

import com.velrivel.android.consumer.api.utils.AppProperties;
import com.velrivel.android.consumer.helper.OneSignalManager;

/**
 * The app's start: gives OneSignalManager the app id from the properties file.
 */
public class ConsumerApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        OneSignalManager.shared.setAppId(AppProperties.onesignalAppId(this));
    }
}
