/*
 * Dispatches one view click to one of many item callbacks, picked by the integer kind given at
 * construction. The target is usually the view or holder that owns the callback, and arg is the
 * data item passed to it. Both are stored untyped and cast inside onClick, so a kind paired with
 * objects of other types throws ClassCastException on the first click. Kind 0 is the exception:
 * arg must be a Context, from which a modal dialog is built. Several kinds share identical code:
 * 15 to 18 are the same, and so are 23 to 28 along with every unlisted value.
 */
package app.dialogs

import app.payment.checkout.CheckOutAction

import app.payment.ui.AddressViewHolder
import app.payment.ui.ClickableItemHolder
import app.payment.ui.Contact
import app.payment.ui.ContactViewHolder
import app.payment.ui.CouponStateEmpty
import app.payment.ui.OrderImageItemView
import app.payment.ui.PaymentChannelAddView
import app.payment.ui.PaymentChannelSubItemView
import app.payment.ui.PaymentChannelViewHolder
import app.payment.ui.SelectableItem

import app.ui.header.HeaderActions
import app.payment.ui.HeaderViewHolder

import app.ui.components.OrderItemRowView
import app.ui.components.PharmaItemView
import app.ui.components.PrescriptionItemView

import android.app.AlertDialog
import android.content.Context
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.galvara.core.model.common.BannerItemUI
import com.galvara.core.model.doctor.DefaultDoctorUIItem
import com.galvara.core.model.notification.ReminderUI
import com.galvara.core.model.order.OrderItemUIModel
import com.galvara.core.model.order.PharmaOrderItemUIModel
import com.galvara.core.model.payment.AddressModel
import com.galvara.core.model.payment.OrderItemUI
import com.galvara.core.model.payment.PaymentChannelItemUIModel
import com.galvara.core.model.payment.PaymentChannelSubItemAddUIModel
import com.galvara.core.model.payment.PaymentChannelSubItemUIModel
import com.galvara.core.model.prescription.PrescriptionItemUIModel
import com.galvara.core.model.privilege.user.UserPrivilegeUIModel
import com.galvara.core.model.view.SearchSuggestionItemUI
import com.galvara.core.view.reminder.ReminderToastView
import com.galvara.payment.view.CouponView

import app.privilege.ui.UserPrivilegeViewHolder
import app.ui.viewholder.MultiViewHolder
import ui.privilege.PrivilegeIconUIModel

/** Click listener that performs one of several item actions, selected by [kind]. */
public class ActionClickListener(val kind: Int, public val target: Any?, public val arg: Any?) : View.OnClickListener {
    /**
     * Each branch ends in its own return, so exactly one action runs per click. The view argument
     * is never read.
     */
    public override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // In this branch arg must be a Context and target is not used.
                // setCancelable(false) stops back presses and outside taps from dismissing the
                // dialog, so it closes through its OK button, which is wired to
                // ValidatorDialogClickListener with kind 0.
                val context = arg as Context
                val listener = AlertDialog.Builder(context)
                listener.setMessage("null\n")
                val textView = TextView(context)
                // LinkMovementMethod makes links in the HTML-parsed text respond to taps; without
                // it the text would show but not react.
                textView.setMovementMethod(LinkMovementMethod.getInstance())
                textView.setGravity(1)
                textView.setText(Html.fromHtml("<a href=null</a>"))
                listener.setView(textView)
                listener.setCancelable(false)
                listener.setPositiveButton("OK", ValidatorDialogClickListener(0))
                listener.create().show()
                return
            }
            1 -> {
                val contactViewHolder = target as ContactViewHolder
                contactViewHolder.onContactClick.invoke(arg as Contact)
                return
            }
            2 -> {
                val couponView = target as CouponView
                // The coupon view is reset to CouponStateEmpty before the action runs. The view is
                // therefore cleared even when arg is null and nothing else happens.
                couponView.setState(CouponStateEmpty)
                val action = arg as CheckOutAction?
                action?.invoke()
                return
            }
            3 -> {
                // The cast to a function type is unchecked at runtime, so any function stored in
                // onItemClick passes it. A mismatch only fails once the lambda receives the String
                // value of the SelectableItem. The same holds for every other onItemClick cast in
                // this method.
                val checkoutActionList = (target as ClickableItemHolder).onItemClick as (String) -> Unit
                checkoutActionList.invoke((arg as SelectableItem).value)
                return
            }
            4 -> {
                val addressViewHolder = target as AddressViewHolder
                addressViewHolder.onAddressClick.invoke(arg as AddressModel)
                return
            }
            5 -> {
                val paymentChannelViewHolder = target as PaymentChannelViewHolder
                // Only channelType and channelId are forwarded. The third parameter of
                // onChannelSelected is always null for this kind.
                val singleChannel = arg as PaymentChannelItemUIModel.SingleChannel
                val channelType = singleChannel.channelType
                val channelId = singleChannel.channelId
                paymentChannelViewHolder.onChannelSelected.invoke(channelType, channelId, null)
                return
            }
            6 -> {
                // onAddClick is nullable. With no listener set, the click is ignored and arg is
                // never cast.
                val paymentChannelAddView = (target as PaymentChannelAddView).onAddClick
                if (paymentChannelAddView != null) {
                    paymentChannelAddView.invoke((arg as PaymentChannelSubItemAddUIModel).paymentChType)
                }
                return
            }
            7 -> {
                // In this branch the roles flip: target is the data model and arg is the view. A
                // null itemId or a null onItemSelected makes the click do nothing; otherwise
                // itemId is converted with toInt before the callback gets it.
                val id = (target as PaymentChannelSubItemUIModel).itemId
                if (id != null) {
                    val intValue = id.toInt()
                    val callback = (arg as PaymentChannelSubItemView).onItemSelected
                    if (callback != null) {
                        callback.invoke(intValue)
                    }
                }
                return
            }
            8 -> {
                val callback = (target as OrderImageItemView).onImageClick
                if (callback != null) {
                    // The image URL is passed to the callback together with a fixed integer as the
                    // second argument.
                    callback.invoke((arg as OrderItemUI).imageUrl, 2131231400)
                }
                return
            }
            9 -> {
                val callback = (target as ClickableItemHolder).onItemClick as (String) -> Unit
                // Only the placeId of the Places AutocompletePrediction is forwarded, not the
                // prediction itself.
                val str = (arg as AutocompletePrediction).placeId
                callback.invoke(str)
                return
            }
            10 -> {
                val headerViewHolder = target as HeaderViewHolder
                val actions = arg as HeaderActions
                // headerId is read from the holder, while the callback comes from arg. When
                // headerId is null nothing fires; otherwise it is widened with toLong before
                // onHeaderClick.
                val headerId = headerViewHolder.headerId
                if (headerId != null) {
                    actions.onHeaderClick.invoke(headerId.toLong())
                }
                return
            }
            11 -> {
                val callback = (target as ClickableItemHolder).onItemClick as (BannerItemUI) -> Unit
                callback.invoke(arg as BannerItemUI)
                return
            }
            12 -> {
                // Kinds 12, 13 and 14 share one shape. In each, the view's onImageClick is called
                // directly with the itemImage of the matching order, pharma or prescription model.
                val orderItemRowView = target as OrderItemRowView
                orderItemRowView.onImageClick.invoke((arg as OrderItemUIModel).itemImage)
                return
            }
            13 -> {
                val pharmaItemView = target as PharmaItemView
                pharmaItemView.onImageClick.invoke((arg as PharmaOrderItemUIModel).itemImage)
                return
            }
            14 -> {
                val prescriptionItemView = target as PrescriptionItemView
                prescriptionItemView.onImageClick.invoke((arg as PrescriptionItemUIModel).itemImage)
                return
            }
            15 -> {
                // Kinds 15 to 18 run identical code, so choosing among them changes nothing here.
                val callback = (target as ClickableItemHolder).onItemClick as (SearchSuggestionItemUI) -> Unit
                callback.invoke(arg as SearchSuggestionItemUI)
                return
            }
            16 -> {
                val callback = (target as ClickableItemHolder).onItemClick as (SearchSuggestionItemUI) -> Unit
                callback.invoke(arg as SearchSuggestionItemUI)
                return
            }
            17 -> {
                val callback = (target as ClickableItemHolder).onItemClick as (SearchSuggestionItemUI) -> Unit
                callback.invoke(arg as SearchSuggestionItemUI)
                return
            }
            18 -> {
                val callback = (target as ClickableItemHolder).onItemClick as (SearchSuggestionItemUI) -> Unit
                callback.invoke(arg as SearchSuggestionItemUI)
                return
            }
            19 -> {
                val callback = (target as ClickableItemHolder).onItemClick as (DefaultDoctorUIItem) -> Unit
                callback.invoke(arg as DefaultDoctorUIItem)
                return
            }
            20 -> {
                val callback = (target as ClickableItemHolder).onItemClick as (PrivilegeIconUIModel) -> Unit
                callback.invoke(arg as PrivilegeIconUIModel)
                return
            }
            21 -> {
                val userPrivilegeViewHolder = target as UserPrivilegeViewHolder
                userPrivilegeViewHolder.onPrivilegeClick.invoke(arg as UserPrivilegeUIModel)
                return
            }
            22 -> {
                // onReminderClick may be null. In that case the ReminderUI in arg is never cast or
                // used.
                val callback = (target as ReminderToastView).onReminderClick
                if (callback != null) {
                    callback.invoke(arg as ReminderUI)
                }
                return
            }
            23 -> {
                // Kinds 23 to 28 and the else branch are identical. Every kind from 23 upward, and
                // any negative kind, calls the MultiViewHolder's onItemClick with the ReminderUI
                // from arg.
                val callback = (target as MultiViewHolder).onItemClick as (ReminderUI) -> Unit
                callback.invoke(arg as ReminderUI)
                return
            }
            24 -> {
                val callback = (target as MultiViewHolder).onItemClick as (ReminderUI) -> Unit
                callback.invoke(arg as ReminderUI)
                return
            }
            25 -> {
                val callback = (target as MultiViewHolder).onItemClick as (ReminderUI) -> Unit
                callback.invoke(arg as ReminderUI)
                return
            }
            26 -> {
                val callback = (target as MultiViewHolder).onItemClick as (ReminderUI) -> Unit
                callback.invoke(arg as ReminderUI)
                return
            }
            27 -> {
                val callback = (target as MultiViewHolder).onItemClick as (ReminderUI) -> Unit
                callback.invoke(arg as ReminderUI)
                return
            }
            28 -> {
                val callback = (target as MultiViewHolder).onItemClick as (ReminderUI) -> Unit
                callback.invoke(arg as ReminderUI)
                return
            }
            else -> {
                val callback = (target as MultiViewHolder).onItemClick as (ReminderUI) -> Unit
                callback.invoke(arg as ReminderUI)
                return
            }
        }
    }
}
