/*
 * Three-text message view: initAttributes reads the title, description and suggestion from XML,
 * inflateLayout finds the three TextViews or throws naming the first missing id, and onReady
 * copies the stored strings into them. Each setter updates both the stored string and its
 * TextView, so it needs the binding and must run after inflation.
 */
package com.galvara.core.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.binding.ButtonBarBinding
import com.galvara.core.R
import app.core.BindableView

class CongratsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindableView(context, attrs, defStyleAttr) {

    lateinit var binding: ButtonBarBinding
    private var title: String? = null
    private var description: String? = null
    private var suggestion: String? = null

    override fun initAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        attrs?.let {
            val typedArray: TypedArray =
                context.theme.obtainStyledAttributes(it, R.styleable.CongratsView, defStyleAttr, 0)
            try {
                // Styleable indices are 2 for title, 0 for description and 1 for suggestion;
                // without attrs all three stay null.
                title = typedArray.getString(2)
                description = typedArray.getString(0)
                suggestion = typedArray.getString(1)
            } finally {
                typedArray.recycle()
            }
        }
    }

    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(R.layout.core_congrats_view, null, false)
        // Id of the child view looked up last, reported if it is missing
        var missingId = R.id.core_description_text
        val descriptionText = ViewBindings.findChildViewById<TextView>(view, R.id.core_description_text)
        // Lookups nest so each runs only if the previous one found its view, and missingId is
        // moved ahead before each, so the exception names the first absent id.
        if (descriptionText != null) {
            missingId = R.id.core_suggestion_text
            val suggestionText = ViewBindings.findChildViewById<TextView>(view, R.id.core_suggestion_text)
            if (suggestionText != null) {
                missingId = R.id.text_three
                val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.text_three)
                if (titleText != null) {
                    val root = view as LinearLayout
                    binding = ButtonBarBinding(root, descriptionText, suggestionText, titleText)
                    addView(root)
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Suggestion visibility is not touched here, so a null suggestion from XML leaves its view
     * visible but empty.
     */
    override fun onReady() {
        (binding.thirdView as TextView).text = title
        (binding.secondaryView as TextView).text = description
        (binding.firstView as TextView).text = suggestion
    }

    fun setDescription(description: String?) {
        this.description = description
        (binding.secondaryView as TextView).text = description
    }

    /**
     * Only this setter changes visibility: null hides the suggestion with GONE, collapsing its
     * space, and any non-null value shows it again.
     */
    fun setSuggestion(suggestion: String?) {
        (binding.firstView as TextView).visibility = if (suggestion == null) View.GONE else View.VISIBLE
        this.suggestion = suggestion
        (binding.firstView as TextView).text = suggestion
    }

    fun setTitle(title: String?) {
        this.title = title
        (binding.thirdView as TextView).text = title
    }
}
