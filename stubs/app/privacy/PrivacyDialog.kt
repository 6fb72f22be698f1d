// Stand-in for the maker's ad SDK privacy dialog type (only passed to PrivacyCallback).
package app.privacy

import android.app.Dialog
import android.content.Context

open class PrivacyDialog(context: Context) : Dialog(context)
