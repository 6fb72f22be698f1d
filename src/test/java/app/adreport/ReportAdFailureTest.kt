/*
 * Runs a ReportAdFailure use case once, then checks the last call that RecordingReportApi
 * recorded: the method name paired with the field map. Every value arrives as a string, with oaid
 * empty and customerId "0" in this setup.
 */
package app.adreport

import app.admodel.AdEventType
import app.admodel.AdPosition
import app.reportapi.RecordingReportApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReportAdFailureTest {
    @Test
    fun adFailureIsReportedWithTheFieldsItBuilds() = runBlocking {
        // The trailing () runs the built use case inside runBlocking.
        ReportAdFailure(ZendaTorAdSource.getInstance(), 35, "gdt", AdPosition("splash"), AdEventType(3), "req-1", "40020")()
        val expected = mapOf(
            "oaid" to "", "customerId" to "0", "cpm" to "35", "adNetworkPlatformId" to "gdt",
            "adPosition" to "splash", "eventType" to "3", "requestId" to "req-1", "errorCode" to "40020",
        )
        // The Pair's equality compares the method name and the whole map, so an extra or missing
        // field fails the test.
        assertEquals("reportAdEvent" to expected, RecordingReportApi.calls.last())
    }
}
