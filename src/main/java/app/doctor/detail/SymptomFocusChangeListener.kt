/*
 * Updates the view model's allergiesLiveData list from one text field whenever that field loses
 * focus. The field's index selects the entry, and index equal to the list size marks the trailing
 * blank field that appends.
 */
package app.doctor.detail

import android.view.View
import com.galvara.core.view.CommonEditTextView
import com.galvara.doctor.ui.SymptomGatheringFragment

/** Stores the text of the field at [index] in the view model's list when the field loses focus. */
class SymptomFocusChangeListener(
    val fragment: SymptomGatheringFragment,
    val index: Int
) : android.view.View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (!(hasFocus)) {
            val vModel = fragment.viewModel
            val text = (view as CommonEditTextView).text.toString()

            val liveData = vModel.allergiesLiveData
            val items = liveData.value
            if (items != null) {
                // index must not exceed the list size. The net effect is as follows. At index ==
                // size, non-empty text is appended and empty text changes nothing. Below the size,
                // empty text removes the entry and other text replaces it. For example, [a, b]
                // with index 1 and empty text becomes [a].
                if (index == items.size) {
                    if (text.isNotEmpty()) {
                        items.add(index, text)
                    }
                } else {
                    items.set(index, text)
                }

                val current = liveData.value
                if (current != null && (text.isNotEmpty() || index != current.size)) {
                    if (text.isEmpty()) {
                        current.removeAt(index)
                    } else {
                        current.set(index, text)
                    }
                    // Posting happens only after a change, so leaving the trailing blank field
                    // empty posts nothing.
                    liveData.postValue(current)
                }
            }
        }
    }
}
