package com.galvara.fit.view.program

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.ui.layout.SelectorViewBinding
import app.util2.AppUtils
import com.galvara.fit.R
import com.galvara.fit.model.ActivePlanUI
import com.galvara.fit.model.PlanStatus
import app.ui.base.BaseBindingView
import program.ProgramUI
import app.ui.views.ConsultView
import app.ui.views.CouponView2

/**
 * Active Plan view for displaying an active plan
 */
class ActivePlanView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBindingView(context, attrs, defStyleAttr) {

    /**
     * Assigned only by inflate; reading it before inflate has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: SelectorViewBinding
    private var copyCode: ((code: String) -> Unit)? = null
    private var redirection: ((String) -> Unit)? = null
    private var tccClick: ((program: ProgramUI) -> Unit)? = null
    /** The program shown, handed to the T&C listener. */
    private var program: ProgramUI? = null

    override fun bind(data: Any) {
        // Any data other than an ActivePlanUI fails here with a ClassCastException.
        val activePlan = data as ActivePlanUI
        
        // Plan name
        binding.planNameText.text = activePlan.planName
        
        // Handle different plan statuses
        when (activePlan.planStatus) {
            // Only the ACTIVE status fills the view; for any other status the text, lists and
            // listeners from an earlier bind stay as they were.
            PlanStatus.ACTIVE -> {
                // Active state - show consultation and details
                binding.statusText.text = context.getString(R.string.program_ending)
                
                // Consult authorities
                binding.consultContainer.removeAllViews()
                // The container was just emptied, so each bind rebuilds one child per consult
                // authority instead of appending to the previous set.
                activePlan.consultAuthorities.forEach { consult ->
                    binding.consultContainer.addView(ConsultView(context).apply {
                        // The consultation's coupon code is copied, then its booking link opens.
                        setOnConsultClickListener { redirectUrl ->
                            copyCode?.invoke(consult.couponCode)
                            redirection?.invoke(redirectUrl)
                        }
                        bind(consult)
                    })
                }

                // Coupon section title is hidden when there is nothing to show
                binding.couponLabel.visibility =
                    if (activePlan.availableCoupons.isEmpty()) View.GONE else View.VISIBLE
                
                // Available coupons
                binding.couponContainer.removeAllViews()
                // An empty coupon list leaves the container empty and the label above hidden.
                activePlan.availableCoupons.forEach { coupon ->
                    binding.couponContainer.addView(CouponView2(context).apply {
                        // Using a coupon forwards its redirection URL; nothing happens until
                        // setOnRedirection has been called.
                        setOnUseCouponClickListener { couponParam ->
                            redirection?.invoke(couponParam.redirectUrl)
                        }
                        bind(coupon)
                    })
                }
                
                // Dates
                // A date that is no API timestamp is shown as sent.
                binding.purchaseDateText.text = AppUtils.formatIsoDateShort(activePlan.purchaseDate).ifEmpty { activePlan.purchaseDate }
                binding.expiryDateText.text = AppUtils.formatIsoDateShort(activePlan.expiryDate).ifEmpty { activePlan.expiryDate }
                
                // TNC link
                binding.tncText.paintFlags = binding.tncText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                binding.tncText.setOnClickListener {
                    // Passes the program shown; it does nothing until setOnTCCClick has been
                    // called.
                    program?.let { tccClick?.invoke(it) }
                }
            }
        }
    }

    override fun inflate(inflater: LayoutInflater) {
        // Inflated with no parent, so every child can be checked before anything is attached to
        // this view. By name: the number this view was given (R.layout.core_banners_view) is core_banners_view's in
        // this resource table.
        val view = inflater.inflate(R.layout.view_active_plan, null, false)
        // Every child view is required; missingId holds the one currently looked up
        var missingId = R.id.core_first_frame
        // Lookups run in this order; the first null one leaves its ID in missingId and skips the
        // rest.
        val consultContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.core_first_frame)
        if (consultContainer != null) {
            missingId = R.id.active_plan_coupon_container
            val couponContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.active_plan_coupon_container)
            if (couponContainer != null) {
                missingId = R.id.active_plan_coupon_label
                val couponLabel = ViewBindings.findChildViewById<TextView>(view, R.id.active_plan_coupon_label)
                if (couponLabel != null) {
                    missingId = R.id.active_plan_expiry_date
                    val expiryDateText = ViewBindings.findChildViewById<TextView>(view, R.id.active_plan_expiry_date)
                    if (expiryDateText != null) {
                        missingId = R.id.textView_083e
                        val planNameText = ViewBindings.findChildViewById<TextView>(view, R.id.textView_083e)
                        if (planNameText != null) {
                            missingId = R.id.tv_resend_link
                            val purchaseDateText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_resend_link)
                            if (purchaseDateText != null) {
                                missingId = R.id.active_plan_status
                                val statusText = ViewBindings.findChildViewById<TextView>(view, R.id.active_plan_status)
                                if (statusText != null) {
                                    missingId = R.id.active_plan_tnc
                                    val tncText = ViewBindings.findChildViewById<TextView>(view, R.id.active_plan_tnc)
                                    if (tncText != null) {
                                        // The layout root must be a LinearLayout, otherwise this
                                        // cast throws.
                                        val root = view as LinearLayout
                                        binding = SelectorViewBinding(
                                            root, consultContainer, couponContainer, couponLabel,
                                            expiryDateText, planNameText, purchaseDateText, statusText,
                                            tncText, 0
                                        )
                                        // The root is attached only after every required child was
                                        // found.
                                        addView(root)
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the ID is turned into its resource name for
        // the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    /** Shows the plan of the first program (an order reference names one plan). */
    fun setProgram(programs: List<ProgramUI>) {
        val program = programs.firstOrNull() ?: return
        this.program = program
        program.activePlan?.let { bind(it) }
    }

    // Public function to set copy code listener
    fun setOnCopyCode(copyCode: (code: String) -> Unit) {
        this.copyCode = copyCode
    }

    // Public function to set redirection listener
    fun setOnRedirection(redirection: (String) -> Unit) {
        this.redirection = redirection
    }

    // Public function to set TCC click listener
    fun setOnTCCClick(onTccClick: (program: ProgramUI) -> Unit) {
        this.tccClick = onTccClick
    }
}
