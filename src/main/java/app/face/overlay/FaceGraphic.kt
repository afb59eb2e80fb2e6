/*
 * Maps one detected face from camera-image coordinates onto the overlay and reports whether it
 * sits inside a container view. draw first derives a cover-style scale and centring offsets from
 * the crop rect and the overlay size, and writes them onto the overlay. It then maps the face's
 * bounding box and mirrors it for the front camera. It optionally outlines the box, then switches
 * targetView's background between two drawables. onFaceCentered is invoked on every draw whose box
 * lies strictly inside containerView.
 */
package app.face.overlay

import com.weldalia.elrotra.R
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.widget.FrameLayout
import androidx.camera.core.CameraSelector
import com.google.mlkit.vision.face.Face
import com.galvara.consultation.service.camerax.GraphicOverlay
import kotlin.math.ceil

/**
 * Calculates screen transform by face rect mapping to screen/camera.
 */
class FaceGraphic(
    val overlay: GraphicOverlay,
    val face: Face,
    val cropRect: Rect,
    val containerView: FrameLayout,
    val targetView: FrameLayout,
    val showBoundingBox: Boolean,
    val onFaceCentered: () -> Unit,
) {

    init {
        Paint().color = Color.WHITE
        Paint().color = Color.WHITE
    }

    /**
     * A white 2.5-pixel outline with no fill, used only when showBoundingBox is true.
     */
    val boxPaint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 2.5f
    }

    fun draw(canvas: Canvas) {
        // The image size comes from cropRect, not from the full camera frame.
        val imageHeight = cropRect.height().toFloat()
        val imageWidth = cropRect.width().toFloat()

        val face = face
        val rect = face.boundingBox

        // Scale is the larger of the two overlay-to-image ratios, so the image covers the overlay
        // and its overflow is cropped. Portrait swaps image width and height. Example: an overlay
        // of 1080x1920 and a crop of 640x480 give ratios 2.25 and 3.0, so scale is 3.0. offsetX =
        // (1080-1440)/2 = -180 and offsetY = 0.
        var scale = overlay.width.toFloat() / (
                if (overlay.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) imageWidth else imageHeight
                )

        val heightScale = overlay.height.toFloat() / (
                if (overlay.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) imageHeight else imageWidth
                )

        if (scale < heightScale) scale = heightScale

        // The scaled size is rounded up with ceil before the leftover is halved, so a negative
        // offset splits the overflow evenly between both edges.
        val offsetX = (overlay.width.toFloat() -
                ceil((if (overlay.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) imageWidth else imageHeight) * scale)
                    .toFloat()
                ) / 2.0f

        val offsetY = (overlay.height.toFloat() -
                ceil((if (overlay.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) imageHeight else imageWidth) * scale)
                    .toFloat()
                ) / 2.0f

        // These values are written back onto the overlay on every draw, replacing those from any
        // earlier call.
        overlay.mScale = scale
        overlay.mOffsetX = offsetX
        overlay.mOffsetY = offsetY

        val boundingBox = RectF()
        // Left takes rect.right and right takes rect.left, which swaps the horizontal edges. With
        // scale 3.0 and offsetX -180, a face spanning x 100 to 200 gives left 420 and right 120.
        boundingBox.left = offsetX + rect.right * scale
        boundingBox.top = offsetY + rect.top * scale
        boundingBox.right = offsetX + rect.left * scale
        boundingBox.bottom = offsetY + rect.bottom * scale

        if (overlay.cameraSelector == CameraSelector.LENS_FACING_FRONT) {
            val centerX = overlay.width.toFloat() / 2
            // Front-lens boxes are mirrored about the overlay centre, x' = 2*centerX - x. In a
            // 1080-wide overlay the box above becomes left 660 and right 960, so left is less than
            // right again.
            boundingBox.left = centerX - boundingBox.left + centerX
            boundingBox.right = centerX - (boundingBox.right - centerX)
        }
        if (showBoundingBox) {
            canvas.drawRect(boundingBox, boxPaint)
        }

        // All four comparisons are strict. containerView's edges are its position within its
        // parent.
        if (boundingBox.left > containerView.left && boundingBox.right < containerView.right &&
            boundingBox.top > containerView.top && boundingBox.bottom < containerView.bottom
        ) {
            targetView.setBackgroundResource(R.drawable.circle)
            onFaceCentered.invoke()
        } else {
            targetView.setBackgroundResource(R.drawable.circle_whitebg)
        }
    }
}
