// The pickers' side bar labels and helpers under the names ChangeAppFragment and ChangeContactsFragment use.
package com.zalvenor.kreplacement.ui.change

import app.change.AlphabetIndexFactory
import com.zalvenor.kreplacement.views.SideBarView

val SECTION_LABELS = AlphabetIndexFactory.SECTION_LABELS
val SECTION_LABELS_ALT = AlphabetIndexFactory.SECTION_LABELS_ALT

/** The side bar shows the [labels] the factory builds. */
fun SideBarView.setData(labels: () -> List<String>) = setLetters(labels())
