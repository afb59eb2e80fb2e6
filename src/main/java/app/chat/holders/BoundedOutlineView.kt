/*
 * Draws a stroked square outline, centred in the view, whose side is ratio times the view width,
 * and stores that square in the public boundaries rect on every draw. The colour resource is
 * resolved into the paint at construction and again in setBoundaryColor, which also requests a
 * redraw.
 */
package app.chat.holders

import com.weldalia.elrotra.R
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

class BoundedOutlineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val ratio: Float = 0f,
    @ColorRes
    private var boundaryColor: Int = R.color.color_connection_connecting,
) : View(context, attrs) {
    private val strokePaint = Paint().apply {
        color = ContextCompat.getColor(context, boundaryColor)
        // The stroke width is DEFAULT_STROKE_WIDTH in dp converted to pixels, so a density of 3
        // gives a 6 px stroke.
        strokeWidth = resources.displayMetrics.density * DEFAULT_STROKE_WIDTH
        style = Paint.Style.STROKE
    }

    private val outlinePath = Path()
    /**
     * This is overwritten on each onDraw, so read it only after a draw; until then all four sides
     * are 0.
     */
    val boundaries = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The path is reused between draws, so it is cleared first; without this the rectangles
        // would pile up.
        outlinePath.reset()
        // A square whose side is ratio * width, centred in the view.
        val viewWidth = width.toFloat()
        // Example: width 200, ratio 0.5 gives inset 50 and side 100, and height 300 gives offsetY
        // 100, so the rect is (50, 100, 150, 200). With a ratio of 0 the side is 0, and offsetY is
        // negative when the side is taller than the view.
        val inset = ((1 - ratio) / 2) * viewWidth
        val side = viewWidth - 2 * inset
        val offsetY = (height - side) / 2
        boundaries.left = inset
        boundaries.top = offsetY
        boundaries.right = viewWidth - inset
        boundaries.bottom = side + offsetY
        outlinePath.addRect(boundaries, Path.Direction.CW)
        canvas.drawPath(outlinePath, strokePaint)
    }

    companion object {
        private const val DEFAULT_STROKE_WIDTH = 2f
    }

    fun setBoundaryColor(@ColorRes boundaryColor: Int) {
        this.boundaryColor = boundaryColor
        strokePaint.color = ContextCompat.getColor(context, boundaryColor)
        invalidate()
    }
}
