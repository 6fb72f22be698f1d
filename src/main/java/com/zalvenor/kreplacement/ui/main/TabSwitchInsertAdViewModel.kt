/*
 * One flag: MainActivity.showTab reads it on each tab switch and clears it before showing the ad.
 */
package com.zalvenor.kreplacement.ui.main

import androidx.lifecycle.ViewModel

/** Set by the tabs after a finished action: the next tab switch on the main screen shows the insert ad. */
class TabSwitchInsertAdViewModel : ViewModel() {
    var shouldShowAd = false
}
