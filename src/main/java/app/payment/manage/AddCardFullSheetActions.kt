/*
 * Runs one of three no-argument actions for the add-card sheet, chosen by the type given at
 * construction. Type 0 starts card submission on the view model and then submits the form. Type 1
 * shows the CVV info dialog. Any other type pops the back stack. Each branch returns Unit.
 */
package app.payment.manage

import androidx.navigation.fragment.findNavController
import click.ClickHandler
import com.galvara.payment.ui.managePayment.AddCardFullSheetFragment

class AddCardFullSheetActions(
    private val fragment: AddCardFullSheetFragment,
    private val type: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                val viewModel = fragment.viewModel
                val card = fragment.binding.paymentForm.cardInputFields
                // The token coroutine is given the form's card input fields as they are now, and
                // its collector receives the outcome; the form's own submit call comes after the
                // launch.
                viewModel.launchWithEmptyMessage(
                    SubmitCardCoroutine(viewModel, card)
                )
                fragment.binding.paymentForm.submit()
                return Unit
            }
            1 -> {
                fragment.displayInfoDialog(
                    2132017701,
                    2131231315,
                    2132017699,
                    2132017179,
                    ClickHandler(11),
                    "CVVInfoDialog"
                )
                return Unit
            }
            else -> {
                fragment.findNavController().popBackStack()
                return Unit
            }
        }
    }
}
