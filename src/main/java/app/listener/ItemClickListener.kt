package app.listener

/** A tap on a list row: the row's adapter position and its item. */
typealias ItemClickListener = (position: Any?, item: Any?) -> Unit
