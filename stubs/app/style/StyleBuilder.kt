// Stand-in for the maker's ad SDK ad-style builder: plain colour holder.
package app.style

class StyleBuilder {
    var buttonColor: Int = 0
    var buttonBorderColor: Int = 0
}
