/*
 * Routes values from the EHR profile screen to one of ten behaviours, chosen by the constructor's
 * caseIndex. Cases 0 to 8 each cast the value to the type they expect, and any other index treats
 * the value as an error message. The results update the fragment's item lists, start other
 * screens, toggle the host's loading dialog or show dialogs, so the fragment's activity must be a
 * BaseActivity for those cases. The click methods build a fresh callback with a fixed index, so
 * they act the same whatever index this instance holds.
 */
package app.ehr.view

import app.main.BaseActivity
import android.content.Intent
import com.google.gson.JsonObject
import ehr.GarraNorListItem
import ehr.EhrListItem
import ehr.LabResultListItem
import com.weldalia.elrotra.R
import com.weldalia.elrotra.model.ehr.GetGarraNorListResponseModel
import com.weldalia.elrotra.model.ehr.GetLabResultListResponseModel
import com.weldalia.elrotra.model.ehr.GetPatientEhrMenuResponseModel
import com.weldalia.elrotra.view.ehr.garranor.GarraNorActivity
import com.weldalia.elrotra.view.ehr.labresults.LabResultActivity
import com.weldalia.elrotra.view.passcode.PasscodeActivity

// Handles the fragment's callbacks; caseIndex selects which one.
class EhrFragmentCallback(private val fragment: EhrProfileFragment, private val caseIndex: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                // The value must be a String; any other type, or null, ends in a
                // ClassCastException.
                fragment.profileViewModel.onValueReceived(value as String)
            }
            1 -> {
                // Item types other than the two handled below are ignored.
                when (val item = value as EhrListItem) {
                    is GarraNorListItem -> {
                        fragment.startActivity(
                            Intent(fragment.context, GarraNorActivity::class.java)
                                .putExtra("garraNorId", item.data.id),
                        )
                    }
                    is LabResultListItem -> {
                        val activity = fragment.activity as BaseActivity
                        val labResult = item.data
                        // A null title is passed on as an empty string.
                        activity.showPdfViewer(labResult.title ?: "", labResult.resolvedFileUrls())
                    }
                }
            }
            2 -> {
                val deepLink = value as String
                // Unknown codes do nothing, and so does the empty code that onClickMenuItem sends
                // when a menu code is missing.
                when (deepLink) {
                    "EXPLORE_PLAN" -> {
                        // Result code read by the host activity
                        fragment.activity?.setResult(801)
                        fragment.activity?.finish()
                    }
                    "BODY_ANALYZER" -> {
                        fragment.startActivity(Intent(fragment.context, GarraNorActivity::class.java))
                    }
                    "LAB_RESULT" -> {
                        fragment.startActivity(Intent(fragment.context, LabResultActivity::class.java))
                    }
                    else -> Unit
                }
            }
            3 -> {
                value as GetPatientEhrMenuResponseModel
                // A null data list leaves the current menu items and the adapter untouched.
                value.data?.let { data ->
                    fragment.items.clear()
                    fragment.binding.recyclerView.adapter?.notifyDataSetChanged()
                    fragment.items.addAll(data)
                    fragment.binding.recyclerView.adapter?.notifyItemRangeChanged(0, fragment.items.size)
                }
            }
            4 -> {
                value as GetGarraNorListResponseModel
                fragment.garraNorItems.clear()
                // A null list leaves garraNorItems empty before updateItems runs.
                fragment.garraNorItems.addAll(value.data ?: listOf())
                fragment.updateItems()
            }
            5 -> {
                value as GetLabResultListResponseModel
                fragment.labResultItems.clear()
                fragment.labResultItems.addAll(value.data ?: listOf())
                fragment.updateItems()
            }
            6 -> {
                // True shows the host activity's loading dialog and false dismisses it; when no
                // dialog is set, neither does anything.
                if (value as Boolean) {
                    (fragment.activity as BaseActivity).loadingDialog?.show()
                } else {
                    (fragment.activity as BaseActivity).loadingDialog?.dismiss()
                }
            }
            7 -> {
                val message = value as String
                // Only these two messages or an empty one open passcode verification through
                // passcodeLauncher; any other message is dropped without feedback.
                if (message == "AUTHORIZED_FAILED" || message == "การยืนยันตัวตนล้มเหลว" || message.isEmpty()) {
                    val intent = Intent(fragment.requireContext(), PasscodeActivity::class.java)
                    intent.putExtra("KEY_PASSCODE_TYPE", "KEY_VERIFY_PASSCODE")
                    fragment.passcodeLauncher.launch(intent)
                }
            }
            8 -> {
                // The cast only checks the type; the object's content is not read.
                value as JsonObject
                (fragment.activity as BaseActivity).showInputDialog(
                    fragment.getString(R.string.ehr_dialog_title_add_body_analyzer_success),
                    fragment.getString(R.string.ehr_dialog_message_add_body_analyzer_success),
                    fragment.getString(R.string.action_close),
                    null,
                )
                // Without the flag the dialog is still shown, but the page is not reloaded.
                if (fragment.configLazy.value.isEnableNewDoctorApp) {
                    fragment.profileViewModel.reload()
                }
            }
            else -> {
                (fragment.activity as BaseActivity).showErrorDialog(
                    if ((value as String).isBlank()) {
                        // Example: a value of "  " is blank, so the generic unknown-error text is
                        // shown instead.
                        fragment.getString(R.string.ehr_dialog_message_unknown_error)
                    } else {
                        value
                    },
                )
            }
        }
    }

    /** A tap on the empty menu's row: loads the page again. */
    fun onClickRefreshButton() {
        fragment.profileViewModel.reload()
    }

    /** A tap on a record row: opens its body-analyzer record or lab-result files (case 1). */
    fun onClickListItem(item: EhrListItem) {
        // Uses a new instance with index 1, so the item is handled as a record row even when this
        // callback was built with another index.
        EhrFragmentCallback(fragment, 1).invoke(item)
    }

    /** A tap on an EHR menu row: opens the screen of the row's menu code (case 2). */
    fun onClickMenuItem(item: com.weldalia.elrotra.model.ehr.EhrMenuItemData) {
        EhrFragmentCallback(fragment, 2).invoke(item.menuCode.orEmpty())
    }
}
