package consent

import androidx.core.view.children
import com.galvara.legal.model.consent.ConsentDataUIModel
import com.galvara.legal.ui.consent.ConsentsFragment
import com.galvara.legal.view.consent.ConsentState
import com.galvara.legal.view.consent.ConsentView

/**
 * Action 0 renders the list from a List<ConsentDataUIModel>; any other action re-evaluates the
 * submit button.
 */
class ConsentListAction(private val fragment: ConsentsFragment, val action: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val consentDataUIModels = value as List<ConsentDataUIModel>

                // map data to view state
                fragment.binding.consentsLayout.removeAllViews()
                fragment.viewModel.choices.clear()
                // consentsLayout was just cleared, so each emission replaces the rows rather than
                // appending.
                consentDataUIModels.forEach {
                    fragment.binding.consentsLayout.addView(
                        ConsentView(fragment.requireContext()).apply {
                            // Each row gets an action-1 listener, so every choice change rechecks
                            // the button.
                            bindData(it)
                            // listen to any consent change event for restricting action button
                            setOnCheckChangeListener(ConsentListAction(fragment, 1))
                        },
                    )
                }
            }
            else -> {
                (value as? ConsentState)?.let {
                    if (it.state == ConsentView.ConsentChoice.UNSELECTED) fragment.viewModel.choices.remove(it.consentId)
                    else fragment.viewModel.choices[it.consentId] = it.state == ConsentView.ConsentChoice.CONSENT
                }
                // check if every consent is decided
                fragment.binding.consentsLayout.children.map {
                    (it as ConsentView).consentState
                }.find {
                    it.state == ConsentView.ConsentChoice.UNSELECTED // not allow to act if at least one remains undecided
                }?.also {
                    // Disabled while any consent is UNSELECTED; an empty list leaves the button
                    // enabled.
                    fragment.binding.btnSave.setButtonEnabled(false)
                    return
                }

                fragment.binding.btnSave.setButtonEnabled(true)
            }
        }
    }
}
