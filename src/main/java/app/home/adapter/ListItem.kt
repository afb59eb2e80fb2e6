package app.home.adapter

/** A row of the logo list: a logo, or the overflow entry counting the logos not shown. */
sealed class ListItem

/** Stands for the count logos left out after the first four. */
data class OverflowItem(val count: Int) : ListItem()
