package util

import app.lambda.textNormalizer

/** The index letter of a name, see [textNormalizer]. */
object IndexKeys {
    @JvmStatic
    fun keyOf(name: String): String? = name.textNormalizer()
}
