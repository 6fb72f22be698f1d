/*
 * Fetches remote config through the report API, sending an empty parameter map.
 */
package app.adreport

import java.util.HashMap

class FetchConfig(private val repository: ZendaTorAdSource) {
    suspend operator fun invoke() = repository.reportApi.fetchConfig(
        HashMap<String, String>()
    )
}
