/*
 * Binds one saved payment card row in one of two layouts, chosen by the card's isExpired flag.
 * showState swaps which group is visible, and prepare fills that state's title and icon views.
 * prepare also attaches a click listener that reports the card's cardId: expired cards go through
 * onPrimaryAction and valid ones through onSecondaryAction. Both callbacks are nullable, so when
 * one is absent its click does nothing.
 */
package app.payment.ui

import android.widget.TextView

import android.widget.ImageView

import android.view.View
import androidx.core.content.ContextCompat
import app.binding3.PdfViewerLayoutBinding
import app.core.ItemViewHolder
import image.ImageLoader
import app.payment.managecard.ManagePaymentChannelsCallback
import com.galvara.core.model.Icon
import com.galvara.core.model.IconType
import com.galvara.core.model.payment.ManagePaymentAvailableCardUIModel

class ManageCardViewHolder(
    private val binding: PdfViewerLayoutBinding,
    private val onPrimaryAction: ManagePaymentChannelsCallback?,
    private val onSecondaryAction: ManagePaymentChannelsCallback?
) : ItemViewHolder(binding.root) {

    override fun prepare(data: Any?) {

        // A null item leaves every view as it was; any type other than
        // ManagePaymentAvailableCardUIModel makes the cast throw.
        val type = data as ManagePaymentAvailableCardUIModel?
        type?.let {
            if (it.isExpired) {

                showState(CardState.EXPIRED)

                (binding.sixthView as TextView).text = it.title

                // The icon's subclass has to match its type, for example an Icon.IconUrl for
                // IconType.URL, or the cast throws.
                when (it.icon.type) {
                    IconType.URL -> ImageLoader.load(binding.fourthView as ImageView, (it.icon as Icon.IconUrl).url)
                    IconType.DRAWABLE_RES_ID -> (binding.fourthView as ImageView).setImageDrawable(
                        ContextCompat.getDrawable(
                            this.requireContext(), (it.icon as Icon.IconDrawableResId).drawableResId
                        )
                    )
                }

                binding.firstView.setOnClickListener {
                    onPrimaryAction?.invoke(type.cardId)
                }
            } else {

                showState(CardState.VALID)
                (binding.viewState as TextView).text = it.title

                when (it.icon.type) {
                    IconType.URL -> ImageLoader.load(binding.fifthView as ImageView, (it.icon as Icon.IconUrl).url)
                    IconType.DRAWABLE_RES_ID -> (binding.fifthView as ImageView).setImageDrawable(
                        ContextCompat.getDrawable(this.requireContext(), (it.icon as Icon.IconDrawableResId).drawableResId)
                    )
                }

                binding.rootView.setOnClickListener {
                    onSecondaryAction?.invoke(type.cardId)
                }
            }
        }
    }

    /**
     * Exactly one of secondView and thirdView stays visible, thirdView for EXPIRED and secondView
     * for VALID; GONE makes the hidden one take no space.
     */
    fun showState(state: CardState) {
        when (state) {
            CardState.EXPIRED -> {
                binding.thirdView.visibility = View.VISIBLE
                binding.secondView.visibility = View.GONE
            }
            CardState.VALID -> {
                binding.secondView.visibility = View.VISIBLE
                binding.thirdView.visibility = View.GONE
            }
        }
    }
}
