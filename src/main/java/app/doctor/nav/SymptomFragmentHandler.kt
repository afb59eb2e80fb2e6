/*
 * Single-argument handler dispatched by kind. Kind 0 turns an attachment list into adapter items.
 * Kind 1 removes one attachment from the view model by uuid. Kind 2 shows the symptom text length
 * in the field's subtitle. Kind 3 rebuilds the allergy input fields. Any other kind shows or hides
 * the loading view. Every kind returns Unit, and each kind casts value to its own expected type,
 * so a wrong type throws ClassCastException.
 */
package app.doctor.nav

import android.view.View
import app.doctor.attachment.AddAttachmentItem
import app.doctor.attachment.AttachmentFileItem
import com.galvara.doctor.model.Attachment
import com.galvara.doctor.ui.SymptomGatheringFragment

class SymptomFragmentHandler(
    val fragment: SymptomGatheringFragment,
    val kind: Int,
): Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when(kind) {
            0 -> {
                val attachments: List<Attachment> = value as List<Attachment>
                val adapter = fragment.attachmentAdapter
                val list: MutableList<Any> = ArrayList()
                // The add tile comes first only while there are fewer than 6 attachments. For
                // example, 5 attachments give 6 items with the add tile in front, and 6
                // attachments give 6 file items with no add tile.
                if (attachments.size < 6) {
                    list.add(0, AddAttachmentItem)
                }
                val list2 = attachments.map { AttachmentFileItem(it) }
                list.addAll(list2)
                adapter.submitList(list)
            }
            1 -> {
                val attachment: Attachment = value as Attachment

                val vm = fragment.viewModel
                // Removes every entry with the same uuid. A null list posts an empty list.
                val filteredAttachments = vm.attachments.value?.filter { it.uuid != attachment.uuid } ?: emptyList()
                vm.attachments.postValue(filteredAttachments)
            }
            2 -> {
                val text: String = value as String
                // Passes the text length as a string argument to the formatted resource, so
                // "headache" yields "8".
                fragment.binding.formSymptom.subtitle = fragment.getString(2132018844, text.length.toString())
            }
            3 -> {
                val allergies: List<String>? = value as List<String>?
                val context = fragment.context
                // Without a context, such as when the fragment is detached, the fields are not
                // rebuilt.
                if (context != null) {
                    val parentContainer = fragment.binding.symptomsContainer
                    // The container is rebuilt from scratch on each call, so old fields and their
                    // views are dropped.
                    parentContainer.removeAllViews()
                    if (!allergies.isNullOrEmpty()) {
                        allergies.forEachIndexed { index, item ->
                            val inputField = fragment.createInputField(context, index)
                            inputField.text = item
                            parentContainer.addView(inputField)
                        }
                        // Adds one extra empty field whose index equals the list size, the
                        // position used for appending a new entry.
                        parentContainer.addView(fragment.createInputField(context, allergies.size))
                    } else {
                        // A null or empty list still shows a single field at index 0.
                        parentContainer.addView(fragment.createInputField(context, 0))
                    }
                }
            }
            else -> fragment.binding.loadingView.visibility = when(value as Boolean){
                // Hiding uses GONE, so the loading view takes no layout space when hidden.
                true -> View.VISIBLE
                else -> View.GONE
            }
        }
        return Unit
    }
}
