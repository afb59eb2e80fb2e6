package app.ehr.view

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import com.galvara.foundation.ui.DecodeResultListener
import com.galvara.foundation.ui.InAppQRCodeScanner
import com.weldalia.elrotra.R

/**
 * Picks a body-analyzer reading: the QR code the analyzer shows is scanned, and its text goes to
 * [onValueSelected]. Closing the dialog or the scanner picks nothing.
 */
class PickerDialogFragment : DialogFragment() {

    var onValueSelected: ((String) -> Unit)? = null

    private val scanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val value = result.data?.getStringExtra("extra-scan-result")
        if (result.resultCode == DecodeResultListener.SCAN_RESULT_CODE && !value.isNullOrEmpty()) {
            onValueSelected?.invoke(value)
        }
        dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.ehr_picker_title)
            .setMessage(R.string.ehr_picker_message)
            .setPositiveButton(R.string.ehr_picker_scan, null)
            .setNegativeButton(R.string.action_close) { _, _ -> dismiss() }
            .create()
        // The scan button keeps the dialog open until the scanner answers.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                scanLauncher.launch(Intent(requireContext(), InAppQRCodeScanner::class.java))
            }
        }
        return dialog
    }
}
