// Stand-in for the maker's ad report API: the in-memory RecordingReportApi keeps each call, nothing reaches a server.
package app.reportapi

interface ReportApi {
    suspend fun fetchConfig(body: Map<String, String>)
    suspend fun fetchSettings(body: Map<String, String>)
    suspend fun fetchStatus(body: Map<String, String>)
    suspend fun fetchStrategy(body: Map<String, String>)
    suspend fun fetchSwitch(body: Map<String, String>)
    suspend fun reportAdEvent(body: Map<String, String>)
    suspend fun reportDeviceInfo(body: Map<String, String>)
    suspend fun reportDeviceInfoWithOaid(body: Map<String, String>)
    suspend fun reportEvent(body: Map<String, String>)
    suspend fun reportTotalCpm(body: Map<String, String>)
}

object RecordingReportApi : ReportApi {
    /** (method name, fields) of every call, oldest first. */
    val calls = mutableListOf<Pair<String, Map<String, String>>>()

    private fun keep(name: String, body: Map<String, String>) {
        calls += name to body.toMap()
    }

    override suspend fun fetchConfig(body: Map<String, String>) = keep("fetchConfig", body)
    override suspend fun fetchSettings(body: Map<String, String>) = keep("fetchSettings", body)
    override suspend fun fetchStatus(body: Map<String, String>) = keep("fetchStatus", body)
    override suspend fun fetchStrategy(body: Map<String, String>) = keep("fetchStrategy", body)
    override suspend fun fetchSwitch(body: Map<String, String>) = keep("fetchSwitch", body)
    override suspend fun reportAdEvent(body: Map<String, String>) = keep("reportAdEvent", body)
    override suspend fun reportDeviceInfo(body: Map<String, String>) = keep("reportDeviceInfo", body)
    override suspend fun reportDeviceInfoWithOaid(body: Map<String, String>) = keep("reportDeviceInfoWithOaid", body)
    override suspend fun reportEvent(body: Map<String, String>) = keep("reportEvent", body)
    override suspend fun reportTotalCpm(body: Map<String, String>) = keep("reportTotalCpm", body)
}
