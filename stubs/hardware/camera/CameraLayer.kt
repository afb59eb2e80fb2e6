// CameraX's camera layer on the camera stand-in (Cameras): what camera-camera2 does on a device, for this host,
// which has no camera. Its provider is named where a device build names Camera2's (the meta-data of CameraX's
// MetadataHolderService). While a screen has use cases bound to a camera, image analysis gets that camera's frames
// (YUV, as a sensor hands them: landscape, turned by the sensor's 270 or 90 degrees), and a photo asked for is its
// frame as a JPEG. The preview shows nothing.
package hardware.camera

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.hardware.camera2.CameraDevice
import android.media.Image
import android.util.Range
import android.util.Rational
import android.util.Size
import android.view.Surface
import androidx.camera.core.CameraIdentifier
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.CameraXConfig
import androidx.camera.core.DynamicRange
import androidx.camera.core.ExposureState
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImageReaderProxyProvider
import androidx.camera.core.ImmutableImageInfo
import androidx.camera.core.TorchState
import androidx.camera.core.UseCase
import androidx.camera.core.concurrent.CameraCoordinator
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraCaptureResult
import androidx.camera.core.impl.CameraControlInternal
import androidx.camera.core.impl.CameraDeviceSurfaceManager
import androidx.camera.core.impl.CameraFactory
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.ConstantObservable
import androidx.camera.core.impl.EncoderProfilesProvider
import androidx.camera.core.impl.ImageAnalysisConfig
import androidx.camera.core.impl.ImageCaptureConfig
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.impl.OptionsBundle
import androidx.camera.core.impl.Quirks
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.StreamSpec
import androidx.camera.core.impl.SurfaceConfig
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.Timebase
import androidx.camera.core.impl.UseCaseConfig
import androidx.camera.core.impl.UseCaseConfigFactory
import androidx.camera.core.impl.utils.CameraOrientationUtil
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.internal.ImmutableZoomState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.common.util.concurrent.ListenableFuture
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class CameraLayer : CameraXConfig.Provider {

    override fun getCameraXConfig(): CameraXConfig {
        val sensors = Sensors()
        return CameraXConfig.Builder()
            .setCameraFactoryProvider { _, _, _, _, _, _ -> Factory(sensors) }
            .setDeviceSurfaceManagerProvider { _, _, _ -> SurfaceManager }
            .setUseCaseConfigFactoryProvider { Defaults(sensors) }
            .build()
    }

    /** The readers that the use cases take their images from, and the cameras that fill them. */
    private class Sensors {
        val analyses = mutableListOf<Reader>()
        val photos = mutableListOf<Reader>()
        private val clock = Executors.newSingleThreadScheduledExecutor { Thread(it, "camera stand-in").apply { isDaemon = true } }
        private var streaming: ScheduledFuture<*>? = null

        val analysisReaders = ImageReaderProxyProvider { w, h, format, max, _ -> Reader(w, h, format, max) { synchronized(this) { analyses -= it } }.also { synchronized(this) { analyses += it } } }
        val photoReaders = ImageReaderProxyProvider { w, h, format, max, _ -> Reader(w, h, format, max) { synchronized(this) { photos -= it } }.also { synchronized(this) { photos += it } } }

        /** Camera [id] hands a frame to each image analysis about ten times a second, until [stop]. */
        @Synchronized
        fun stream(id: String) {
            streaming?.cancel(false)
            streaming = clock.scheduleWithFixedDelay({
                synchronized(this) { analyses.toList() }.forEach { it.offer(YuvFrame(frame(id, it.width, it.height))) }
            }, 0, 100, TimeUnit.MILLISECONDS)
        }

        @Synchronized
        fun stop() {
            streaming?.cancel(false)
            streaming = null
        }

        /** The photo of camera [id] for each capture asked for, as JPEG. */
        fun photo(id: String) {
            synchronized(this) { photos.toList() }.forEach { reader ->
                val jpeg = ByteArrayOutputStream().also { Cameras.frame(id, reader.width, reader.height).compress(Bitmap.CompressFormat.JPEG, 90, it) }
                reader.offer(JpegFrame(jpeg.toByteArray(), reader.width, reader.height))
            }
        }

        private val frames = mutableMapOf<Triple<String, Int, Int>, Bitmap>()

        @Synchronized
        private fun frame(id: String, w: Int, h: Int) = frames.getOrPut(Triple(id, w, h)) { Cameras.frame(id, w, h) }
    }

    /** One reader of a use case: the images come in as the camera hands them, and go out to its listener. */
    private class Reader(private val w: Int, private val h: Int, private val format: Int, private val max: Int, private val closed: (Reader) -> Unit) : ImageReaderProxy {
        private val queue = ArrayDeque<ImageProxy>()
        private var listener: ImageReaderProxy.OnImageAvailableListener? = null
        private var executor: Executor? = null
        /**
         * The surface comes from the constructor with no arguments and has nothing behind it, so
         * no buffer ever reaches this reader through it. Frames arrive only through offer, unlike
         * a platform ImageReader, which the camera fills through its surface.
         */
        private val surface: Surface = Surface::class.java.getDeclaredConstructor().newInstance()

        fun offer(image: ImageProxy) {
            // The queue has no limit tied to max. A platform ImageReader throws once maxImages
            // images are acquired and still open, but here images pile up until they are acquired
            // or cleared.
            val (l, e) = synchronized(this) { queue.addLast(image); listener to executor }
            if (l != null && e != null) e.execute { l.onImageAvailable(this) }
        }

        @Synchronized
        override fun acquireLatestImage(): ImageProxy? = queue.lastOrNull().also { queue.clear() }

        @Synchronized
        override fun acquireNextImage(): ImageProxy? = queue.removeFirstOrNull()

        override fun close() {
            synchronized(this) { queue.clear() }
            closed(this)
        }

        override fun getHeight() = h
        override fun getWidth() = w
        override fun getImageFormat() = format
        override fun getMaxImages() = max
        override fun getSurface(): Surface = surface

        @Synchronized
        override fun setOnImageAvailableListener(listener: ImageReaderProxy.OnImageAvailableListener, executor: Executor) {
            this.listener = listener
            this.executor = executor
        }

        @Synchronized
        override fun clearOnImageAvailableListener() {
            listener = null
            executor = null
        }
    }

    /** Camera-camera2's defaults for each use case, less the device's: the readers are the stand-in's. */
    private class Defaults(private val sensors: Sensors) : UseCaseConfigFactory {
        /**
         * The mode is ignored, and every capture type gets the preview template. Camera2's factory
         * picks a template for each capture type.
         */
        override fun getConfig(type: UseCaseConfigFactory.CaptureType, mode: Int): Config {
            val config = MutableOptionsBundle.create()
            config.insertOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG, SessionConfig.Builder().apply { setTemplateType(CameraDevice.TEMPLATE_PREVIEW) }.build())
            // Both unpackers do nothing, so no session or capture option ever reaches a camera.
            // Camera2's unpackers copy these options into its requests.
            config.insertOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, SessionConfig.OptionUnpacker { _, _, _ -> })
            config.insertOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, CaptureConfig.OptionUnpacker { _, _ -> })
            when (type) {
                UseCaseConfigFactory.CaptureType.IMAGE_ANALYSIS -> config.insertOption(ImageAnalysisConfig.OPTION_IMAGE_READER_PROXY_PROVIDER, sensors.analysisReaders)
                UseCaseConfigFactory.CaptureType.IMAGE_CAPTURE -> config.insertOption(ImageCaptureConfig.OPTION_IMAGE_READER_PROXY_PROVIDER, sensors.photoReaders)
                else -> Unit
            }
            return OptionsBundle.from(config)
        }
    }

    /** Every use case gets the one size the stand-in's sensor has. */
    private object SurfaceManager : CameraDeviceSurfaceManager {
        /**
         * Every stream is reported as YUV at VGA, whatever format and size are asked for. Camera2
         * checks them against the stream combinations the device supports.
         */
        override fun transformSurfaceConfig(mode: Int, id: String, format: Int, size: Size, streamUseCase: androidx.camera.core.impl.StreamUseCase) =
            SurfaceConfig(SurfaceConfig.ConfigType.YUV, SurfaceConfig.ConfigSize.VGA, streamUseCase)

        /**
         * Each new and existing use case gets SIZE (640 x 480), whatever sizes it lists, and 30 is
         * reported as the frame rate. Camera2 chooses among the device's supported sizes.
         */
        override fun getSuggestedStreamSpecs(
            mode: Int, id: String, existing: List<androidx.camera.core.impl.AttachedSurfaceInfo>, new: Map<UseCaseConfig<*>, List<Size>>,
            a: Boolean, b: Boolean, c: Boolean, d: Boolean,
        ) = SurfaceStreamSpecQueryResult(new.keys.associateWith { StreamSpec.builder(SIZE).build() }, existing.associateWith { StreamSpec.builder(SIZE).build() }, 30)

        override fun onCamerasUpdated(ids: List<String>) {}
    }

    private class Factory(private val sensors: Sensors) : CameraFactory {
        private val cameras = Cameras.ids().associateWith { Camera(it, sensors) }

        override fun getCamera(id: String): CameraInternal = cameras.getValue(id)
        override fun getAvailableCameraIds(): Set<String> = cameras.keys
        override fun getCameraCoordinator(): CameraCoordinator = Coordinator()
        /**
         * This is null here, where Camera2's factory hands out its camera manager.
         */
        override fun getCameraManager(): Any? = null
        override fun getCameraPresenceSource(): androidx.camera.core.impl.Observable<List<CameraIdentifier>> =
            ConstantObservable.withValue(cameras.keys.map { CameraIdentifier.create(it) })
        override fun onCameraIdsUpdated(ids: List<String>) {}
    }

    /** One camera at a time. */
    private class Coordinator : CameraCoordinator {
        private var mode = CameraCoordinator.CAMERA_OPERATING_MODE_UNSPECIFIED
        override fun getConcurrentCameraSelectors(): List<List<CameraSelector>> = emptyList()
        override fun getActiveConcurrentCameraInfos(): List<CameraInfo> = emptyList()
        override fun setActiveConcurrentCameraInfos(infos: List<CameraInfo>) {}
        override fun getPairedConcurrentCameraId(id: String): String? = null
        override fun getCameraOperatingMode() = mode
        override fun setCameraOperatingMode(mode: Int) { this.mode = mode }
        override fun addListener(listener: CameraCoordinator.ConcurrentCameraModeListener) {}
        override fun removeListener(listener: CameraCoordinator.ConcurrentCameraModeListener) {}
        override fun shutdown() {}
        override fun onCamerasUpdated(ids: List<String>) {}
    }

    /** A camera opens when use cases are attached to it, streams while one is an image analysis, closes when none is left. */
    private class Camera(private val id: String, private val sensors: Sensors) : CameraInternal {
        private val state = LiveDataObservable<CameraInternal.State>().apply { postValue(CameraInternal.State.CLOSED) }
        private val attached = mutableSetOf<UseCase>()
        private val info = Info(id)
        private val control = object : CameraControlInternal by CameraControlInternal.DEFAULT_EMPTY_INSTANCE {
            override fun getInteropConfig(): Config = OptionsBundle.emptyBundle()

            // The capture mode and flash type are ignored. Each request runs at once on the
            // calling thread, with its callbacks around sensors.photo, and the returned future is
            // already done. Camera2 sends requests to the device and completes when results come
            // back.
            override fun submitStillCaptureRequests(configs: List<CaptureConfig>, captureMode: Int, flashType: Int): ListenableFuture<List<Void?>> {
                for (config in configs) {
                    config.cameraCaptureCallbacks.forEach { it.onCaptureStarted(config.id) }
                    sensors.photo(id)
                    config.cameraCaptureCallbacks.forEach { it.onCaptureCompleted(config.id, CameraCaptureResult.EmptyCameraCaptureResult()) }
                }
                return Futures.immediateFuture<List<Void?>>(configs.map { null })
            }
        }

        override fun open() = state.postValue(CameraInternal.State.OPEN)
        override fun close() = state.postValue(CameraInternal.State.CLOSED)
        override fun release(): ListenableFuture<Void> = Futures.immediateFuture(null)
        override fun getCameraState() = state
        override fun isFrontFacing() = Cameras.isFront(id)

        override fun attachUseCases(useCases: Collection<UseCase>) {
            for (useCase in useCases - attached) {
                attached += useCase
                useCase.onSessionStart()
                useCase.onCameraControlReady()
            }
            open()
            if (attached.any { it is ImageAnalysis }) sensors.stream(id)
        }

        override fun detachUseCases(useCases: Collection<UseCase>) {
            for (useCase in useCases.filter { it in attached }) {
                attached -= useCase
                useCase.onSessionStop()
            }
            if (attached.none { it is ImageAnalysis }) sensors.stop()
            if (attached.isEmpty()) close()
        }

        override fun getCameraControlInternal(): CameraControlInternal = control
        override fun getCameraInfoInternal(): CameraInfoInternal = info
        /**
         * Changes in use-case activity do nothing here, so streaming follows only attach and
         * detach.
         */
        override fun onUseCaseActive(useCase: UseCase) {}
        override fun onUseCaseInactive(useCase: UseCase) {}
        override fun onUseCaseUpdated(useCase: UseCase) {}
        override fun onUseCaseReset(useCase: UseCase) {}
    }

    private class Info(private val id: String) : CameraInfoInternal {
        private val front = Cameras.isFront(id)
        private val cameraState = MutableLiveData(CameraState.create(CameraState.Type.CLOSED))

        override fun getCameraId() = id
        override fun getLensFacing() = if (front) CameraSelector.LENS_FACING_FRONT else CameraSelector.LENS_FACING_BACK
        override fun getSensorRotationDegrees() = getSensorRotationDegrees(Surface.ROTATION_0)
        override fun getSensorRotationDegrees(relativeRotation: Int) =
            CameraOrientationUtil.getRelativeImageRotation(CameraOrientationUtil.surfaceRotationToDegrees(relativeRotation), if (front) 270 else 90, !front)
        /**
         * There is no flash, zoom is fixed at 1, there is no exposure compensation and there is
         * one output size. Camera2's info reads all of these from the device's characteristics.
         */
        override fun hasFlashUnit() = false
        override fun getTorchState(): LiveData<Int> = MutableLiveData(TorchState.OFF)
        override fun getZoomState(): LiveData<androidx.camera.core.ZoomState> = MutableLiveData(ImmutableZoomState.create(1f, 1f, 1f, 0f))
        override fun getExposureState(): ExposureState = object : ExposureState {
            override fun getExposureCompensationIndex() = 0
            override fun getExposureCompensationRange() = Range(0, 0)
            override fun getExposureCompensationStep() = Rational.ZERO
            override fun isExposureCompensationSupported() = false
        }
        override fun getCameraState(): LiveData<CameraState> = cameraState
        override fun getImplementationType() = CameraInfo.IMPLEMENTATION_TYPE_UNKNOWN
        /**
         * This returns the Info itself rather than the platform CameraCharacteristics that Camera2
         * gives, so a caller that casts the result to that type fails here.
         */
        override fun getCameraCharacteristics(): Any = this
        override fun getPhysicalCameraCharacteristics(physicalCameraId: String): Any? = null
        override fun addSessionCaptureCallback(executor: Executor, callback: CameraCaptureCallback) {}
        override fun removeSessionCaptureCallback(callback: CameraCaptureCallback) {}
        override fun getCameraQuirks() = Quirks(emptyList())
        override fun getEncoderProfilesProvider(): EncoderProfilesProvider = EncoderProfilesProvider.EMPTY
        override fun getTimebase() = Timebase.UPTIME
        override fun getSupportedOutputFormats(): Set<Int> = setOf(ImageFormat.YUV_420_888, ImageFormat.JPEG, ImageFormat.PRIVATE)
        override fun getSupportedResolutions(format: Int): List<Size> = listOf(SIZE)
        override fun getSupportedHighResolutions(format: Int): List<Size> = emptyList()
        override fun getSupportedDynamicRanges(): Set<DynamicRange> = setOf(DynamicRange.SDR)
        override fun isHighSpeedSupported() = false
        override fun getSupportedHighSpeedFrameRateRanges(): Set<Range<Int>> = emptySet()
        override fun getSupportedHighSpeedFrameRateRangesFor(size: Size): Set<Range<Int>> = emptySet()
        override fun getSupportedHighSpeedResolutions(): List<Size> = emptyList()
        override fun getSupportedHighSpeedResolutionsFor(range: Range<Int>): List<Size> = emptyList()
        override fun getSensorRect() = Rect(0, 0, SIZE.width, SIZE.height)
        override fun isPreviewStabilizationSupported() = false
        override fun isVideoStabilizationSupported() = false
    }

    /** A frame as the image analysis gets it: YUV 4:2:0, turned as the sensor is. */
    private class YuvFrame(bitmap: Bitmap) : ImageProxy {
        private val w = bitmap.width
        private val h = bitmap.height
        private var crop = Rect(0, 0, w, h)
        private val info = ImmutableImageInfo.create(TagBundle.emptyBundle(), System.nanoTime(), 0, Matrix(), 0)
        private val yuv: Array<ImageProxy.PlaneProxy>

        init {
            val y = ByteBuffer.allocateDirect(w * h)
            val u = ByteBuffer.allocateDirect(w * h / 4)
            val v = ByteBuffer.allocateDirect(w * h / 4)
            val pixels = IntArray(w * h).also { bitmap.getPixels(it, 0, w, 0, 0, w, h) }
            for (row in 0 until h) for (col in 0 until w) {
                val c = pixels[row * w + col]
                val (r, g, b) = Triple(Color.red(c), Color.green(c), Color.blue(c))
                y.put(((66 * r + 129 * g + 25 * b + 128 shr 8) + 16).toByte())
                if (row % 2 == 0 && col % 2 == 0) {
                    u.put(((-38 * r - 74 * g + 112 * b + 128 shr 8) + 128).toByte())
                    v.put(((112 * r - 94 * g - 18 * b + 128 shr 8) + 128).toByte())
                }
            }
            listOf(y, u, v).forEach { it.rewind() }
            yuv = arrayOf<ImageProxy.PlaneProxy>(Plane(y, w), Plane(u, w / 2), Plane(v, w / 2))
        }

        private val image = object : Image() {
            init { mIsImageValid = true }
            override fun getFormat() = ImageFormat.YUV_420_888
            override fun getWidth() = w
            override fun getHeight() = h
            override fun getTimestamp() = info.timestamp
            override fun getTransform() = 0
            override fun getScalingMode() = 0
            override fun getPlanes(): Array<Image.Plane> = yuv.map { p ->
                object : Image.Plane() {
                    override fun getRowStride() = p.rowStride
                    override fun getPixelStride() = p.pixelStride
                    override fun getBuffer(): ByteBuffer = p.buffer
                }
            }.toTypedArray()
            override fun close() {}
        }

        /**
         * Closing frees nothing, and the frame's direct buffers are left to garbage collection.
         */
        override fun close() {}
        override fun getCropRect() = crop
        override fun setCropRect(rect: Rect?) { crop = rect ?: Rect(0, 0, w, h) }
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getHeight() = h
        override fun getWidth() = w
        override fun getPlanes() = yuv
        override fun getImageInfo(): ImageInfo = info
        override fun getImage(): Image = image
    }

    /** A photo: one plane of JPEG bytes. */
    private class JpegFrame(jpeg: ByteArray, private val w: Int, private val h: Int) : ImageProxy {
        private var crop = Rect(0, 0, w, h)
        private val info = ImmutableImageInfo.create(TagBundle.emptyBundle(), System.nanoTime(), 0, Matrix(), 0)
        private val planes = arrayOf<ImageProxy.PlaneProxy>(Plane(ByteBuffer.wrap(jpeg), jpeg.size, 1))

        override fun close() {}
        override fun getCropRect() = crop
        override fun setCropRect(rect: Rect?) { crop = rect ?: Rect(0, 0, w, h) }
        override fun getFormat() = ImageFormat.JPEG
        override fun getHeight() = h
        override fun getWidth() = w
        override fun getPlanes() = planes
        override fun getImageInfo(): ImageInfo = info
        /**
         * No Image stands behind a photo, while an ImageProxy taken from a platform reader wraps
         * one.
         */
        override fun getImage(): Image? = null
    }

    private class Plane(private val data: ByteBuffer, private val row: Int, private val pixel: Int = 1) : ImageProxy.PlaneProxy {
        override fun getRowStride() = row
        override fun getPixelStride() = pixel
        override fun getBuffer(): ByteBuffer = data.duplicate()
    }

    companion object {
        /** The stand-in sensor's one output size. */
        val SIZE = Size(640, 480)
    }
}
