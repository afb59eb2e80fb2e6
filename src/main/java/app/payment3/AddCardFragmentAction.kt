/*
 * Zero-argument callback for the add-card sheet, with its behaviour chosen by kind: 0 turns the
 * channel group from the navigation arguments into a channel, 1 starts saving the typed card, 2
 * shows the security-code info dialog, and any other value dismisses the sheet.
 */
package app.payment3

import com.galvara.payment.R

import extensions.AppointmentIntentUtils
import listener.ClickHandler
import com.galvara.core.model.payment.PaymentChannelGroupConverter
import com.galvara.payment.ui.AddCardBottomSheetFragment
import dialog.InfoDialogFragment
import text.getSpannedText

internal class AddCardFragmentAction(private val fragment: AddCardBottomSheetFragment, private val kind: Int) : Function0<Any> {
	override fun invoke(): Any = when (kind) {
		// The stored channel-group value is deserialized first, and the result is then converted
		// into a channel.
		0 -> AppointmentIntentUtils.toChannel(
			PaymentChannelGroupConverter.deserialize((fragment.navArgs.value as QueryOnSubscribe).channelGroup)
		)
		1 -> {
			// The input fields are fetched before reset() runs, and the launched save uses that
			// same reference.
			val viewModel = fragment.viewModel.value as ButtonRecomposer
			val cardInputFields = (fragment.binding.cardInput).cardInputFields
			viewModel.launchWithEmptyMessage { saveCard(viewModel, cardInputFields) }
			(fragment.binding.cardInput).reset()
		}
		2 -> {
			val onClick = ClickHandler(11)
			fragment.logger.log("displaying displayInfoDialog tag: " + "CVVInfoDialog")
			InfoDialogFragment.newInstance(
				getSpannedText(fragment.resources, R.string.title_cvv_info_dialog),
				R.drawable.vec_cvv_info,
				getSpannedText(fragment.resources, R.string.desc_cvv_info_dialog),
				null,
				getSpannedText(fragment.resources, R.string.action_ok),
				onClick
			).show(fragment.requireFragmentManager().beginTransaction(), "CVVInfoDialog")
			Unit
		}
		else -> fragment.dismiss()
	}
}
