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
import images.loadImage

/**
 * Program Detail view for displaying a program selected by user
 */
class ProgramDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBindingView(context, attrs, defStyleAttr) {

    /**
     * Assigned only by inflate; reading it before inflate has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ItemPrivilegeBenefitBinding
    private var tccClick: ((title: String?, content: String, comfirmBtn: String) -> Unit)? = null
    private var programClick: (() -> Unit)? = null

    override fun bind(data: Any) {
        // Any data other than a ProgramDetailUI fails here with a ClassCastException.
        val program = data as ProgramDetailUI
        
        // Image
        (binding.bannerImage as BannerImageView).loadImage(program.imageUrl)
        
        // Embedded WebView detail
        (binding.detailWebView as WebView).isVerticalScrollBarEnabled = false
        (binding.detailWebView as WebView).loadUrl(program.detailUrl)
        
        // Recommended badge
        (binding.recommendText as TextView).isVisible = program.isRecommend
        
        // Tnc items button
        (binding.tertiaryButton as TertiaryButtonView).setOnClickListener {
            // Passes no title, the same URL the WebView loads as content, and an empty button
            // label; it does nothing until setOnTccClick has been called.
            tccClick?.invoke(null, program.detailUrl, "")
        }
        
        // Select program button
        (binding.primaryButton as PrimaryButtonView).setOnClickListener { programClick?.invoke() }
    }

    override fun inflate(inflater: LayoutInflater) {
        // Inflated with no parent, so every child can be checked before anything is attached to
        // this view.
        val view = inflater.inflate(2131559052, null, false)
        // Every child view is required; missingId holds the one currently looked up
        var missingId = 2131362157
        // Lookups run in this order; the first null one leaves its ID in missingId and skips the
        // rest.
        val primaryButton = ViewBindings.findChildViewById<PrimaryButtonView>(view, 2131362157)
        if (primaryButton != null) {
            missingId = 2131362175
            val tertiaryButton = ViewBindings.findChildViewById<TertiaryButtonView>(view, 2131362175)
            if (tertiaryButton != null) {
                missingId = 2131362663
                val bannerImage = ViewBindings.findChildViewById<BannerImageView>(view, 2131362663)
                if (bannerImage != null) {
                    missingId = 2131363932
                    val recommendText = ViewBindings.findChildViewById<TextView>(view, 2131363932)
                    if (recommendText != null) {
                        missingId = 2131364157
                        val detailWebView = ViewBindings.findChildViewById<WebView>(view, 2131364157)
                        if (detailWebView != null) {
                            // The layout root must be a LinearLayout, otherwise this cast throws.
                            val root = view as LinearLayout
                            binding = ItemPrivilegeBenefitBinding(
                                root, primaryButton, tertiaryButton, bannerImage, recommendText,
                                detailWebView, 0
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

    // Public function to set selectProgram listener
    fun setOnSelectProgramClick(onProgramClick: () -> Unit) {
        this.programClick = onProgramClick
    }

    // Public function to set TCC click listener
    fun setOnTccClick(onTccClick: (title: String?, content: String, comfirmBtn: String) -> Unit) {
        this.tccClick = onTccClick
    }
}
