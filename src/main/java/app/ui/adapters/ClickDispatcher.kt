/*
 * Routes clicks from list items and views through one listener class. The integer type picks a
 * branch, which casts owner and data to the classes that branch expects and calls the matching
 * callback, usually with one field taken from data. A dispatcher keeps the data given at
 * construction, so the callback receives that value rather than anything read from the clicked
 * view.
 */
package app.ui.adapters

import com.weldalia.elrotra.R

import android.app.AlertDialog
import android.content.Context
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import app.home.DefaultDoctorHandler
import app.payment.channel.PaymentChannelViewHolder
import app.payment.channel.PaymentChannelAddView
import app.payment.channel.PaymentChannelSubItemView
import app.payment.channel.OrderItemView
import app.payment.channel.ManageDeliveryAddressItem
import app.payment.channel.CouponStateEmpty
import app.dialog.ConsultationTypeDialog
import app.doctor.nav.SymptomFragmentHandler
import app.doctor.nav.TermClickListener
import app.ui.views.CouponView2
import app.ui.views.ConsultView
import app.payment3.CheckoutFragmentAction
import app.payment3.PaymentChannelCallback
import app.privilege.PrivilegeBenefitViewHolder
import app.symptom.SymptomEntry
import com.galvara.consultation.model.MessageItemUIModel
import com.galvara.core.model.doctor.AvailableChannels
import com.galvara.core.model.doctor.DefaultDoctorUIItem
import com.galvara.core.model.doctor.DoctorData
import com.galvara.core.model.home.HomeItemUI
import com.galvara.core.model.notification.Notification
import com.galvara.core.model.payment.AddressModel
import com.galvara.core.model.payment.OrderItemUI
import com.galvara.core.model.payment.PaymentChannelItemUIModel
import com.galvara.core.model.payment.PaymentChannelSubItemAddUIModel
import com.galvara.core.model.payment.PaymentChannelSubItemUIModel
import com.galvara.core.model.privilege.promotion.PrivilegeBenefit
import com.galvara.doctor.ui.DoctorDetailFragment
import com.galvara.fit.model.ActivePlanUI
import com.galvara.fit.model.AvailableCoupon
import com.galvara.fit.model.ConsultAuthority
import com.galvara.fit.model.ProgramSubListItemUI
import com.galvara.fit.view.program.ActivePlanView
import com.galvara.payment.view.CouponView
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.material.snackbar.Snackbar
import co.omise.android.ui.OmiseItemViewHolder
import co.omise.android.ui.OmiseListItem
import order.OrderSummary
import order.OrderDetail
import order.OrderStatus
import order.OrderHistory
import order.OrderFooter
import order.UnpaidOrder
import app.ui.widget.HomeItemViewHolder
import app.ui.widget.NotificationViewHolder
import app.payment.channel.PaymentChannelEvent
import app.payment.channel.ManageDeliveryAddressView
import app.payment.channel.PaymentChannelItemView

/** Shared click listener that routes on [type], [owner] and [data]. */
class ClickDispatcher(
    val type: Int,
    val owner: Any,
    val data: Any?,
) : View.OnClickListener {
    /**
     * Each type fixes the classes of owner and data. The constructor accepts Any, so a mismatched
     * pairing throws ClassCastException only when the view is clicked.
     */
    override fun onClick(v: View) {
        // Any type outside 0 to 28 falls to the last branch, which treats data as a place
        // autocomplete prediction and passes its place ID to the owner's callback.
        when (type) {
            // Types 0 to 5 all forward the order reference code and differ only in which holder
            // and order model they expect.
            0 -> (owner as ItemViewHolder).onItemClicked((data as OrderSummary).orderRefCode)
            1 -> (owner as app.ui.adapters.NestedListViewHolder).onItemClicked((data as OrderDetail).orderRefCode)
            2 -> (owner as app.ui.adapters.StatusViewHolder).onItemClicked((data as OrderStatus).orderRefCode)
            3 -> (owner as app.ui.adapters.SummaryViewHolder).onItemClicked((data as OrderHistory).orderRefCode)
            4 -> (owner as app.ui.adapters.DetailViewHolder).onItemClicked((data as OrderFooter).orderRefCode)
            5 -> (owner as app.ui.adapters.ExpandableListViewHolder).onItemClicked((data as UnpaidOrder).orderRefCode)
            // Types 6 and 7 pass the image message's URL to the listener of either the primary or
            // the secondary image holder.
            6 -> (owner as app.chat.ImageMessageViewHolder).clickListener((data as MessageItemUIModel.ImageMessageItem).imageUrl)
            7 -> (owner as app.chat.ImageMessageSecondaryViewHolder).clickListener((data as MessageItemUIModel.ImageMessageItem).imageUrl)
            8 -> (owner as HomeItemViewHolder).onItemClickListener(data as HomeItemUI)
            9 -> (owner as NotificationViewHolder).onItemClickListener((data as Notification).notificationData)
            10 -> {
                val fragment = owner as DoctorDetailFragment
                // The consultation type dialog opens only when the view model reports that no
                // confirmation is needed; otherwise a confirmation is shown, and the lambda passed
                // to it calls onConfirmed.
                if (!fragment.viewModel.needsConfirmation()) {
                    val doctor = data as DoctorData
                    val channels = doctor.availableConsultationTypes
                    val supportedTypes = channels.map { it.type }
                    // The type list has one entry per available consultation type, in the same
                    // order, with duplicates kept, and the fee is converted to Float.
                    val availableChannels = AvailableChannels(
                        supportedTypes,
                        doctor.consultationFee.toFloat(),
                        doctor.consultationDuration
                    )
                    val dialog = ConsultationTypeDialog(
                        payload = availableChannels,
                        listener = { fragment.onConsultationTypeSelected(it) }
                    )
                    // The dialog is shown through a new transaction on the parent fragment manager
                    // under a fixed tag.
                    dialog.show(fragment.parentFragmentManager.beginTransaction(), "ConsultationChannelSelectionDialog")
                } else {
                    fragment.showConfirmation { fragment.onConfirmed() }
                }
            }
            // A null listener makes types 11, 12, 13, 26 and 28 do nothing; type 11 passes both
            // the plan name and the term URL.
            11 -> (owner as ActivePlanView).tccClick?.let { it.invoke((data as ActivePlanUI).planName, (data as ActivePlanUI).termUrl) }
            12 -> (owner as CouponView2).useCouponListener?.invoke((data as AvailableCoupon).payload)
            13 -> (owner as ConsultView).consultListener?.invoke((data as ConsultAuthority).redirectUrl)
            // Types 14, 17, 18 and 23, and the last branch, read the callback from a Continuation2
            // owner and cast it to the function type that branch needs.
            14 -> ((owner as Continuation2).callback as (Any?) -> Unit).invoke((data as ProgramSubListItemUI).programId)
            // Here data must be a Context, not a model. The content view is a TextView with link
            // movement enabled, so anchors in its HTML text can be tapped.
            15 -> {
                val context = data as Context
                val builder = AlertDialog.Builder(context)
                builder.setMessage("null\n")
                val textView = TextView(context)
                textView.movementMethod = LinkMovementMethod.getInstance()
                // Gravity value 1 centres the text horizontally.
                textView.gravity = 1
                textView.text = Html.fromHtml("<a href=null</a>")
                builder.setView(textView)
                // Back presses and outside taps do not close the dialog; only the OK button
                // dismisses it.
                builder.setCancelable(false)
                builder.setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
                builder.create().show()
            }
            16 -> ((owner as PrivilegeBenefitViewHolder).secondaryListener as TermClickListener).invoke(data as PrivilegeBenefit)
            17 -> ((owner as Continuation2).callback as SymptomFragmentHandler).invoke((data as SymptomEntry).symptom)
            18 -> ((owner as Continuation2).callback as DefaultDoctorHandler).invoke(data as DefaultDoctorUIItem)
            // Types 19 and 20 pass owner, data and the clicked view to the static a method of the
            // respective class.
            19 -> OmiseItemViewHolder.a(owner as OmiseItemViewHolder, data as OmiseListItem, v)
            20 -> Snackbar.a(owner as Snackbar, data as View.OnClickListener, v)
            21 -> (owner as PaymentChannelItemView).onItemClick(data as ManageDeliveryAddressItem)
            22 -> {
                val view = owner as CouponView
                // The coupon view is reset to the empty state even when data is null and no action
                // runs.
                view.state = CouponStateEmpty
                (data as CheckoutFragmentAction?)?.invoke()
            }
            23 -> ((owner as Continuation2).callback as PaymentChannelCallback).invoke((data as PaymentChannelEvent).payload)
            24 -> (owner as ManageDeliveryAddressView).onAddressClick(data as AddressModel)
            // The channel type and ID are passed, with null as the third argument.
            25 -> { val vh = owner as PaymentChannelViewHolder; val channel = data as PaymentChannelItemUIModel.SingleChannel; vh.onChannelClick.invoke(channel.channelType, channel.channelId, null) }
            26 -> (owner as PaymentChannelAddView).onAddClick?.invoke((data as PaymentChannelSubItemAddUIModel).paymentChType)
            27 -> {
                // Here the owner is the item model and the data is the view holding the callback
                val paymentChId = (owner as PaymentChannelSubItemUIModel).itemId?.toInt() ?: return
                (data as PaymentChannelSubItemView).onSubItemClick?.invoke(paymentChId)
            }
            // The default user drawable resource is passed along with the image URL.
            28 -> (owner as OrderItemView).onImageClick?.invoke((data as OrderItemUI).imageUrl, R.drawable.ic_user_default)
            else -> ((owner as Continuation2).callback as (String) -> Unit).invoke((data as AutocompletePrediction).placeId)
        }
    }
}
