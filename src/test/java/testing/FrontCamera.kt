package testing

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.media.Image
import android.net.Uri
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImmutableImageInfo
import androidx.camera.core.UseCase
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import hardware.camera.Cameras
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers

/**
 * The front camera for CameraX under Robolectric. This host has no camera device, so CameraX's provider binds
 * the screen's use cases here: the image analysis gets the camera stand-in's frames (hardware.camera.Cameras) as
 * a sensor hands them (YUV, landscape, to be turned 270 degrees), and a photo is its frame as a JPEG file.
 * A test that uses it lists its four shadows and instruments androidx.camera.core and androidx.camera.lifecycle.
 */
object FrontCamera {
    private val analyzers = mutableMapOf<ImageAnalysis, Pair<Executor, ImageAnalysis.Analyzer>>()
    private val bound = mutableSetOf<UseCase>()

    private val provider: ProcessCameraProvider by lazy {
        val impl = Class.forName("androidx.camera.lifecycle.LifecycleCameraProviderImpl")
        ReflectionHelpers.callConstructor(ProcessCameraProvider::class.java, ReflectionHelpers.ClassParameter(impl, null))
    }

    /** Hands each bound image analysis the camera's next frame, on the analysis' executor. */
    fun frame() {
        for (analysis in bound.filterIsInstance<ImageAnalysis>()) {
            val (executor, analyzer) = analyzers[analysis] ?: continue
            executor.execute { analyzer.analyze(Frame(Cameras.frame(Cameras.FRONT, 640, 480))) }
        }
    }

    @Implements(className = "androidx.camera.lifecycle.ProcessCameraProvider\$Companion", isInAndroidSdk = false)
    class ProviderAccess {
        @Implementation
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> = Futures.immediateFuture(provider)
    }

    @Implements(value = ProcessCameraProvider::class, isInAndroidSdk = false)
    class Provider {
        @Implementation
        fun bindToLifecycle(owner: LifecycleOwner, selector: CameraSelector, vararg useCases: UseCase): Camera? {
            bound += useCases
            return null
        }

        @Implementation
        fun unbindAll() = bound.clear()
    }

    @Implements(value = ImageAnalysis::class, isInAndroidSdk = false)
    class Analysis {
        @RealObject
        lateinit var analysis: ImageAnalysis

        @Implementation
        fun setAnalyzer(executor: Executor, analyzer: ImageAnalysis.Analyzer) {
            analyzers[analysis] = executor to analyzer
        }
    }

    @Implements(value = ImageCapture::class, isInAndroidSdk = false)
    class Capture {
        @Implementation
        fun takePicture(options: ImageCapture.OutputFileOptions, executor: Executor, callback: ImageCapture.OnImageSavedCallback) {
            val file = options.file!!
            file.outputStream().use { Cameras.frame(Cameras.FRONT).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            executor.execute { callback.onImageSaved(ImageCapture.OutputFileResults(Uri.fromFile(file))) }
        }
    }

    /** One YUV 4:2:0 frame of [bitmap], as the analysis gets it from the camera. */
    private class Frame(bitmap: Bitmap) : ImageProxy {
        private val w = bitmap.width
        private val h = bitmap.height
        private val y = ByteBuffer.allocateDirect(w * h)
        private val u = ByteBuffer.allocateDirect(w * h / 4)
        private val v = ByteBuffer.allocateDirect(w * h / 4)
        private var crop = Rect(0, 0, w, h)
        private val info = ImmutableImageInfo.create(TagBundle.emptyBundle(), System.nanoTime(), 270, Matrix(), 0)

        init {
            for (row in 0 until h) for (col in 0 until w) {
                val c = bitmap.getPixel(col, row)
                val (r, g, b) = Triple(Color.red(c), Color.green(c), Color.blue(c))
                y.put(((66 * r + 129 * g + 25 * b + 128 shr 8) + 16).toByte())
                if (row % 2 == 0 && col % 2 == 0) {
                    u.put(((-38 * r - 74 * g + 112 * b + 128 shr 8) + 128).toByte())
                    v.put(((112 * r - 94 * g - 18 * b + 128 shr 8) + 128).toByte())
                }
            }
            listOf(y, u, v).forEach { it.rewind() }
        }

        private val yuv = arrayOf(Plane(y, w, 1), Plane(u, w / 2, 1), Plane(v, w / 2, 1))

        private val image = object : Image() {
            init { mIsImageValid = true }
            override fun getFormat() = ImageFormat.YUV_420_888
            override fun getWidth() = w
            override fun getHeight() = h
            override fun getTimestamp() = info.getTimestamp()
            override fun getTransform() = 0
            override fun getScalingMode() = 0
            override fun getPlanes(): Array<Image.Plane> = yuv.map { p ->
                object : Image.Plane() {
                    override fun getRowStride() = p.getRowStride()
                    override fun getPixelStride() = p.getPixelStride()
                    override fun getBuffer(): ByteBuffer = p.getBuffer()
                }
            }.toTypedArray()
            override fun close() {}
        }

        override fun close() {}
        override fun getCropRect() = crop
        override fun setCropRect(rect: Rect?) { crop = rect ?: Rect(0, 0, w, h) }
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getHeight() = h
        override fun getWidth() = w
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = arrayOf(*yuv)
        override fun getImageInfo(): ImageInfo = info
        override fun getImage(): Image = image
    }

    private class Plane(private val data: ByteBuffer, private val row: Int, private val pixel: Int) : ImageProxy.PlaneProxy {
        override fun getRowStride() = row
        override fun getPixelStride() = pixel
        override fun getBuffer(): ByteBuffer = data.duplicate()
    }
}
