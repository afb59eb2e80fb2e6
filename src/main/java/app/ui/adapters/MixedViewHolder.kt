/*
 * Binds seven kinds of list row through one ViewHolder, chosen by an integer code fixed at
 * construction. Each public constructor pairs a binding type with a code, and bind switches on
 * that code, casting both the data and the stored binding to what that code expects. Code 0 shows
 * a consultation order, 1 a Lottie item, 2 a specialty name, 3 an overflow count, 4 a logo image,
 * 5 a numbered medicine tutorial row, and any other code a privilege image. Data or a binding of
 * the wrong type for the code throws ClassCastException.
 */
package app.ui.adapters

import base.BaseViewHolder
import animation.AnimationItem
import animation.LottieItem
import app.home.adapter.ListItem
import app.home.adapter.LogoItem
import app.home.adapter.OverflowItem
import app.ui.actions.ItemClickListener
import app.ui.binding.ChartListBinding
import app.viewbinding.DoctorViewBinding
import app.viewbinding.LinearMultiViewBinding
import app.viewbinding.LottieLinearBinding
import com.galvara.core.model.consultation.ConsultationType
import com.galvara.core.model.home.Specialty
import com.galvara.core.model.tutorials.MedicineUITutorial
import com.galvara.core.model.tutorials.PrivilegeForTutorials
import com.galvara.core.view.CircleImageView
import dates.DateFormatter
import images.load
import order.ConsultationOrder
import order.OrderBase
import shortcuts.CornerOutlineProvider
import shortcuts.LottieClickListener
import views.gone
import views.visible
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

/**
 * The primary constructor is private, so viewType can only take the codes that the secondary
 * constructors pair with a binding type.
 */
class MixedViewHolder private constructor(
    private val viewType: Int,
    private val binding: ViewBinding
) : BaseViewHolder(binding.root) {
    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    // The extra argument only selects which layout variant the shared binding type stands for.
    constructor(binding: ChartListBinding) : this(2, binding)

    /**
     * This is code 3, the overflow count; the Byte value is ignored and only its type selects this
     * overload.
     */
    constructor(binding: ChartListBinding, variant: Byte) : this(3, binding)

    /**
     * This is code 4, the logo image; the Char value is ignored.
     */
    constructor(binding: ChartListBinding, variant: Char) : this(4, binding)

    /**
     * This is code 6, which bind handles in its else branch; the Int value is ignored.
     */
    constructor(binding: ChartListBinding, variant: Int) : this(6, binding)

    constructor(binding: LinearMultiViewBinding) : this(5, binding)

    constructor(binding: LottieLinearBinding) : this(1, binding)

    constructor(binding: DoctorViewBinding, onItemClicked: ItemClickListener) : this(0, binding)

    /**
     * The branch is picked by viewType, not by the data's runtime type, so the adapter must give
     * each holder data of the matching kind. Only code 5 reads position.
     */
    override fun bind(data: Any, position: Int) {
        when (viewType) {
            0 -> {
                val base = data as OrderBase
                // Orders other than ConsultationOrder leave the row as it was.
                if (base is ConsultationOrder) {
                    val vb = binding as DoctorViewBinding

                    (vb.doctorName as AppCompatTextView).text = base.doctorName
                    (vb.imvDoctorImage as AppCompatImageView).load(base.doctorImageUrl)
                    val title = base.referenceCode
                        .run { context.getString(2132017222, this) }
                    (vb.consultationTitle as AppCompatTextView).text = title
                    // The tint stays on tintIcon after its drawable is replaced further down,
                    // because imageTintList is kept by the view.
                    val tintList =
                        ContextCompat.getColorStateList(vb.root.context, 2131101028)
                    (vb.tintIcon as AppCompatImageView).imageTintList = tintList
                    // Because this when is used as an expression, it must cover every
                    // ConsultationType. Each branch pairs an icon resource with that constant's
                    // type string in upper case.
                    val (iconResId: Int, text: String) = when (base.consultationType) {
                        ConsultationType.CHAT -> 2131231276 to ConsultationType.CHAT
                            .type
                            .uppercase()
                        ConsultationType.VIDEO -> 2131231390 to ConsultationType.VIDEO
                            .type
                            .uppercase()
                        ConsultationType.PHONE -> 2131231522 to ConsultationType.PHONE
                            .type
                            .uppercase()
                    }
                    (vb.typeLabel as TextView).text = text
                    (vb.typeIcon as AppCompatImageView).setImageResource(iconResId)

                    val startDate = base.startTime.run(DateFormatter::formatFullDate)
                    (vb.startTimeLabel as AppCompatTextView).text = startDate
                    val startTime = base.startTime.run(DateFormatter::formatTime)
                    val endTime = base.endTime.run(DateFormatter::formatTime)
                    // Both ends are formatted with formatTime and joined by " - ", so start and
                    // end values of 09:00 and 09:30 give "09:00 - 09:30".
                    val timeRange = "$startTime - $endTime"
                    (vb.timeRangeLabel as AppCompatTextView).text = timeRange

                    // Consultation rows are made non-clickable and any listener set on this view
                    // earlier is dropped.
                    vb.root.isClickable = false
                    vb.root.setOnClickListener(null)
                    (vb.statusLabel as AppCompatTextView).text =
                        context.getString(2132017185)
                    (vb.tintIcon as AppCompatImageView).setImageDrawable(
                        ContextCompat.getDrawable(
                            vb.root.context,
                            2131231334
                        )
                    )
                    val backgroundTintColor = ContextCompat.getColorStateList(
                        vb.root.context,
                        2131099896
                    )
                    vb.cardBackground.backgroundTintList = backgroundTintColor
                }
            }
            1 -> {
                val item = (data as AnimationItem)
                if (item is LottieItem) {
                    val vb = binding as LottieLinearBinding
                    // Clips the first animation view to the outline that CornerOutlineProvider
                    // supplies.
                    vb.firstAnimation.outlineProvider = CornerOutlineProvider(0)
                    vb.firstAnimation.clipToOutline = true
                    item.apply {
                        // When the item has a frame, one animation plays once up to twice that
                        // frame; for example, frame 30 stops at 60. Without a frame, a different
                        // animation loops without end, because repeatCount -1 means infinite in
                        // Lottie.
                        frame?.let {
                            vb.secondAnimation.run {
                                setAnimation(2131951630)
                                setMaxFrame(it * 2)
                                repeatCount = 0
                                c()
                            }
                        } ?: kotlin.run {
                            vb.secondAnimation.run {
                                setAnimation(2131951620)
                                repeatCount = -1
                                c()
                            }
                        }

                    }
                    vb.textView.text = item.text
                    // The listener is built from the item and installed on secondLayout rather
                    // than on the animation view.
                    LottieClickListener(item, 1)
                        .run(vb.secondLayout::setOnClickListener)
                }
            }
            2 -> {
                val item = (data as Specialty)
                // This bare cast smart-casts the private val binding, so ivLogo can be reached
                // without a new variable. Codes 2, 3 and 4 cast ivLogo to different widget types,
                // so each layout variant must hold that type.
                binding as ChartListBinding
                (binding.ivLogo as AppCompatTextView).text = item.name

            }
            3 -> {
                val item = (data as ListItem)
                // Only an OverflowItem is shown, as a plus sign followed by its count; for
                // example, count 3 gives "+3".
                if (item is OverflowItem) {
                    binding as ChartListBinding
                    (binding.ivLogo as TextView).text = "+" + item.count
                }
            }
            4 -> {
                val item = (data as ListItem)
                if (item is LogoItem) {
                    binding as ChartListBinding
                    (binding.ivLogo as CircleImageView).load(item.imageUrl)
                }
            }
            // Rows are numbered from one: position 0 shows "1. " and position 4 shows "5. ".
            5 -> {
                val item = (data as MedicineUITutorial)
                val vb = binding as LinearMultiViewBinding
                (vb.tvIndex as AppCompatTextView).text =
                    StringBuilder().append(position + 1).append(". ").toString()
                (vb.childView5 as AppCompatTextView).text = item.medicineName
                (vb.childText1 as AppCompatTextView).text = item.properties
                (vb.childText2 as AppCompatTextView).text = item.advice
                // Both branches set the same views, so a recycled row keeps nothing from the
                // previous bind.
                if (item.isHidden) {
                    vb.tvIndex.gone()
                    vb.tvPrice.visible()
                    vb.rtBuyYourSelf.visible()
                    vb.tvQualityDetail.visible()
                    vb.imvMedicineImage.visible()
                    vb.lineSeparate.visible()
                } else {
                    vb.tvIndex.visible()
                    vb.tvPrice.gone()
                    vb.rtBuyYourSelf.gone()
                    vb.tvQualityDetail.gone()
                    vb.imvMedicineImage.gone()
                    vb.lineSeparate.gone()
                }

            }
            else -> {
                // This else branch serves code 6 and any other code. The item's image is set as
                // ivLogo's background, not as its content.
                val item = (data as PrivilegeForTutorials)
                val vb = binding as ChartListBinding
                vb.ivLogo.setBackgroundResource(item.image)
            }
        }
    }
}
