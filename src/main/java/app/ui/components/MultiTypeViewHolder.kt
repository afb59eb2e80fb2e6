/*
 * Binds several list item layouts through one view holder type. Each constructor takes a
 * particular binding class, plus a marker whose type only picks the overload for the
 * circular-image binding, and fixes a numeric view type. onBind switches on that number and casts
 * both the data and the stored binding without checking, so the constructor used and the data
 * passed must agree or a ClassCastException is thrown. Types 0 to 4 fill small text or image cells
 * and a tutorial medicine row. The remaining type renders a consultation summary card with a
 * channel label and icon, date, time range and a fixed status style.
 */
package app.ui.components

import com.weldalia.elrotra.R

import activity.detail.ui.ActivityDetailListObserver
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.activity.ui.ConsultationSummarizingUiModel
import app.activity.ui.ListItem
import app.binding.generic.CircularImageItemBinding
import app.binding.tutorial.ChipLayoutBinding
import app.binding3.OtpLayoutBinding
import app.core.ItemViewHolder
import util.DateFormatUtil
import app.home.adapters.ItemBase
import app.home.adapters.LogoItem
import app.home.adapters.MoreItem
import app.hide
import app.show
import com.mikhaellopez.circularimageview.CircularImageView
import com.galvara.core.model.consultation.ConsultationType
import com.galvara.core.model.home.Specialty
import com.galvara.core.model.tutorials.MedicineUITutorial
import com.galvara.core.model.tutorials.PrivilegeForTutorials
import com.galvara.core.view.CircleImageView
import image.ImageLoader
import java.util.Locale

class MultiTypeViewHolder : ItemViewHolder {
    /**
     * Stored as the base ViewBinding; each onBind branch casts it back to the class its
     * constructor received.
     */
    val binding: ViewBinding
    /**
     * The numbers do not follow constructor order: the Char marker gives 2, the Int marker 4, and
     * the chip layout 3.
     */
    val viewType: Int

    companion object {
        /**
         * Equals the view type set by the single-argument CircularImageItemBinding constructor.
         */
        const val defaultType = 0
    }

    /**
     * Types 0 and 1 require the binding's root to be a FrameLayout, while types 2 and 4 require a
     * RelativeLayout from the same binding class, so the inflated layout must match the overload
     * chosen.
     */
    constructor(binding: CircularImageItemBinding) : super(binding.rootView as FrameLayout) {
        this.binding = binding
        viewType = 0
    }

    // The extra parameter only selects the overload for this view type.
    constructor(binding: CircularImageItemBinding, marker: Byte) : super(binding.rootView as FrameLayout) {
        this.binding = binding
        viewType = 1
    }

    constructor(binding: CircularImageItemBinding, marker: Char) : super(binding.rootView as RelativeLayout) {
        this.binding = binding
        viewType = 2
    }

    /**
     * An Int marker yields type 4, whatever its value.
     */
    constructor(binding: CircularImageItemBinding, marker: Int) : super(binding.rootView as RelativeLayout) {
        this.binding = binding
        viewType = 4
    }

    constructor(binding: ChipLayoutBinding) : super(binding.rootView as ConstraintLayout) {
        this.binding = binding
        viewType = 3
    }

    /**
     * Type 5 is handled by onBind's else branch, which also catches any number not matched above.
     */
    constructor(binding: OtpLayoutBinding, onItemClicked: ActivityDetailListObserver) : super(
            binding.rootView as ConstraintLayout,
    ) {
        this.binding = binding
        viewType = 5
    }

    override fun onBind(
            data: Any?,
            position: Int,
    ) {
        when (viewType) {
            0 -> {
                val item = data as ItemBase
                // Only MoreItem is drawn, for example itemsLeft 3 shows "+3"; any other ItemBase
                // leaves the text from the holder's previous bind.
                when (item) {
                    is MoreItem -> {
                        ((this.binding as CircularImageItemBinding).content as TextView).text = ("+" + item.itemsLeft)
                    }
                }
            }

            1 -> {
                val item = data as ItemBase
                // Likewise only a LogoItem has its image URL loaded; other items leave the image
                // unchanged.
                when (item) {
                    is LogoItem -> {
                        val ivLogo = (this.binding as CircularImageItemBinding).content as CircleImageView
                        ImageLoader.loadImage(ivLogo, item.imageUrl)
                    }
                }
            }

            2 -> {
                val item = data as Specialty
                ((this.binding as CircularImageItemBinding).content as AppCompatTextView).text = item.name
            }

            3 -> {
                // position is zero-based, so the first row's index reads "1. ".
                val item = data as MedicineUITutorial
                val binding = this.binding as ChipLayoutBinding
                (binding.ninthView as AppCompatTextView).text = ("${position + 1}. ")
                (binding.secondView as AppCompatTextView).text = item.medicineName
                (binding.sixthView as AppCompatTextView).text = item.properties
                (binding.thirdImageView as AppCompatTextView).text = item.advice
                val hidden = item.isHidden;
                val imvMedicineImage = binding.fifthView as AppCompatImageView
                val tvIndex = binding.ninthView as AppCompatTextView
                // isHidden true hides the index and shows the image and four other views; false
                // does the reverse, so only one of the two groups is visible at a time.
                if (hidden) {
                    tvIndex.hide()
                    binding.fourthView.show()
                    binding.eighthView.show()
                    binding.imageView.show()
                    imvMedicineImage.show()
                    binding.seventhView.show()
                } else {
                    tvIndex.show()
                    binding.fourthView.hide()
                    binding.eighthView.hide()
                    binding.imageView.hide()
                    imvMedicineImage.hide()
                    binding.seventhView.hide()
                }
            }

            // tutorials.image is used directly as a resource id for the background.
            4 -> {
                val tutorials = data as PrivilegeForTutorials
                ((this.binding as CircularImageItemBinding).content as CircularImageView).setBackgroundResource(tutorials.image)
            }

            else -> {
                val item = data as ListItem
                // Only ConsultationSummarizingUiModel is drawn; other ListItem subclasses leave
                // the views untouched.
                when (item) {
                    is ConsultationSummarizingUiModel -> {
                        val bindingItem = this.binding as OtpLayoutBinding
                        (bindingItem.fifthOtpField as AppCompatTextView).text = item.doctorName

                        ImageLoader.loadImage(bindingItem.firstTextView as AppCompatImageView, item.doctorImageUrl)

                        val guidelineText =
                                requireContext().getString(R.string.merchant_fee, item.bookingId)

                        (bindingItem.thirdTextView as AppCompatTextView).text = guidelineText

                        val rootView = bindingItem.rootView as ConstraintLayout

                        val tintList =
                                ContextCompat.getColorStateList(rootView.context, R.color.core_button_text_enabled)
                        val linkButtonView = bindingItem.linkButtonView as AppCompatImageView
                        // imageTintList stays on the view, so it also tints the envelope drawable
                        // set further down.
                        linkButtonView.imageTintList = tintList

                        /** Setup item's action depending on the Type  */
                        val type = item.consultationChannel
                        // Each known channel shows its type string uppercased with Locale.ROOT, so
                        // the label does not change with the device language, and sets a matching
                        // icon; any other channel value keeps the label and icon from the previous
                        // bind.
                        when (type) {
                            ConsultationType.VIDEO -> {
                                (bindingItem.thirdOtpField as AppCompatTextView).text =
                                        (type
                                                .type
                                                .uppercase(
                                                        Locale.ROOT,
                                                ))
                                (bindingItem.firstOtpField as AppCompatImageView).setImageResource(R.drawable.ic_tele_ava)
                            }

                            ConsultationType.VOICE -> {
                                (bindingItem.thirdOtpField as AppCompatTextView).text =
                                        (type
                                                .type
                                                .uppercase(
                                                        Locale.ROOT,
                                                ))
                                (bindingItem.firstOtpField as AppCompatImageView).setImageResource(R.drawable.ic_phone_tele)
                            }

                            ConsultationType.CHAT -> {
                                (bindingItem.thirdOtpField as AppCompatTextView).text =
                                        (type
                                                .type
                                                .uppercase(
                                                        Locale.ROOT,
                                                ))
                                (bindingItem.firstOtpField as AppCompatImageView).setImageResource(R.drawable.ic_tele_chat)
                            }
                        }

                        val startTime = item.consultationStartTime

                        // The date comes from the start time only; the range below formats start
                        // and end separately and joins them with " - ".
                        val dateText = DateFormatUtil.formatDate(startTime)
                        (bindingItem.fourthOtpField as AppCompatTextView).text = dateText

                        val timeRange = DateFormatUtil.formatTime(startTime) + " - " + DateFormatUtil.formatTime(
                                item.consultationEndTime,
                        )
                        (bindingItem.sixthOtpField as AppCompatTextView).text = timeRange

                        // Clicks are turned off and any listener left from an earlier bind is
                        // removed.
                        rootView.isClickable = false
                        rootView.setOnClickListener(null)
                        // The status label, envelope icon and red background tint are the same for
                        // every consultation item; no field of the item changes them.
                        val uncompletedVerificationStateLabel =
                                requireContext().getString(R.string.sending_paid)

                        (bindingItem.secondOtpField as AppCompatTextView).text =
                                uncompletedVerificationStateLabel
                        linkButtonView.setImageDrawable(
                                ContextCompat.getDrawable(
                                        rootView.context,
                                        R.drawable.ic_envelope_plain,
                                ),
                        )
                        val backgroundColorStateList =
                                ContextCompat.getColorStateList(rootView.context, R.color.red_ef5763)
                        (bindingItem.secondTextView as LinearLayoutCompat).setBackgroundTintList(
                                backgroundColorStateList,
                        )
                    }
                }
            }
        }
    }
}
