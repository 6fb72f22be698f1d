// Stand-in for the maker's ad SDK ad models: plain value holders.
package com.hncj.android.ad.repository.model

class FeedBean(private val buttonColor: String? = null, private val buttonBorderColor: String? = null) {
    fun getButtonColor() = buttonColor

    fun getButtonBorderColor() = buttonBorderColor
}

class InsertBean(
    private val buttonColor: String? = null,
    private val buttonBorderColor: String? = null,
    val topUrl: String? = null,
) {
    fun getButtonColor() = buttonColor

    fun getButtonBorderColor() = buttonBorderColor
}

class VideoBean
