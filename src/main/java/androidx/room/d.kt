package androidx.room

import androidx.sqlite.SQLiteConnection

// Dispatches to one of two merged lambda bodies selected by [a].
class d_2(
    val b: () -> Any?,
    val a: Int
) : (Any) -> Any? {
    override fun invoke(it: Any): Any? = when (a) {
        // Case 0 needs a SQLiteConnection argument; any other type throws ClassCastException.
        0 -> RoomDatabase.a(b, it as SQLiteConnection)
        else -> b()
    }
}
