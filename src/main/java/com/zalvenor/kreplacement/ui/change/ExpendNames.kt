// The media picker's row listeners under the names ChangeImageExpendAdapter uses.
package com.zalvenor.kreplacement.ui.change

typealias ExpandClickListener = ExpendItemClick
typealias NoOpCallbacks = ExpendItemSelect
typealias TextNumClickListener = ExpendItemTap
typealias CheckedChangeListener = ExpendCheckClick
