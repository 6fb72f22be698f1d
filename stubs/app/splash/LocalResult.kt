// Stand-in for the maker's ad SDK local-ad load results (also read as AdLoadError / AdLoadSuccess).
package app.splash

sealed class LocalResult

class ResultError(val code: Int, val message: String?) : LocalResult()

class ResultSuccess(val value: Any?) : LocalResult()
