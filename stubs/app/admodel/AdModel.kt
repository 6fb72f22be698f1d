// Stand-in for the maker's ad report models.
package app.admodel

class AdPosition(val value: String)

class AdEventType(val code: Int)
