package com.galvara.fit.view.program

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import app.ui.layout.ItemPrivilegeBenefitBinding
import com.galvara.core.view.BannerImageView
import com.galvara.core.view.PrimaryButtonView
import com.galvara.core.view.TertiaryButtonView
import com.galvara.fit.model.ProgramDetailUI
import base.BaseBindingView
import com.weldalia.elrotra.R
import image.loadImage
import program.ProgramStateUI

/**
 * Program Detail view for displaying a program selected by user
 */
class ProgramDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBindingView<Any>(context, attrs, defStyleAttr) {

    /**
     * Assigned only by inflate; reading it before inflate has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ItemPrivilegeBenefitBinding
    private var tccClick: ((program: ProgramDetailUI) -> Unit)? = null
    private var programClick: ((program: ProgramDetailUI, state: ProgramStateUI) -> Unit)? = null
    /** The order reference of the shown program, from refCodeUpdate. */
    private var state = ProgramStateUI()

    override fun bind(data: Any) {
        // Any data other than a ProgramDetailUI fails here with a ClassCastException.
        val program = data as ProgramDetailUI
        
        // Image
        binding.bannerImage.loadImage(program.imageUrl)
        
        // Embedded WebView detail
        binding.detailWebView.isVerticalScrollBarEnabled = false
        // detailUrl holds the detail's HTML (programDetailHtml), so it is loaded as data.
        binding.detailWebView.loadDataWithBaseURL(null, program.detailUrl, "text/html", "UTF-8", null)
        
        // Recommended badge
        binding.recommendText.isVisible = program.isRecommend
        
        // Tnc items button
        binding.tertiaryButton.setOnClickListener { _: String ->
            // Passes the program, whose tccUrl the terms screen loads; it does nothing until
            // setOnTccClick has been called.
            tccClick?.invoke(program)
        }
        
        // Select program button
        // It can be used once the order reference has arrived.
        binding.primaryButton.setButtonEnabled(state.refCode.isNotEmpty())
        binding.primaryButton.setOnClickListener { programClick?.invoke(program, state) }
    }

    override fun inflate(inflater: LayoutInflater) {
        // Inflated with no parent, so every child can be checked before anything is attached to
        // this view.
        // By name: the number this view was given (R.layout.search_removable_string_item) is search_removable_string_item's
        // in this resource table.
        val view = inflater.inflate(R.layout.view_program_detail_fp, null, false)
        // Every child view is required; missingId holds the one currently looked up
        var missingId = R.id.program_detail_select_button_fp
        // Lookups run in this order; the first null one leaves its ID in missingId and skips the
        // rest.
        val primaryButton = ViewBindings.findChildViewById<PrimaryButtonView>(view, R.id.program_detail_select_button_fp)
        if (primaryButton != null) {
            missingId = R.id.program_detail_tnc_button_fp
            val tertiaryButton = ViewBindings.findChildViewById<TertiaryButtonView>(view, R.id.program_detail_tnc_button_fp)
            if (tertiaryButton != null) {
                missingId = R.id.program_detail_banner_fp
                val bannerImage = ViewBindings.findChildViewById<BannerImageView>(view, R.id.program_detail_banner_fp)
                if (bannerImage != null) {
                    missingId = R.id.program_detail_recommend_fp
                    val recommendText = ViewBindings.findChildViewById<TextView>(view, R.id.program_detail_recommend_fp)
                    if (recommendText != null) {
                        missingId = R.id.program_detail_web_fp
                        val detailWebView = ViewBindings.findChildViewById<WebView>(view, R.id.program_detail_web_fp)
                        if (detailWebView != null) {
                            // The layout root must be a LinearLayout, otherwise this cast throws.
                            val root = view as LinearLayout
                            binding = ItemPrivilegeBenefitBinding(
                                root, primaryButton, tertiaryButton, bannerImage, recommendText,
                                detailWebView
                            )
                            addView(root)
                            return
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

    /** Shows [program]. */
    fun update(program: ProgramDetailUI) = bind(program)

    /** Keeps the program's order reference, which the select button hands on. */
    fun refCodeUpdate(refCode: String) {
        state = state.copy(refCode = refCode)
        binding.primaryButton.setButtonEnabled(refCode.isNotEmpty())
    }

    // Public function to set selectProgram listener
    fun setOnSelectProgramClick(onProgramClick: (program: ProgramDetailUI, state: ProgramStateUI) -> Unit) {
        this.programClick = onProgramClick
    }

    // Public function to set TCC click listener
    fun setOnTccClick(onTccClick: (program: ProgramDetailUI) -> Unit) {
        this.tccClick = onTccClick
    }
}
