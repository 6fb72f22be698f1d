/*
 * Fetches status through the report API, sending an empty parameter map.
 */
package app.adreport

import java.util.HashMap

class FetchStatus(private val repository: ZendaTorAdSource) {
    suspend operator fun invoke() = repository.reportApi.fetchStatus(
        HashMap<String, String>()
    )
}
