/*
 * Handles values delivered to a lab result list fragment, and kind decides how each value is read.
 * A response replaces the list's items, and a Boolean shows or hides the activity's loading
 * dialog. Certain error messages send the user to passcode verification, and a selected item opens
 * in a PDF viewer dialog. Each branch casts the value to its expected type and uses the owner's
 * binding, launcher or activity, so it must run while the fragment is attached.
 */
package app.ui.events

import android.content.Intent
import app.labresult.LabResultListFragment
import app.main.BaseActivity
import com.weldalia.elrotra.model.ehr.GetLabResultListResponseModel
import com.weldalia.elrotra.model.ehr.LabResultItemData
import com.weldalia.elrotra.view.passcode.PasscodeActivity
import app.pdfviewer.PdfViewerFragment

/**
 * Implements Function1 directly, so an instance can be used wherever a one-argument Kotlin
 * function is accepted.
 */
class LabResultCallback(val owner: LabResultListFragment, val kind: Int) :
    Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val getLabResultListResponseModel = value as GetLabResultListResponseModel
                val labResultItems = getLabResultListResponseModel.data
                // If the data list is null, the current items and the adapter stay untouched, so
                // the screen is not cleared.
                if (labResultItems != null) {
                    // With 3 old and 5 new items, the adapter is told 3 removed from 0 after the clear
                    // and then 5 inserted at 0 after the refill.
                    val oldSize = owner.items.size
                    owner.items.clear()
                    // The removal is reported after clear, using the size captured before it, so
                    // the adapter's count matches the list at each notification.
                    owner.binding.recyclerView.getAdapter()?.notifyItemRangeRemoved(
                        0,
                        oldSize
                    )
                    owner.items.addAll(labResultItems)
                    // The adapter is fetched again and may be null. In that case the list still
                    // changes, but no notification is sent.
                    owner.binding.recyclerView.getAdapter()?.notifyItemRangeInserted(
                        0,
                        owner.items.size
                    )
                }
            }
            1 -> {
                val show = value as Boolean
                // The loading dialog is nullable, so when it is absent both show and hide do
                // nothing.
                if (show) {
                    (owner.activity as BaseActivity).loadingDialog?.show()
                }else{
                    (owner.activity as BaseActivity).loadingDialog?.dismiss()
                }
            }
            2 -> {
                val message = value as String
                // Three specific messages each launch PasscodeActivity in verify mode through the
                // owner's result launcher. No other message matches a branch.
                if (message == "AUTHORIZED_FAILED") {
                    val intent = Intent(owner.requireContext(), PasscodeActivity::class.java)
                    intent.putExtra("KEY_PASSCODE_TYPE", "KEY_VERIFY_PASSCODE")
                    owner.passcodeLauncher.launch(intent)
                } else if (message == "การยืนยันตัวตนล้มเหลว"){
                    val intent = Intent(owner.requireContext(), PasscodeActivity::class.java)
                    intent.putExtra("KEY_PASSCODE_TYPE", "KEY_VERIFY_PASSCODE")
                    owner.passcodeLauncher.launch(intent)
                }else if (message == ""){
                    val intent = Intent(owner.requireContext(), PasscodeActivity::class.java)
                    intent.putExtra("KEY_PASSCODE_TYPE", "KEY_VERIFY_PASSCODE")
                    owner.passcodeLauncher.launch(intent)
                }
            }
            else -> {
                val labResultItem = value as LabResultItemData
                val baseActivity = owner.activity as BaseActivity
                // A missing title or missing file URLs fall back to empty values, so the viewer
                // always receives a non-null title and list.
                val labResultTitle = labResultItem.title ?: ""
                val labResultPath = labResultItem.fileUrls ?: arrayListOf()
                val dataListTmp= arrayListOf<Any>()
                val pdf = PdfViewerFragment()
                pdf.title = labResultTitle
                pdf.pdfUrls = labResultPath.toMutableList()
                // Each selection creates a new PdfViewerFragment and shows it with a fixed tag in
                // a fresh transaction on the activity's fragment manager.
                pdf.show(baseActivity.getSupportFragmentManager().beginTransaction(),"FRAGMENT_NAME_PDF_VIEW_COMPONENT")

            }
        }
    }

}
