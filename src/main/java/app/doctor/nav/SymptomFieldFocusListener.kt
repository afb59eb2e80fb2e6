/*
 * When the allergy field at position loses focus, writes its text into the view model's allergies
 * list and posts the list back. The list is changed in place. Position equal to the list size
 * stands for the trailing blank field, so typing there appends an entry. Clearing an existing row
 * removes it.
 */
package app.doctor.nav

import android.view.View
import com.galvara.core.view.CommonEditTextView
import com.galvara.doctor.ui.SymptomGatheringFragment

class SymptomFieldFocusListener(
    val fragment: SymptomGatheringFragment,
    val position:Int
): View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            val vm = fragment.viewModel
            val newText = (view as CommonEditTextView).text.toString()
            val liveData = vm.allergies
            val current = liveData.value ?: return
            val index = position
            if (index == current.size) {
                // Adding a new allergy
                if (newText.isNotEmpty()) {
                    current.add(index, newText)
                }
            } else {
                // Updating existing allergy
                current[index] = newText
            }

            // This is the same list object as current, so the edits above are already in it. For
            // example, with size 2, index 2 and text "nuts", "nuts" is added and then set again at
            // index 2.
            val currentAllergies = liveData.value ?: return
            // Skips only the case of blank text in the trailing field. With index 2 of a 2-item
            // list and empty text, nothing changes and nothing is posted.
            if (newText.isNotEmpty() || index != currentAllergies.size) {
                if (newText.isEmpty()) {
                    // Clearing an existing row removes it, and later rows shift down by one.
                    currentAllergies.removeAt(index)
                } else {
                    currentAllergies[index] = newText
                }
                liveData.postValue(currentAllergies)
            }
        }
    }

}
