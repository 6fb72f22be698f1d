// The app and contact pickers' side bar.
package com.zalvenor.kreplacement.ui.change

import com.zalvenor.kreplacement.views.SideBarView

/** The side bar shows the [labels] the factory builds. */
fun SideBarView.setData(labels: () -> List<String>) = setLetters(labels())
