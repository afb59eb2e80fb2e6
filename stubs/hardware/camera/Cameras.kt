// Stand-in for the device's cameras: this host has none. It offers a front and a back camera, and each
// hands out plain frames: a grey scene with one face-coloured oval in its middle (the front camera's user),
// or an empty scene (the back camera). Video capturers and the face check take their pictures from here.
package hardware.camera

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF

object Cameras {
    const val FRONT = "0"
    const val BACK = "1"

    fun ids() = listOf(FRONT, BACK)
    fun isFront(id: String) = id == FRONT
    fun isBack(id: String) = id == BACK

    /** One frame of camera [id], [width] x [height]. */
    fun frame(id: String, width: Int = 480, height: Int = 640): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(if (isFront(id)) Color.rgb(96, 96, 104) else Color.rgb(60, 70, 60))
        if (isFront(id)) {
            val face = RectF(width * 0.3f, height * 0.28f, width * 0.7f, height * 0.72f)
            canvas.drawOval(face, Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(224, 172, 140) })
        }
        return bitmap
    }
}
