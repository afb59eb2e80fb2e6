/*
 * Bundles seven small UI actions behind one function object, so a caller can hand any of them over
 * as a () -> Any? lambda. The constructor captures an action id and two untyped values. invoke
 * casts those values to the types the chosen action expects and runs it. Ids 0 to 6 pick fixed
 * branches, and every other id falls through to the status bar branch. If the id does not match
 * the captured value types, the cast throws ClassCastException when invoke runs, not at
 * construction.
 */
package app.payment.channel

import android.app.Activity
import android.view.View
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import androidx.navigation.NavController
import app.search.ui2.CategoryGroupViewHolder
import com.galvara.payment.view.PhoneNumberView
import com.galvara.search.model.CategorySearchGroupUI
import com.galvara.search.ui.SearchActivity
import com.weldalia.elrotra.model.ehr.GarraNorItemData
import com.weldalia.elrotra.model.ehr.LabResultItemData
import ehr.ui.GarraNorAdapter
import ehr.ui.LabResultAdapter

/**
 * Runs one of several actions, chosen by [id], on the two captured values.
 */
class ActionInvoker(
    private val id: Int,
    private val param1: Any?,
    private val param2: Any?
) : () -> Any? {

    /**
     * Branch 2 returns the extracted String and branch 1 returns the result of its call; the other
     * branches return Unit.
     */
    override fun invoke(): Any? {
        return when (id) {
            0 -> {
                // The text is read when the action runs, not when it was created, so the callback
                // gets what the field holds at that moment.
                val phoneNumber = (param2 as PhoneNumberView).binding.phoneNumberEditText.text.toString()
                @Suppress("UNCHECKED_CAST")
                (param1 as (String) -> Unit).invoke(phoneNumber)
                Unit
            }
            1 -> {
                (param1 as nc.o).a(param2 as CharSequence)
            }
            2 -> {
                // Path part of the URL string, without query and fragment
                val segments = param1 as ArrayList<*>
                // Stays empty when the list has no entries or no slash follows the prefix, so
                // callers get an empty string rather than null.
                var fallback = ""
                if (segments.isNotEmpty()) {
                    val rawUrl = param2 as oa.F_2
                    val prefix = "${rawUrl.h.a}://"
                    val pathStartIndex = rawUrl.f.indexOf('/', prefix.length)
                    if (pathStartIndex != -1) {
                        // The path ends at whichever of ? or # comes first. In the example that is
                        // ? at 16, which gives "/a/b". With neither present, the rest of the
                        // string is taken.
                        val endIndex = rawUrl.f.indexOfAny(charArrayOf('?', '#'), pathStartIndex)
                        fallback = if (endIndex == -1) {
                            rawUrl.f.substring(pathStartIndex)
                        } else {
                            rawUrl.f.substring(pathStartIndex, endIndex)
                        }
                    }
                }
                fallback
            }
            3 -> {
                val searchActivity = param1 as SearchActivity
                // Clears the keyword in every place it is held, in order: the stored keyword, the
                // observable keyword, the result, then the input view, so no stale text or result
                // stays on screen.
                searchActivity.hideKeyboard()
                val viewModel = searchActivity.viewModel
                viewModel.currentKeyword = ""
                viewModel.keyword.value = ""
                viewModel.searchResult.value = null
                val searchInputView = searchActivity.binding.searchInputView
                searchInputView.setKeyword("")
                searchInputView.clearFocus()
                // Navigation only happens once focus has actually left the input. The destination
                // check stops the same destination from being pushed on top of itself.
                if (!searchActivity.binding.searchInputView.hasFocus()) {
                    val navController = param2 as NavController
                    val currentDestination = navController.currentDestination
                    if (currentDestination == null || currentDestination.id != 2131363428) {
                        navController.navigate(2131363428)
                    }
                }
                Unit
            }
            4 -> {
                (param1 as CategoryGroupViewHolder).moreClickListener.invoke(param2 as CategorySearchGroupUI)
                Unit
            }
            5 -> {
                (param1 as GarraNorAdapter).listener?.invoke(param2 as GarraNorItemData)
                Unit
            }
            6 -> {
                (param1 as LabResultAdapter).listener?.invoke(param2 as LabResultItemData)
                Unit
            }
            else -> {
                // Any id outside 0..6 lands here. The view's context must be an Activity, or the
                // cast throws.
                val view = param1 as View
                val window = (view.context as Activity).window
                window.statusBarColor = (param2 as ColorScheme).primary.toArgb()
                val controller = WindowCompat.getInsetsController(window, view)
                // A light status bar appearance asks for dark status bar icons, so they stay
                // readable over the primary color.
                controller.isAppearanceLightStatusBars = true
                Unit
            }
        }
    }
}
