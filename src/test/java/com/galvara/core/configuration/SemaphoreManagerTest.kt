/*
 * Checks that the manager's flags read from bundled defaults before a sync, take the values served
 * by the backend's database once a sync succeeds, and resolve a flag's strategy against the trait
 * set on the manager. The server fields are built in declaration order, so the server is running
 * and its URL is in the system property before the manager is constructed. JUnit builds a fresh
 * instance for each test, so each test gets its own server and manager, and tearDown undoes both.
 */
package com.galvara.core.configuration

import backend.BackendServer
import com.galvara.core.configuration.model.DefaultTraitConfiguration
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.synced

/** Feature flags: the database's features, their version strategies and the bundled defaults. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SemaphoreManagerTest {

    /**
     * Two served features: f1 defaults to false and has one strategy giving true when platform
     * equals android and app_version is at least 300; f2 is a JSON value with no strategies, whose
     * playStore minimumVersion is 200.
     */
    private val features = """{"database":{"features":[
        {"type":"BOOLEAN","id":"f1","key":"isEnableXmasIcon","version":1,"value":false,"strategies":[
          {"id":"s1","value":true,"attributes":[
            {"type":"STRING","conditional":"EQUALS","fieldName":"platform","values":["android"]},
            {"type":"NUMBER","conditional":"GREATER_EQUALS","fieldName":"app_version","values":[300]}]}]},
        {"type":"JSON","id":"f2","key":"appVersionConfig","version":1,"strategies":null,
         "value":"{\"playStore\":{\"latestVersion\":310,\"minimumVersion\":200},\"appGallery\":{\"latestVersion\":1,\"minimumVersion\":1}}"}]}}"""

    /**
     * The also block runs inside this initializer, so the property holds the server's URL by the
     * time the manager below is built.
     */
    private val server = BackendServer(JsonParser.parseString(features).asJsonObject).start()
        .also { System.setProperty("firebase.database.url", it.url) }
    private val manager = RuntimeEnvironment.getApplication().let {
        SemaphoreManager(it, "https://flags.example", DefaultConfiguration(it.resources))
    }

    @After
    fun tearDown() {
        // The server is stopped before the property is cleared; one test also stops it mid-test,
        // so this second stop must tolerate an already stopped server.
        server.stop()
        System.clearProperty("firebase.database.url")
    }

    /**
     * Returns whether the sync succeeded; the tests assert on it directly.
     */
    private fun sync() = manager.synced()

    @Test
    fun aSyncedFlagFollowsItsVersionStrategyAndAnAbsentOneKeepsItsDefault() {
        // Trait 305.0 would pass the app_version condition, yet before any sync the flag is still
        // false and minimumVersion is 1, both from the bundled defaults.
        manager.setInitialTrait(DefaultTraitConfiguration(305.0))
        assertFalse(manager.isEnableXmasIcon)
        assertEquals(1, manager.appVersionConfiguration().playStore.minimumVersion)

        assertTrue(sync())
        assertTrue(manager.isEnableXmasIcon)
        // After the sync the served JSON value replaces the default, so minimumVersion becomes
        // 200.
        assertEquals(200, manager.appVersionConfiguration().playStore.minimumVersion)
        // isEnableFacebookLogin is not among the served features, so it keeps its bundled default
        // of true.
        assertTrue(manager.isEnableFacebookLogin)

        // Trait 299.0 is below 300, so the strategy no longer matches and the flag reads false
        // without another sync; the strategy is evaluated when the flag is read.
        manager.setInitialTrait(DefaultTraitConfiguration(299.0))
        assertFalse(manager.isEnableXmasIcon)
    }

    @Test
    fun aFailedSyncIsFalseAndKeepsTheFlagsFetchedBefore() {
        manager.setInitialTrait(DefaultTraitConfiguration(305.0))
        assertTrue(sync())
        server.stop()

        // With the server down the sync reports false, and the flag keeps the true value fetched
        // by the first sync.
        assertFalse(sync())
        assertTrue(manager.isEnableXmasIcon)
    }

    @Test
    fun everyBundledDefaultReadsWithoutASync() {
        // No sync happens here, so every read below comes from the bundled defaults; the test
        // fails if any of these accessors throws.
        manager.setInitialTrait(DefaultTraitConfiguration(1.0))
        manager.ratingStrategy()
        manager.minimumChargeStrategy()
        manager.facialVerificationStrategy()
        manager.banner
        manager.shortcutMenus
        manager.searchCategories
        manager.searchFiltersConfiguration
        assertEquals(1, manager.appVersionConfiguration().appGallery.latestVersion)
    }
}
