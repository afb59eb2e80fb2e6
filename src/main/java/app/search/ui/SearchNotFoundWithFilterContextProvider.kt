package app.search.ui

import com.galvara.search.ui.SearchNotFoundWithFilterFragment

// Kind 0 supplies the host activity, any other kind the fragment itself
class SearchNotFoundWithFilterContextProvider(
    val fragment: SearchNotFoundWithFilterFragment,
    val kind: Int,
) : () -> Any {
    /**
     * requireActivity throws IllegalStateException when the fragment has no activity.
     */
    override fun invoke(): Any = if (kind != 0) fragment else fragment.requireActivity()
}
