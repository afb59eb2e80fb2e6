package com.galvara.consultation.service.verifcation.camera

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import camera.face.FaceGraphic

/**
 * Overlay of the face-verification camera. Its graphics check the face position against the
 * boundary views each time the overlay draws.
 */
open class GraphicOverlay(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /** Every change to graphics must hold this lock, as onDraw reads the list under it. */
    val lock = Any()
    val graphics = arrayListOf<FaceGraphic>()
    var mScale: Float? = null
    var mOffsetX: Float? = null
    var mOffsetY: Float? = null

    /** 0 for the front camera, which the graphics mirror. */
    var lensFacing = 0

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        synchronized(lock) {
            for (item in graphics) {
                item.checkFacePosition(canvas)
            }
        }
    }
}
