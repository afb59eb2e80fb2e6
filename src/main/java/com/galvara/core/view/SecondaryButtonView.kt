/*
 * Renders a tappable framed button whose icon, text, tint, text color, text size and corner
 * padding are read from XML attributes. initAttributes fills the fields from the styled attributes
 * and inflateLayout builds the binding; onReady then copies the fields onto the views, so it
 * depends on both earlier steps. When enabled, the frame forwards clicks to the listener's
 * onDismiss and is tinted. When disabled, it loses its click listener and shows a fixed disabled
 * background and accent text color. After onReady, the text property and setTint update the views
 * directly.
 */
package com.galvara.core.view

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings

import app.core.BindableView
import app.ui.components.DismissHandler
import app.ui.components.OnClickHandler
import com.galvara.core.R
import app.binding3.FrameImageTextBinding
import kotlin.math.roundToInt

class SecondaryButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BindableView(context, attrs, defStyleAttr) {

    lateinit var binding: FrameImageTextBinding
    /**
     * Called through onDismiss when the enabled frame is clicked; both setOnClickListener
     * overloads replace it.
     */
    var listener: OnClickHandler? = null
    private var buttonText: String? = null
    var icon: Drawable? = null
    private var tint: Int? = null
    var textColor: Int? = null
    var textSize: Int? = null
    var cornerRadius: Float? = null
    private var enabled: Boolean = true

    /**
     * Attribute indexes follow the SecondaryButtonView styleable; with attrs null, every field
     * keeps its initial value.
     */
    override fun initAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        if (attrs != null) {
            val typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SecondaryButtonView, defStyleAttr, 0)

            try {
                this.buttonText = typedArray.getString(0)
                this.icon = typedArray.getDrawable(5)
                this.tint = typedArray.getColor(4, ContextCompat.getColor(this.context, R.color.colorPrimary))
                this.enabled = typedArray.getBoolean(6, true)
                this.textColor = typedArray.getColor(2, ContextCompat.getColor(this.context, R.color.colorPrimary))

                // Defaults to the button_text_size dimension and is truncated to whole pixels
                // before conversion.
                val size: Int = typedArray.getDimension(3, resources.getDimension(R.dimen.button_text_size)).toInt()

                // Pixel size converted to sp
                this.textSize = (size / context.getResources().getDisplayMetrics().scaledDensity).roundToInt()
                // Defaults to 12 dp when the attribute is absent. The pixel value is stored as dp.
                val density = context.getResources().getDisplayMetrics().density
                // For example, at density 2.0 an absent attribute gives 24 px, which is stored as
                // 12; onReady converts it back to 24 px.
                this.cornerRadius = typedArray.getDimension(1, 12.0f * density) / density

            } catch (throwable: Throwable) {
                // Recycles before rethrowing so the array is freed on the failure path as well as
                // on the normal path below.
                typedArray.recycle()
                throw throwable
            }
            typedArray.recycle()
        }
    }

    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(R.layout.view_place_button, null, false)
        val frame = view as FrameLayout
        // Tracks the id of the child currently looked up, for the error message
        var id = R.id.imageView
        val imageView = ViewBindings.findChildViewById<ImageView>(view, id)
        if (imageView != null) {
             id = R.id.textView
             val textView = ViewBindings.findChildViewById<TextView>(view, id)
             if (textView != null){
                 this.binding = FrameImageTextBinding(frame, frame, imageView, textView, 3)
                 this.addView(frame)
                 return
             }
        }
        val msg = "Missing required view with ID: ".plus(view.resources.getResourceName(id))
        throw NullPointerException(msg)
    }

    /**
     * Text and icon are applied whether or not the button is enabled; a null icon hides the image
     * view entirely.
     */
    override fun onReady() {
        binding.imageView.visibility = if (this.icon == null) 8 else View.VISIBLE
        binding.imageView.setImageDrawable(this.icon)
        binding.textView.text = this.buttonText

        val textSizeSp = this.textSize?.toFloat()
        if (textSizeSp != null){
            binding.textView.setTextSize(2,textSizeSp)
        }

        if (this.enabled){
            // listener is read at click time, so a listener set after onReady still takes effect.
            binding.secondFrame.setOnClickListener { listener?.onDismiss() }
            this.tint?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                    // From API 29 a BlendModeColorFilter is used; earlier versions use the
                    // PorterDuff overload with the same SRC_ATOP mode, which paints the tint over
                    // the background's own shape.
                    binding.secondFrame.background.colorFilter = BlendModeColorFilter(it, BlendMode.SRC_ATOP)
                }else{
                    binding.secondFrame.background.setColorFilter(it, PorterDuff.Mode.SRC_ATOP)
                }
            }
            this.textColor?.let {
                binding.textView.setTextColor(it)
            }

            this.textSize?.let {
                binding.textView.setTextSize(2,it.toFloat())
            }

            cornerRadius?.let {
           val   cornerRadius:Float = it
             // For example, 12 dp at density 3.0 becomes 36 px of top and bottom padding; toInt
             // drops any fraction.
             val cornerRadiusInPixel: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cornerRadius, context.resources.displayMetrics).toInt()
                binding.secondFrame.setPadding(0,cornerRadiusInPixel,0,cornerRadiusInPixel)
            }

        }else{
            // With the listener removed, clicks on a disabled button never reach listener, even if
            // one is set later.
            binding.secondFrame.setOnClickListener(null)
            binding.secondFrame.setBackgroundResource(R.drawable.button_disable)
            binding.textView.setTextColor(ContextCompat.getColor(this.context,R.color.colorAccent))
        }
    }

    /**
     * Reads an empty string when no text was ever set.
     */
    var text: String
        get() = this.buttonText ?: ""
        set(text) {
            // Stores the value for the getter, then writes it to the view; this needs the binding,
            // so it only works after inflateLayout.
            this.buttonText = text
            binding.textView.text = text
        }

    fun setOnClickListener(listener: () -> Unit) {
        // Wraps the function in a DismissHandler so it runs through onDismiss when the frame is
        // clicked.
        this.listener= DismissHandler(listener, 9)
    }
    fun setOnClickListener(listener:OnClickHandler) {
        this.listener=listener
    }

    /**
     * Returns the attribute-driven flag rather than View's own enabled state; in this class,
     * enabled is set only from attributes.
     */
    override fun isEnabled(): Boolean {
        return this.enabled
    }

    /**
     * Here tint is resolved with ContextCompat.getColor, so it is treated as a color resource id;
     * passing null stores null and leaves the current filter in place.
     */
    fun setTint(tint: Int?) {
        this.tint = tint
        if ( tint != null){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                binding.secondFrame.background.colorFilter = BlendModeColorFilter(ContextCompat.getColor(context,tint), BlendMode.SRC_ATOP)
            }else {
                binding.secondFrame.background.setColorFilter(ContextCompat.getColor(context,tint), PorterDuff.Mode.SRC_ATOP)
            }
        }
    }

}
