/*
 * A logo entry keyed by its image URL, whose data-class equality drives ListItemDiff.
 */
package app.home.adapter

data class LogoItem(val imageUrl: String) : ListItem()
