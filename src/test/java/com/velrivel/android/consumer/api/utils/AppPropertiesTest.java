/*
 * Runs AppProperties lookups under Robolectric, filling the shared preferences through store. The
 * URI tests pin how a stored environment is resolved. A known name picks that environment's own
 * base, any other non-empty value is the base itself, and empty or absent falls back to the
 * default. A version path is then appended. Other tests pin key choice by URI type, settings
 * lookups, null-context flags and the HTTP cache size.
 */
package com.velrivel.android.consumer.api.utils;

import static com.velrivel.android.consumer.api.utils.AppProperties.VelrivelURIType.API;
import static com.velrivel.android.consumer.api.utils.AppProperties.VelrivelURIType.API_2;
import static com.velrivel.android.consumer.api.utils.AppProperties.VelrivelURIType.API_ADHOC;
import static com.velrivel.android.consumer.api.utils.AppProperties.VelrivelURIType.ASSET;
import static com.velrivel.android.consumer.api.utils.AppProperties.VelrivelURIType.WORDPRESS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.velrivel.android.consumer.utils.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.Cache;

@RunWith(RobolectricTestRunner.class)
public class AppPropertiesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Writes to the same preferences file that Preferences reads; commit is synchronous, so the
     * value is in place before the next lookup.
     */
    private void store(String key, String value) {
        context.getSharedPreferences(Preferences.NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    @Test
    public void apiUriAddsVersionPathToApiEnvironment() {
        assertEquals("http://localhost:8100/1/", AppProperties.apiUri(context, API));
        assertEquals("http://localhost:8100/2/", AppProperties.apiUri(context, API_2));
    }

    @Test
    public void storedApiEnvironmentNamesMapToTheirOwnProperties() {
        String[][] names = {{"pre-production", "8101"}, {"pre-production-2", "8102"},
                {"pre-production-3", "8103"}, {"dte1", "8104"}, {"dte2", "8105"}};
        for (String[] name : names) {
            store(Preferences.CURRENT_API_ENV, name[0]);
            assertEquals(name[0], "http://localhost:" + name[1] + "/1/", AppProperties.apiUri(context, API));
            assertEquals(name[0], "http://localhost:" + name[1] + "/2/", AppProperties.apiUri(context, API_2));
        }
    }

    @Test
    public void unknownStoredEnvironmentIsTheBaseAndEmptyFallsBack() {
        store(Preferences.CURRENT_API_ENV, "http://localhost:9000");
        store(Preferences.CURRENT_ASSET_ENV, "http://localhost:9001");
        assertEquals("http://localhost:9000/1/", AppProperties.apiUri(context, API));
        assertEquals("http://localhost:9000/2/", AppProperties.apiUri(context, API_2));
        assertEquals("http://localhost:9001/1/", AppProperties.apiUri(context, ASSET));

        // An empty stored value is not used as a base, so API falls back to the default port 8100.
        store(Preferences.CURRENT_API_ENV, "");
        assertEquals("http://localhost:8100/1/", AppProperties.apiUri(context, API));
    }

    @Test
    public void assetUriAddsVersionPathToAssetEnvironment() {
        assertEquals("http://localhost:8200/1/", AppProperties.apiUri(context, ASSET));
    }

    @Test
    public void storedAssetEnvironmentNamesMapToTheirOwnProperties() {
        // "pre-production-2" has no asset environment of its own, so it is handled like any
        // unknown value and becomes the base itself, giving "pre-production-2/1/".
        String[][] names = {{"pre-production", "http://localhost:8201"}, {"dte1", "http://localhost:8204"},
                {"dte2", "http://localhost:8205"}, {"pre-production-2", "pre-production-2"}};
        for (String[] name : names) {
            store(Preferences.CURRENT_ASSET_ENV, name[0]);
            assertEquals(name[0], name[1] + "/1/", AppProperties.apiUri(context, ASSET));
        }
    }

    @Test
    public void wordpressUriComesFromStoredStoreConfiguration() {
        // The WORDPRESS base comes from wordpress.url in the stored configuration JSON, with
        // "/wp-json/velrivel/v1/" appended.
        store(Preferences.STORE_CONFIGURATION, "{\"wordpress\":{\"url\":\"http://localhost:8300\"}}");
        assertEquals("http://localhost:8300/wp-json/velrivel/v1/", AppProperties.apiUri(context, WORDPRESS));
    }

    @Test
    public void typesWithoutUriGiveNull() {
        // WORDPRESS is null when no configuration is stored, and again when the wordpress object
        // has no url; API_ADHOC gets no URI.
        assertNull(AppProperties.apiUri(context, WORDPRESS));
        assertNull(AppProperties.apiUri(context, API_ADHOC));
        store(Preferences.STORE_CONFIGURATION, "{\"wordpress\":{}}");
        assertNull(AppProperties.apiUri(context, WORDPRESS));
    }

    @Test
    public void defaultKeysComeFromPropertiesByType() {
        // API and ASSET take their own keys and API_ADHOC takes a fixed name. API_2 gets no key
        // here, unlike Config.appKey, which gives API_2 the stored API key.
        assertEquals("placeholder-api-key", AppProperties.appKey(context, API));
        assertEquals("placeholder-asset-key", AppProperties.appKey(context, ASSET));
        assertEquals("velrivel_android_adhoc", AppProperties.appKey(context, API_ADHOC));
        assertNull(AppProperties.appKey(context, API_2));
        assertEquals("placeholder-asset-key", AppProperties.assetKey(context));
    }

    @Test
    public void settingsLookupsReadTheirKeys() {
        assertEquals("placeholder-api-key", AppProperties.getValue(context, "api_key"));
        // An unknown key gives null rather than an empty string.
        assertNull(AppProperties.getValue(context, "no_such_key"));
        assertEquals("1", AppProperties.apiVersion(context));
        assertEquals("42", AppProperties.apiBuild(context));
        assertEquals("placeholder-analytics-id", AppProperties.trackerId(context));
        assertEquals("placeholder-firebase-app-id", AppProperties.firebaseAppId(context));
        // useFirebase is false for these settings even though a Firebase app id and key are
        // present.
        assertFalse(AppProperties.useFirebase(context));
        assertEquals("placeholder-firebase-api-key", AppProperties.firebaseApiKey(context));
        assertEquals("placeholder-onesignal-app-id", AppProperties.onesignalAppId(context));
    }

    @Test
    public void splashSettingsReadTheirKeys() {
        assertEquals("splash_background", AppProperties.splashBackground(context));
        assertEquals("splash_logo", AppProperties.splashLogo(context));
        assertEquals("#FF336699", AppProperties.splashColorBackgroundValue(context));
        assertTrue(AppProperties.splashColorBackground(context));
    }

    @Test
    public void storeFlagsReadTheirKeysAndAreFalseWithoutContext() {
        assertTrue(AppProperties.storeSelectorRequired(context));
        assertTrue(AppProperties.hideStoreTitle(context));
        assertTrue(AppProperties.hideCategoriesCount(context));
        // A null context gives false for each flag instead of throwing.
        assertFalse(AppProperties.storeSelectorRequired(null));
        assertFalse(AppProperties.hideStoreTitle(null));
        assertFalse(AppProperties.hideCategoriesCount(null));
    }

    @Test
    public void okhttpCacheIsTenMegabytesInCacheDir() {
        Cache cache = AppProperties.okhttpCache(context);
        assertEquals(context.getCacheDir(), cache.directory());
        // 10 × 1024 × 1024 = 10,485,760 bytes, kept in the context's cache directory.
        assertEquals(10L * 1024 * 1024, cache.maxSize());
    }
}
