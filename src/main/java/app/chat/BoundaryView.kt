/*
 * Draws a centred square outline with a 2dp stroke, its side set by inset as a fraction of the
 * width. The rect from the latest draw stays in boundaries, and setting boundaryColor repaints the
 * outline.
 */
package app.chat

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.galvara.consultation.R

class BoundaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val inset: Float = 0f,
    @ColorRes boundaryColor: Int = R.color.app_metal_silver
) : View(context, attrs) {

    private val paint: Paint = Paint().apply {
        color = ContextCompat.getColor(context, boundaryColor)
        strokeWidth = resources.displayMetrics.density * 2
        style = Paint.Style.STROKE
    }

    var boundaryColor: Int = boundaryColor
        set(value) {
            field = value
            // The value is a colour resource id, resolved here; invalidate makes the next onDraw
            // use it.
            paint.color = ContextCompat.getColor(context, value)
            invalidate()
        }

    private val path = Path()
    /**
     * Only onDraw updates this, so it stays all zeros until the first draw.
     */
    val boundaries = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        path.reset()
        // Square outline whose side is [inset] of the view width, centred in the view.
        val xInset = (1f - inset) / 2f * width
        // Example: width 400, height 600, inset 0.5 gives xInset 100, side 200, yInset 200, so the
        // rect spans 100,200 to 300,400.
        val side = width - xInset * 2f
        val yInset = (height - side) / 2f
        boundaries.apply {
            left = xInset
            top = yInset
            right = width - xInset
            bottom = yInset + side
        }
        path.addRect(boundaries, Path.Direction.CW)
        canvas.drawPath(path, paint)
    }
}
