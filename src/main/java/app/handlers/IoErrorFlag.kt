/*
 * Holds one mutable flag; @JvmField makes hasErrors a public Java field with no getter or setter.
 */
package app.handlers

/**
 * ActionDispatcher kind 0's target: a write whose IO errors are noted, not thrown (kind 0 sets [hasErrors] when an
 * IOException, or none, is reported). The flag of OkHttp's disk cache that the kind copies is private to OkHttp.
 */
class IoErrorFlag {
    @JvmField
    var hasErrors = false
}
