/*
 * A four-argument callback whose behavior depends on `kind`. Kinds 0 and 1 treat `target` as the
 * symptom-gathering fragment and, when the third argument is zero or more, set a gray rounded
 * border on the period spinner (kind 0) or the duration spinner (kind 1). Any other kind treats
 * `target` as a SupportSQLiteQuery and passes it and the four arguments to
 * `FrameworkSQLiteDatabase.h`.
 */
package app.doctor.detail

import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.core.content.ContextCompat
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import com.galvara.doctor.R
import com.galvara.doctor.ui.SymptomGatheringFragment

class SymptomGatheringCallback(
    private val target: Any,
    private val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?): Any? = when (kind) {
        0 -> {
            // The casts check argument types only, and a mismatch throws ClassCastException; the
            // second argument may be null.
            arg1 as Int
            arg2 as String?
            arg3 as Int
            arg4 as String
            // A negative third argument leaves the period spinner's background unchanged.
            if (arg3 >= 0) {
                val fragment = target as SymptomGatheringFragment
                fragment.binding.spSymptomPeriod.background = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.bg_rounded_border_gray)
            }
            Unit
        }
        1 -> {
            arg1 as Int
            arg2 as String?
            arg3 as Int
            arg4 as String
            // The duration spinner is restyled only for a third argument of zero or more, as in
            // kind 0.
            if (arg3 >= 0) {
                val fragment = target as SymptomGatheringFragment
                fragment.binding.spSymptomDuration.background = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.bg_rounded_border_gray)
            }
            Unit
        }
        else -> FrameworkSQLiteDatabase.h(
            target as SupportSQLiteQuery,
            arg1 as SQLiteDatabase?,
            arg2 as SQLiteCursorDriver?,
            arg3 as String?,
            arg4 as SQLiteQuery?,
        )
    }
}
