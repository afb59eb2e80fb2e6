/*
 * Provider chosen by code. Code 0 returns the sheet's host activity, and any other code returns
 * the sheet itself.
 */
package shortcuts

internal class FragmentContextProvider(private val fragment: ShortcutBottomSheet, private val provider: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (provider) {
            0 -> return fragment.requireActivity()
            else -> return fragment
        }
    }
}
