/*
 * Stops any running Koin before the app's own start, because starting Koin twice in one process
 * throws.
 */
package com.zalvenor.kreplacement

import org.koin.core.context.stopKoin

/** The app as the tests start it: each test starts it anew, so the previous test's Koin is stopped first. */
class TestApp : App() {
    override fun onCreate() {
        stopKoin()
        super.onCreate()
    }
}
