/*
 * Fetches strategy through the report API, sending an empty parameter map.
 */
package app.adreport

import java.util.HashMap

class FetchStrategy(private val repository: ZendaTorAdSource) {
    suspend operator fun invoke() = repository.reportApi.fetchStrategy(
        HashMap<String, String>()
    )
}
