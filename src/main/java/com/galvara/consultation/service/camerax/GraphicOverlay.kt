/*
 * A View that draws a list of FaceGraphic items on its canvas. Code that changes graphics is meant
 * to hold lock, the same lock onDraw holds while it iterates.
 */
package com.galvara.consultation.service.camerax

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import facedetection.FaceGraphic

open class GraphicOverlay : View {

    val lock = Any()
    var mOffsetY: Float? = null
    var mOffsetX: Float? = null
    val graphics = arrayListOf<FaceGraphic>()
    var mScale: Float? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    var cameraSelector = 0

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Holding the lock stops graphics from being changed by another thread partway through
        // drawing.
        synchronized(lock) {
            for (item in graphics) {
                item.draw(canvas)
            }
        }
    }

}
