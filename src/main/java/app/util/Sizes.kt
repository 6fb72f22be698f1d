// The app's size text under the name the recovered code imports as app.util.formatFileSize (com.bumptech.glide.e_2.w).
package app.util

import com.bumptech.glide.e_2

fun formatFileSize(bytes: Long): String = e_2.w(bytes)
