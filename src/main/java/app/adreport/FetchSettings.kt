/*
 * Fetches settings through the report API, sending an empty parameter map.
 */
package app.adreport

import java.util.HashMap

class FetchSettings(private val repository: ZendaTorAdSource) {
    suspend operator fun invoke() = repository.reportApi.fetchSettings(
        HashMap<String, String>()
    )
}
