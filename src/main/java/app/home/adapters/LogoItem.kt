/*
 * One logo entry; data-class equality on imageUrl serves LogoItemDiff.
 */
package app.home.adapters

data class LogoItem(
    val imageUrl: String
) : ItemBase()
