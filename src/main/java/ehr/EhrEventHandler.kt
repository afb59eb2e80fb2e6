/*
 * A branch number fixed at construction selects what invoke does, so a single class can serve as
 * the EHR menu's click callback and as the handler for each value the fragment observes. The
 * fragment creates one instance per purpose and passes it either to a FunctionObserver or to the
 * adapter. invoke casts its argument to the type that its branch expects, then acts on the
 * fragment's activity, list, binding, passcode launcher or view model.
 */
package ehr

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.coroutines2.BaseActivity
import com.google.gson.JsonObject
import com.weldalia.elrotra.R
import com.weldalia.elrotra.model.ehr.EhrMenuItemData
import com.weldalia.elrotra.model.ehr.GetPatientEhrMenuResponseModel
import com.weldalia.elrotra.view.ehr.garranor.GarraNorActivity
import com.weldalia.elrotra.view.ehr.labresults.LabResultActivity
import com.weldalia.elrotra.view.passcode.PasscodeActivity

// Handles menu clicks and view model events of the EHR menu screen; idx selects the handler.
class EhrEventHandler(
    private val fragment: EhrMenuFragment,
    private val idx: Int
) : (Any?) -> Any? {
    /**
     * Precondition: arg must have the type that its branch casts to. A value of another type or a
     * null throws before any work is done; for example, branch 2 handed a String fails at the
     * cast.
     */
    override fun invoke(arg: Any?): Any? {
        when (idx) {
            0 -> {
                arg as String
                // Any code not listed here is ignored, so the tap does nothing.
                when (arg) {
                    "EXPLORE_PLAN" -> {
                        // The result code is set before finish so that the activity which started
                        // the host receives RESULT_FIRST_USER + 800.
                        fragment.activity?.setResult(Activity.RESULT_FIRST_USER + 800)
                        fragment.activity?.finish()
                    }
                    "LAB_RESULT" -> {
                        fragment.startActivity(
                            Intent(
                                fragment.context,
                                LabResultActivity::class.java
                            )
                        )
                    }
                    "BODY_ANALYZER" -> {
                        fragment.startActivity(
                            Intent(
                                fragment.context,
                                GarraNorActivity::class.java
                            )
                        )
                    }
                }
            }
            1 -> {
                arg as GetPatientEhrMenuResponseModel
                // A null data list leaves the current rows and the adapter untouched.
                arg.data?.let { data ->
                    fragment.menuItems.clear()
                    (fragment.binding.second as RecyclerView).adapter?.notifyDataSetChanged()
                    // The adapter is notified once after the clear and once after the refill; the
                    // second call covers positions 0 to size - 1, so five new items give the range
                    // (0, 5).
                    fragment.menuItems.addAll(data)
                    (fragment.binding.second as RecyclerView).adapter?.notifyItemRangeChanged(
                        0,
                        fragment.menuItems.size
                    )
                }
            }
            2 -> {
                // true shows the host's loading dialog and false dismisses it; the cast requires
                // the host activity to be a BaseActivity.
                arg as Boolean
                (fragment.activity as BaseActivity).also { baseActivity ->
                    if (arg) baseActivity.loadingDialog?.show()
                    else baseActivity.loadingDialog?.dismiss()
                }
            }
            3 -> {
                arg as String
                // Passcode verification opens on an empty message or on either of the two fixed
                // texts; any other message is ignored.
                if (arg == "AUTHORIZED_FAILED" ||
                    arg == "\u0e01\u0e32\u0e23\u0e22\u0e37\u0e19\u0e22\u0e31\u0e19\u0e15\u0e31\u0e27\u0e15\u0e19\u0e25\u0e49\u0e21\u0e40\u0e2b\u0e25\u0e27" ||
                    arg.isEmpty()
                ) {
                    val intent =
                        Intent(fragment.requireContext(), PasscodeActivity::class.java).apply {
                            putExtra("KEY_PASSCODE_TYPE", "KEY_VERIFY_PASSCODE")
                        }
                    // Going through the fragment's registered launcher makes the result arrive at
                    // the callback that was given at registration.
                    fragment.passcodeLauncher.launch(intent)
                }
            }
            4 -> {
                // Only the type of the value is checked; the dialog always shows the same fixed
                // strings.
                arg as JsonObject
                (fragment.activity as BaseActivity).also { baseActivity ->
                    baseActivity.showCommonDialog(
                        fragment.getString(R.string.elrotra_common_incon),
                        fragment.getString(R.string.elrotra_products_item_not_match_text),
                        fragment.getString(R.string.elrotra_common_btn_okay_text),
                        null
                    )
                }
            }
            5 -> {
                // The received message is not displayed; the dialog always shows the default error
                // text.
                arg as String
                (fragment.activity as BaseActivity).also { baseActivity ->
                    baseActivity.showErrorDialog(
                        fragment.getString(R.string.elrotra_common_text_default_error)
                    )
                }
            }
            else -> {
                // Any branch number above 5 or below 0 submits the string to the view model.
                arg as String
                fragment.viewModel.submit(arg)
            }
        }
        return Unit
    }

    /** A tap on an EHR menu row: opens the screen of the row's menu code (branch 0). */
    fun onMenuClick(item: EhrMenuItemData) {
        // A null menu code becomes an empty string, which matches none of the codes in branch 0.
        EhrEventHandler(fragment, 0).invoke(item.menuCode.orEmpty())
    }

    /** The empty state's button (no records yet): explore the health plans (branch 0, "EXPLORE_PLAN"). */
    fun onEmptyActionClick() {
        // Always uses a new branch-0 handler, whatever this instance's own number is.
        EhrEventHandler(fragment, 0).invoke("EXPLORE_PLAN")
    }
}
