// Stand-in for ML Kit face detection (com.google.mlkit:face-detection), which no registry here serves.
// It has no model: it reports one face, centred, covering 60% of the frame's shorter side.
package com.google.mlkit.vision.face

import android.graphics.Rect
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import java.io.Closeable

class Face internal constructor(val boundingBox: Rect)

class FaceDetectorOptions private constructor(val performanceMode: Int, val contourMode: Int) {
    class Builder {
        private var performanceMode = PERFORMANCE_MODE_FAST
        private var contourMode = CONTOUR_MODE_NONE
        fun setPerformanceMode(mode: Int) = apply { performanceMode = mode }
        fun setContourMode(mode: Int) = apply { contourMode = mode }
        fun build() = FaceDetectorOptions(performanceMode, contourMode)
    }

    companion object {
        const val PERFORMANCE_MODE_FAST = 1
        const val PERFORMANCE_MODE_ACCURATE = 2
        const val CONTOUR_MODE_NONE = 1
        const val CONTOUR_MODE_ALL = 2
    }
}

class FaceDetector internal constructor(val options: FaceDetectorOptions) : Closeable {
    fun process(image: InputImage): Task<List<Face>> {
        // Width and height as the detector sees the frame, i.e. after rotation.
        val upright = image.rotationDegrees % 180 == 0
        val w = if (upright) image.width else image.height
        val h = if (upright) image.height else image.width
        if (w <= 0 || h <= 0) return Tasks.forResult(emptyList())
        val half = minOf(w, h) * 3 / 10
        return Tasks.forResult(listOf(Face(Rect(w / 2 - half, h / 2 - half, w / 2 + half, h / 2 + half))))
    }

    override fun close() {}
}

object FaceDetection {
    @JvmStatic
    fun getClient(options: FaceDetectorOptions): FaceDetector = FaceDetector(options)
}
