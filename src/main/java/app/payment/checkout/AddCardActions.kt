/*
 * Bundles four actions for the add-card bottom sheet into one zero-argument function object,
 * chosen by the opcode fixed at construction. Opcode 0 turns the serialized payment channel groups
 * in the fragment's navigation arguments into a channel list and returns it. Opcode 1 starts card
 * token generation on the view model and then marks the card form as submitted, 2 shows the CVV
 * help dialog, and any other value dismisses the sheet. Branches that act only for their side
 * effects return Unit, so every path yields a value.
 */
package app.payment.checkout

import com.galvara.payment.R

import app.coroutines2.BaseViewModel
import app.dialog2.InfoDialog
import app.mapping.PaymentChannelMapper
import com.galvara.core.model.payment.PaymentChannelGroupConverter
import com.galvara.payment.ui.AddCardBottomSheetFragment

class AddCardActions(
    private val fragment: AddCardBottomSheetFragment,
    private val opcode: Int
) : () -> Any {
    override fun invoke(): Any {
        when (opcode) {
            0 -> {
                return PaymentChannelMapper.toChannelList(
                    PaymentChannelGroupConverter.deserialize(fragment.navArgs.value.paymentChannelGroups)
                )
            }

            1 -> {
                val viewModel = fragment.viewModel.value
                val cardInputFields = fragment.binding.cardFillOut.cardInputFields
                BaseViewModel.launchWithMessage(
                    viewModel = viewModel,
                    continuation = GenerateCardTokenContinuation(viewModel, cardInputFields, null)
                )
                fragment.binding.cardFillOut.onCardSubmitted()
                return Unit
            }

            2 -> {
                val image: Int? = R.drawable.cvv_back_example
                val onButtonClick = androidx.room.g(18)
                val tag = "CVVInfoDialog"
                // The tag is logged here and later passed to show, so the dialog can be found
                // under that tag in the fragment manager. requireFragmentManager throws
                // IllegalStateException if the fragment is not attached, so this branch must only
                // run while the sheet is attached.
                fragment.logger.log("displaying displayInfoDialog tag: $tag")
                val title = com.bumptech.glide.f.getHtmlString(fragment.resources, R.string.title_cvv_info)
                val description = com.bumptech.glide.f.getHtmlString(fragment.resources, R.string.description_cvv_info)
                // 448 leaves the last three arguments at their defaults
                io.grpc.stub.p.l(
                    InfoDialog.factory,
                    title,
                    image,
                    description,
                    null,
                    com.bumptech.glide.f.getHtmlString(fragment.resources, R.string.got_it),
                    onButtonClick,
                    false,
                    null,
                    null,
                    448
                ).show(fragment.requireFragmentManager().beginTransaction(), tag)
                return Unit
            }

            else -> {
                return fragment.dismiss()
            }
        }
    }
}
