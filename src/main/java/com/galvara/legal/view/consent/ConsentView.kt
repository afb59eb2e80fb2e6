/*
 * Shows one consent row: a title, an optional subtitle, the consent text, a view shown only when
 * the consent is required, and a two-button choice. The binding is lateinit and is set only in
 * inflateLayout, so onDataBound and consentState can run only after it. Each bind fills the texts
 * and registers on the radio view. That registration turns LEFT, RIGHT and no selection into
 * CONSENT, NOT_CONSENT and UNSELECTED, tagged with the row's consent id, and passes the result to
 * the listener set through setOnCheckChangeListener. consentState gives the same mapping on demand
 * from the buttons' current state.
 */
package com.galvara.legal.view.consent

import com.weldalia.elrotra.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import app.DateStringUtils
import app.binding3.ListLayoutBinding
import app.core.BindableView
import com.bumptech.glide.parseHtml
import com.galvara.core.view.SeparatorView
import com.galvara.legal.model.consent.ConsentDataUIModel

class ConsentView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null, defAttr: Int = 0
) : BindableView(context, attr, defAttr) {

    /**
     * The choice a row reports; UNSELECTED means neither button is checked.
     */
    enum class ConsentChoice {
        CONSENT,
        NOT_CONSENT,
        UNSELECTED
    }

    /**
     * Assigned only in inflateLayout; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ListLayoutBinding

    /**
     * Null until setOnCheckChangeListener is called; selections made before that are reported to
     * no one.
     */
    private var checkChangeListener: ((ConsentState) -> Unit)? = null

    /**
     * Casts the bound data to ConsentDataUIModel, so data of any other type throws
     * ClassCastException here.
     */
    override fun onDataBound(data: Any?) {
        data as ConsentDataUIModel
        (binding.fifthView as TextView).text = data.title
        (binding.fourthView as TextView).text = data.subTitle


        // The subtitle view is hidden (GONE) unless DateStringUtils.isNotEmpty returns true for
        // the subtitle.
        binding.fourthView.isVisible = DateStringUtils.isNotEmpty(data.subTitle)

        (binding.thirdView as TextView).text = data.consentInfo.parseHtml()
        // Shown only for required consents, hidden otherwise.
        binding.sixthView.isVisible = data.required
        (binding.firstView as TwoRadioButtonView).setOnCheckChangeListener {
            // LEFT maps to CONSENT and RIGHT to NOT_CONSENT; the -1 id fallback cannot occur here,
            // because data was already cast above.
            checkChangeListener?.invoke(
                when (it) {
                    TwoRadioButtonView.RadioSelection.LEFT -> ConsentState(
                        (data as? ConsentDataUIModel)?.consentId ?: -1, ConsentChoice.CONSENT
                    )

                    TwoRadioButtonView.RadioSelection.RIGHT -> ConsentState(
                        (data as? ConsentDataUIModel)?.consentId ?: -1, ConsentChoice.NOT_CONSENT
                    )

                    TwoRadioButtonView.RadioSelection.UNSELECTED -> ConsentState(
                        (data as? ConsentDataUIModel)?.consentId ?: -1, ConsentChoice.UNSELECTED
                    )
                }

            )
        }

        binding.secondView.isNestedScrollingEnabled = true
    }

    // Inflates the layout and binds the required child views
    override fun inflateLayout(inflater: LayoutInflater) {
        // Inflated with no parent; it is attached to this view only after every required child has
        // been found.
        val view = inflater.inflate(R.layout.legal_consent_view, null, false)
        // missingId is moved forward before each lookup, so a failed lookup leaves it naming that
        // child. For example, with no consent_view_scroll in the layout, the chain stops at the
        // scroll check and the error names consent_view_scroll.
        var missingId = R.id.consent_view_container
        // The container and the separator are only checked for presence; neither is passed to the
        // binding.
        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.consent_view_container) != null) {
            missingId = R.id.consent_view_choice
            val radioButtons = ViewBindings.findChildViewById<TwoRadioButtonView>(view, R.id.consent_view_choice)
            if (radioButtons != null) {
                missingId = R.id.core_separator
                if (ViewBindings.findChildViewById<SeparatorView>(view, R.id.core_separator) != null) {
                    missingId = R.id.consent_view_scroll
                    val scrollView = ViewBindings.findChildViewById<ScrollView>(view, R.id.consent_view_scroll)
                    if (scrollView != null) {
                        missingId = R.id.consent_view_texts
                        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.consent_view_texts) != null) {
                            missingId = R.id.consent_view_first_text
                            val firstText = ViewBindings.findChildViewById<TextView>(view, R.id.consent_view_first_text)
                            if (firstText != null) {
                                missingId = R.id.consent_view_second_text
                                val secondText = ViewBindings.findChildViewById<TextView>(view, R.id.consent_view_second_text)
                                if (secondText != null) {
                                    missingId = R.id.consent_view_third_text
                                    val thirdText = ViewBindings.findChildViewById<TextView>(view, R.id.consent_view_third_text)
                                    if (thirdText != null) {
                                        missingId = R.id.consent_view_fourth_text
                                        val fourthText = ViewBindings.findChildViewById<TextView>(view, R.id.consent_view_fourth_text)
                                        if (fourthText != null) {
                                            // The layout root must be a FrameLayout; any other
                                            // root throws ClassCastException.
                                            val layout = view as FrameLayout
                                            binding = ListLayoutBinding(
                                                layout, radioButtons, scrollView, firstText, secondText,
                                                thirdText, fourthText, 1
                                            )
                                            addView(layout)
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries that child's resource
        // name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    fun setOnCheckChangeListener(listener: (ConsentState) -> Unit) {
        checkChangeListener = listener
    }

    /**
     * Reads the buttons' current state rather than the last reported event, with the same mapping
     * as the listener in onDataBound; the id is -1 when data is not a ConsentDataUIModel.
     */
    val consentState: ConsentState
        get() = when ((binding.firstView as TwoRadioButtonView).radioGroup) {
            TwoRadioButtonView.RadioSelection.LEFT -> ConsentState(
                (data as? ConsentDataUIModel)?.consentId ?: -1, ConsentChoice.CONSENT
            )

            TwoRadioButtonView.RadioSelection.RIGHT -> ConsentState(
                (data as? ConsentDataUIModel)?.consentId ?: -1, ConsentChoice.NOT_CONSENT
            )

            TwoRadioButtonView.RadioSelection.UNSELECTED -> ConsentState(
                (data as? ConsentDataUIModel)?.consentId ?: -1, ConsentChoice.UNSELECTED
            )
        }
}
