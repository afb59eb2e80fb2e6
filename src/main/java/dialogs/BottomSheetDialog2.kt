package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet that shows one error [message] with an OK button. The button dismisses the sheet and
 * then runs [listener] (with a null argument); with no listener it only dismisses.
 */
class BottomSheetDialog2 : BottomSheetDialogFragment() {

    var message: String? = null
    var listener: ((Any?) -> Any?)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = (24 * resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { text = message })
            addView(Button(context).apply {
                setText(android.R.string.ok)
                setOnClickListener {
                    dismiss()
                    listener?.invoke(null)
                }
            })
        }
    }
}
