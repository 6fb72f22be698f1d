package com.zalvenor.kreplacement.ui.transfer

/** The media picker's model, shared with its parent fragment: the TransferViewModel (mediaItems, the media store). */
typealias TransferMediaViewModel = TransferViewModel
