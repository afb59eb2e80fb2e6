/*
 * Returns the fragment's activity on invoke; requireActivity throws when detached, so it never
 * returns null.
 */
package app.ui.actions

import androidx.fragment.app.FragmentActivity

class ActivityProvider(val fragment: DoctorLoadCoroutine, val identity: Int
) : () -> FragmentActivity?{

    override fun invoke(): FragmentActivity? {
        return fragment.requireActivity()
    }
}
