/*
 * Builds a FragmentPaymentChannelsBinding from an inflated view by looking up the toolbar and
 * recycler view children by ID, and exposes this as a (View) -> binding function reference. A
 * single shared instance lives in the companion object.
 */
package app.payment3

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.ToolbarView
import com.galvara.payment.R
import com.galvara.payment.databinding.FragmentPaymentChannelsBinding
import kotlin.jvm.internal.FunctionReferenceImpl

class PaymentChannelsBindingFactory :
    FunctionReferenceImpl(
        1,
        FragmentPaymentChannelsBinding::class.java,
        "bind",
        "bind(Landroid/view/View;)Lcom/galvara/payment/databinding/FragmentPaymentChannelsBinding;",
        0
    ),
    Function1<View, FragmentPaymentChannelsBinding> {
    /**
     * Each required child is checked in turn, and the first missing one throws
     * NullPointerException naming its resource. A layout that lacks an ID therefore fails at bind
     * time rather than later.
     */
    override fun invoke(view: View): FragmentPaymentChannelsBinding {
        val id = R.id.toolbarLayout;
        val toolbarLayout = ViewBindings.findChildViewById<ToolbarView>(view, id);
        if (toolbarLayout == null) {
            val missingId = view.resources.getResourceName(id);
            throw NullPointerException("Missing required view with ID: ".plus(missingId));
        }
        val id2 = R.id.recyclerview;
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id2);
        if (recyclerView == null) {
            val missingId = view.resources.getResourceName(id2);
            throw NullPointerException("Missing required view with ID: ".plus(missingId));
        }
        // The root is cast to LinearLayout, so a layout with a different root type throws
        // ClassCastException here.
        return FragmentPaymentChannelsBinding(view as LinearLayout, recyclerView, toolbarLayout)
    }

    companion object {
        /**
         * The factory holds no state, so one instance can be reused for every bind.
         */
        val CHANNELS_BINDING_FACTORY = PaymentChannelsBindingFactory()
    }
}
