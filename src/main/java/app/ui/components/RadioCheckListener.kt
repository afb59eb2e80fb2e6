/*
 * Reacts to a radio group change for one of two host views, chosen by kind. For the sex kind it
 * resets an INVALID state to NORMAL. Otherwise it hands the TwoRadioButtonView's radio group to
 * that view's selection listener.
 */
package app.ui.components

import android.widget.RadioButton
import android.widget.RadioGroup
import app.core.BindableView
import com.galvara.core.view.FormSexView
import com.galvara.core.view.FormSexView.FormSexState
import com.galvara.legal.view.consent.TwoRadioButtonView

// kind 0 serves a FormSexView, any other kind a TwoRadioButtonView
class RadioCheckListener(
    private val view: BindableView, private val kind: Int
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, optionId: Int) {
        when (kind) {
            SEX -> {
                with(view as FormSexView) {
                    if (state == FormSexState.INVALID) state = FormSexState.NORMAL
                }
            }
            else -> {
                // A change is ignored if the button is not found under the view or is not checked.
                if ((view as TwoRadioButtonView).findViewById<RadioButton>(optionId)?.isChecked == true) {
                    view.checkedChangeListener?.onSelected(view.radioGroup)
                }
            }
        }
    }

    companion object {
        private const val SEX = 0
    }

}
