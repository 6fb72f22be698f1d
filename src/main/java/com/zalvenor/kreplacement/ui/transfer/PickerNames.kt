package com.zalvenor.kreplacement.ui.transfer

/** The media picker's model, shared with its parent fragment: the TransferViewModel (mediaItems, the media store). */
typealias TransferMediaViewModel = TransferViewModel

/** A section title's letter, under the name the app picker's side bar compares it by. */
val applist.TitleListItem.label: String get() = letter
