/*
 * Checks Config under Robolectric: stored API and asset keys win over the defaults, and missing
 * keys get the default written back. The version text joins the app version, the build and the
 * OneSignal id that the application start set.
 */
package com.velrivel.android.consumer.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.velrivel.android.consumer.ConsumerApplication;
import com.velrivel.android.consumer.api.utils.AppProperties.VelrivelURIType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void missingKeysStoreTheDefault() {
        // Reading a missing key also stores the default, as the Preferences checks below show.
        assertEquals("placeholder-api-key", Config.apiKey(context));
        assertEquals("placeholder-asset-key", Config.assetKey(context));
        assertEquals("placeholder-api-key", Preferences.getCurrentApiKey(context));
        assertEquals("placeholder-asset-key", Preferences.getCurrentAssetKey(context));
    }

    @Test
    public void storedKeysWinByType() {
        Preferences.setCurrentApiKey(context, "stored-api-key");
        Preferences.setCurrentAssetKey(context, "stored-asset-key");
        assertEquals("stored-api-key", Config.appKey(context, VelrivelURIType.API));
        // API_2 shares the API key, and WORDPRESS has no key.
        assertEquals("stored-api-key", Config.appKey(context, VelrivelURIType.API_2));
        assertEquals("stored-asset-key", Config.appKey(context, VelrivelURIType.ASSET));
        assertNull(Config.appKey(context, VelrivelURIType.WORDPRESS));
    }

    @Test
    public void versionTextShowsTheAppIdThatTheStartSet() {
        // The Robolectric application is ConsumerApplication, so its onCreate has already handed
        // OneSignalManager the id shown in brackets.
        assertTrue(context instanceof ConsumerApplication);
        // The format is the version, then the build in parentheses, then the app id in square
        // brackets.
        assertEquals("20220805 (1739) [placeholder-onesignal-app-id]", Config.appVersionText());
        assertEquals("20220805", Config.appVersion());
        assertEquals("1739", Config.appBuild());
        assertEquals("42", Config.apiBuild(context));
    }
}
