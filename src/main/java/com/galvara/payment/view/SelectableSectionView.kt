/*
 * Builds a header section with two SelectorView rows, driven by XML attributes for the header and
 * by a SelectableSectionUIModel for the rows. Every method here reads binding without a check, so
 * inflateLayout must have assigned it first. initAttributes only stores header values in fields,
 * and onReady later writes them into the views. onDataBound binds both rows and calls setState to
 * choose the second row's background. An outside setState call can later replace that background,
 * and click callbacks reach the rows through setOnSelectableSectionViewListener.
 */
package com.galvara.payment.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewbinding.ViewBindings
import app.binding.CardLayoutBinding
import com.galvara.core.model.payment.SelectableSectionUIModel
import com.galvara.payment.R
import app.core.BindableView

/**
 * Section with a header (title, optional icon, required mark) and two selector rows. The row in
 * (fifthView as SelectorView) is shown only when the bound model sets isRequireSecondItem.
 */
@StabilityInferred(parameters = 0)
class SelectableSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BindableView(context, attrs, defStyleAttr) {

    /**
     * Assigned only in inflateLayout, after every child lookup succeeds. Any read before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: CardLayoutBinding
    /**
     * Header values filled by initAttributes. They stay null or false when no attributes are
     * given, and they reach the views only in onReady.
     */
    private var title: String? = null
    private var icon: Drawable? = null
    private var primaryHint: String? = null
    private var secondaryHint: String? = null
    private var showRequiredMark: Boolean = false
    /**
     * Title style resource. PaymentHeader is the default both here and when the
     * sec_title_appearance attribute is unset.
     */
    private var textAppearance = R.style.PaymentHeader

    override fun inflateLayout(inflater: LayoutInflater) {
        // Inflated with a null parent and attachToRoot false, so the root is attached later by the
        // explicit addView call.
        val view = inflater.inflate(R.layout.card_layout, null, false)
        // missingId is moved forward before each lookup, so it always names the child whose lookup
        // fails. For example, if the first text view is absent, the throw reports
        // card_layout_first_text_view.
        var missingId = R.id.card_layout_image_view
        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.card_layout_image_view)
        if (imageView != null) {
            missingId = R.id.card_layout_first_text_view
            val firstTextView = ViewBindings.findChildViewById<TextView>(view, R.id.card_layout_first_text_view)
            if (firstTextView != null) {
                missingId = R.id.card_layout_first_selector
                val firstSelector = ViewBindings.findChildViewById<SelectorView>(view, R.id.card_layout_first_selector)
                if (firstSelector != null) {
                    missingId = R.id.card_layout_second_selector
                    val secondSelector = ViewBindings.findChildViewById<SelectorView>(view, R.id.card_layout_second_selector)
                    if (secondSelector != null) {
                        missingId = R.id.card_layout_second_text_view
                        val secondTextView = ViewBindings.findChildViewById<TextView>(view, R.id.card_layout_second_text_view)
                        if (secondTextView != null) {
                            // The cast requires the layout root to be a LinearLayout; any other
                            // root type throws ClassCastException here instead of the exception
                            // below.
                            val layout = view as LinearLayout
                            binding = CardLayoutBinding(
                                layout,
                                imageView,
                                firstTextView,
                                firstSelector,
                                secondSelector,
                                secondTextView,
                            )
                            // Returning here skips the throw. Reaching the code after the nested
                            // ifs means exactly one lookup returned null.
                            addView(layout)
                            return
                        }
                    }
                }
            }
        }
        // A required child view is missing from the inflated layout
        val resourceName = view.resources.getResourceName(missingId)
        // Fails at inflation with the resource's full name, before any other method can read an
        // unassigned binding.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Reads attributes through the theme with defStyleAttr. With null attrs nothing is read and
     * every field keeps its current value.
     */
    override fun initAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(
                it,
                R.styleable.SelectableSectionView,
                defStyleAttr,
                0,
            )
            try {
                title = typedArray.getString(R.styleable.SelectableSectionView_sec_title)
                // getResourceId returns the PaymentHeader fallback when the attribute is unset.
                textAppearance = typedArray.getResourceId(
                    R.styleable.SelectableSectionView_sec_title_appearance,
                    R.style.PaymentHeader,
                )
                primaryHint = typedArray.getString(R.styleable.SelectableSectionView_primary_hint)
                secondaryHint = typedArray.getString(R.styleable.SelectableSectionView_secondary_hint)
                icon = typedArray.getDrawable(R.styleable.SelectableSectionView_sec_icon)
                // The required mark defaults to hidden when the attribute is absent.
                showRequiredMark =
                    typedArray.getBoolean(R.styleable.SelectableSectionView_show_required_mark, false)
            } finally {
                // Recycled in finally so the TypedArray is released even if a read throws. It must
                // not be used after this call.
                typedArray.recycle()
            }
        }
    }

    /**
     * When the second item is required, an empty selectorItemTwo gives (fifthView as SelectorView) the UNSELECTED
     * background and a present one gives it NORMAL. When it is not required, (fifthView as SelectorView) is hidden
     * and its background is left as it was.
     */
    override fun onDataBound(data: Any?) {
        // data must be a non-null SelectableSectionUIModel. Anything else, null included, makes
        // this cast throw.
        data as SelectableSectionUIModel
        with(binding) {
            (secondView as SelectorView).bindData(data.selectorItemOne)
            if (data.isRequireSecondItem) {
                (fifthView as SelectorView).bindData(data.selectorItemTwo)
                fifthView.visibility = View.VISIBLE
                if (data.selectorItemTwo == null) {
                    setState(SelectionState.UNSELECTED)
                } else {
                    setState(SelectionState.NORMAL)
                }
            } else {
                // The second row's data is not rebound here, so whatever it showed last stays in
                // place while it is GONE.
                fifthView.visibility = View.GONE
            }
        }
    }

    /**
     * Applies the header values stored by initAttributes and reads binding, so it must run after
     * inflateLayout.
     */
    override fun onReady() {
        with(binding) {
            (thirdView as TextView).text = title
            (thirdView as TextView).setTextAppearance(textAppearance)
            // A non-null icon is shown. Without one, the image view is set to GONE so it takes no
            // header space.
            icon?.also {
                (firstView as ImageView).setImageDrawable(it)
                firstView.visibility = VISIBLE
            } ?: kotlin.run { firstView.visibility = View.GONE }
            (secondView as SelectorView).setHint(primaryHint)
            (fifthView as SelectorView).setHint(secondaryHint)
            // GONE rather than INVISIBLE, so a hidden required mark leaves no gap.
            fourthView.visibility = if (showRequiredMark) View.VISIBLE else View.GONE
        }
    }

    /**
     * Hands each pair of callbacks to its row wrapped in new lambdas. Calling this again replaces
     * the listeners on both rows.
     */
    fun setOnSelectableSectionViewListener(
        onPrimarySelectorClick: () -> Unit,
        onPrimaryRemoveButtonClick: () -> Unit,
        onSecondarySelectorClick: () -> Unit,
        onSecondaryRemoveButtonClick: () -> Unit,
    ) {
        (binding.secondView as SelectorView).setOnSelectSelectorListener(
            onSelectorClick = { onPrimarySelectorClick() },
            onRemoveButtonClick = { onPrimaryRemoveButtonClick() },
        )
        (binding.fifthView as SelectorView).setOnSelectSelectorListener(
            onSelectorClick = { onSecondarySelectorClick() },
            onRemoveButtonClick = { onSecondaryRemoveButtonClick() },
        )
    }

    /**
     * NORMAL, UNSELECTED and SV_LINE_TWO_INVALID change only (fifthView as SelectorView). SV_LINE_ONE_INVALID is
     * the only state that changes (secondView as SelectorView).
     */
    fun setState(state: SelectionState) {
        // Each state sets one drawable on one row and leaves the other row as it is. For example,
        // SV_LINE_TWO_INVALID followed by SV_LINE_ONE_INVALID leaves both rows with
        // bg_error_border.
        when (state) {
            SelectionState.NORMAL -> {
                (binding.fifthView as SelectorView).setRootBackground(R.drawable.bg_tab_normal)
            }

            SelectionState.UNSELECTED -> {
                (binding.fifthView as SelectorView).setRootBackground(R.drawable.bg_unselected)
            }

            SelectionState.SV_LINE_ONE_INVALID -> {
                (binding.secondView as SelectorView).setRootBackground(R.drawable.bg_error_border)
            }

            SelectionState.SV_LINE_TWO_INVALID -> {
                (binding.fifthView as SelectorView).setRootBackground(R.drawable.bg_error_border)
            }
        }
    }

    /**
     * setState's when has no else branch, so adding a value here stops setState compiling until
     * that value is handled.
     */
    enum class SelectionState {
        NORMAL,
        SV_LINE_ONE_INVALID,
        SV_LINE_TWO_INVALID,
        UNSELECTED,
    }
}
