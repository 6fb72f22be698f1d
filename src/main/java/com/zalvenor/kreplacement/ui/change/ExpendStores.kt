// The stores ChangeViewModel declares as Koin injections and never reads: nothing is bound under these names.
package com.zalvenor.kreplacement.ui.change

/**
 * Each class has no members; instances carry only their type.
 */
class ExpendStore

class ExpendMediaStore

class ExpendThumbnailStore
