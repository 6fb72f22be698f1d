/*
 * Fetches the switch through the report API, sending an empty parameter map.
 */
package app.adreport

import java.util.HashMap

class FetchSwitch(private val repository: ZendaTorAdSource) {
    suspend operator fun invoke() = repository.reportApi.fetchSwitch(
        HashMap<String, String>()
    )
}
