/*
 * Applies observed values to the symptom screen, with actionType setting what value means. The
 * codes cover detail visibility, the attachment grid, removal of one attachment, the
 * character-count subtitle, and the list of symptom text fields. Each branch casts value to the
 * type it expects, so an observer must be registered with the matching code.
 */
package app.doctor.detail

import android.view.View
import app.adapter.AddItem
import app.adapter.ImageItem
import com.galvara.doctor.model.Attachment
import com.galvara.doctor.ui.SymptomGatheringFragment

/** Observers of [SymptomGatheringFragment], selected by [actionType]. */
class SymptomGatheringObserver(
    val actionType: Int,
    val fragment: SymptomGatheringFragment
) : kotlin.Function1<kotlin.Any?, kotlin.Unit> {

    override fun invoke(value: Any?) {
        when (actionType) {
            0 -> fragment.binding.detailContainer.visibility = if (value as Boolean) View.VISIBLE else View.GONE
            1 -> {
                val attachments = value as List<Attachment>
                fragment.adapter.submitList(ArrayList<Any>().apply {
                    // The add tile leads the list only when there are fewer than six attachments.
                    // For example, 5 images give 6 items with the tile first, and 6 images give 6
                    // items without it.
                    if (attachments.size < 6) {
                        add(0, AddItem.ADD_INSTANCE)
                    }
                    addAll(attachments.map { ImageItem(it) })
                })
            }
            2 -> {
                val attachment = value as Attachment
                val vModel = fragment.viewModel
                val attachments = vModel.attachments

                // Posts a new list without the entry whose uuid matches, keeping the others in
                // order. A missing list becomes empty.
                attachments.postValue(
                    attachments.value?.filterNot { it.uuid == attachment.uuid } ?: emptyList()
                )
            }
            3 -> fragment.binding.formSymptom.subtitle =
                fragment.getString(2132018866, (value as String).length.toString())
            else -> {
                val items = value as List<String>?
                val context = fragment.context
                // Nothing is rebuilt while the fragment has no context.
                if (context != null) {
                    fragment.binding.symptomContainer.removeAllViews()
                    // The fields are rebuilt from scratch, one per entry, plus a blank field at
                    // index size, the index at which SymptomFocusChangeListener appends. A null or
                    // empty list yields only the blank field at 0.
                    if (items.isNullOrEmpty()) {
                        fragment.binding.symptomContainer.addView(fragment.createTextField(context, 0))
                    } else {
                        items.forEachIndexed { index, symptom ->
                            fragment.binding.symptomContainer.addView(fragment.createTextField(context, index).also {
                                it.text = symptom
                            })
                        }
                        fragment.binding.symptomContainer.addView(fragment.createTextField(context, items.size))
                    }
                }
            }
        }
    }
}
