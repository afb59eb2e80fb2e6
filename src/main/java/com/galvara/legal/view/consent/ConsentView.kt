package com.galvara.legal.view.consent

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

    enum class ConsentChoice {
        CONSENT,
        NOT_CONSENT,
        UNSELECTED
    }

    lateinit var binding: ListLayoutBinding

    private var checkChangeListener: ((ConsentState) -> Unit)? = null

    override fun onDataBound(data: Any?) {
        // Binding anything other than a ConsentDataUIModel throws ClassCastException here.
        data as ConsentDataUIModel
        (binding.fifthView as TextView).text = data.title
        (binding.fourthView as TextView).text = data.subTitle


        // A subtitle that DateStringUtils.isNotEmpty rejects is hidden, so it takes no space.
        binding.fourthView.isVisible = DateStringUtils.isNotEmpty(data.subTitle)

        (binding.thirdView as TextView).text = data.consentInfo.parseHtml()
        binding.sixthView.isVisible = data.required
        // The consentId is read from the bound data when the event fires, so a rebound view
        // reports its current item. -1 is used when no ConsentDataUIModel is bound.
        (binding.firstView as TwoRadioButtonView).setOnCheckChangeListener {
            // Selection changes made before a listener is registered are dropped.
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
        val view = inflater.inflate(2131558992, null, false)
        // The LinearLayouts and the SeparatorView are only checked for presence. They are not kept
        // in the binding.
        var missingId = 2131362320
        if (ViewBindings.findChildViewById<LinearLayout>(view, 2131362320) != null) {
            missingId = 2131363280
            val radioButtons = ViewBindings.findChildViewById<TwoRadioButtonView>(view, 2131363280)
            if (radioButtons != null) {
                missingId = 2131363446
                if (ViewBindings.findChildViewById<SeparatorView>(view, 2131363446) != null) {
                    missingId = 2131363528
                    val scrollView = ViewBindings.findChildViewById<ScrollView>(view, 2131363528)
                    if (scrollView != null) {
                        missingId = 2131363619
                        if (ViewBindings.findChildViewById<LinearLayout>(view, 2131363619) != null) {
                            missingId = 2131363720
                            val firstText = ViewBindings.findChildViewById<TextView>(view, 2131363720)
                            if (firstText != null) {
                                missingId = 2131363722
                                val secondText = ViewBindings.findChildViewById<TextView>(view, 2131363722)
                                if (secondText != null) {
                                    missingId = 2131363723
                                    val thirdText = ViewBindings.findChildViewById<TextView>(view, 2131363723)
                                    if (thirdText != null) {
                                        missingId = 2131363917
                                        val fourthText = ViewBindings.findChildViewById<TextView>(view, 2131363917)
                                        if (fourthText != null) {
                                            // The layout root must be a FrameLayout, or this cast
                                            // throws ClassCastException.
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
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Only one listener is held. Each call, including the one made in every onDataBound, replaces
     * the previous one.
     */
    fun setOnCheckChangeListener(listener: (ConsentState) -> Unit) {
        checkChangeListener = listener
    }

    /**
     * This is recomputed on every read from the live radio selection. Its LEFT/RIGHT mapping must
     * stay identical to the one in onDataBound.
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
