/*
 * Adapts one host object to several listener roles: HTTP error logging, face-photo compression,
 * attribution result forwarding, spinner dismissal and launch callbacks. The host is untyped, and
 * each method casts it to the type its role needs (FirebaseAnalytics, FaceVerificationActivity,
 * ConversionHolder, PowerSpinnerView or AttributionLauncher). An instance therefore only works for
 * the methods matching its host, and any other call throws ClassCastException. The no-argument
 * constructor binds Firebase Analytics for localizeError, and the Int constructor leaves the host
 * null. The form input classes also hold instances whose host they invoke as a () -> Unit
 * callback.
 */
package app.form.input

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import app.attribution.AttributionLauncher
import app.attribution.AttributionSource
import app.attribution.ConversionHolder
import app.cache.HttpResponseBody
import app.camera.face.FaceDetectionException
import app.listener.ConversionListener
import app.listener.ErrorListener
import app.listener.SuccessListener
import app.tracking.ErrorInfo
import app.util.AppointmentIntentUtils
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.galvara.consultation.ui.FaceVerificationActivity
import com.skydoves.powerspinner.PowerSpinnerView
import com.weldalia.elrotra.base.MainApplication
import com.weldalia.elrotra.model.ErrorResponse
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

class AppEventHandler(val host: Any?) : ErrorListener, ConversionListener, SuccessListener, AppsFlyerRequestListener, AppsFlyerConversionListener {

	constructor() : this(Firebase.analytics)

	constructor(tag: Int) : this(null)

	/**
	 * Parses the body as an ErrorResponse, logs an http_error analytics event, then turns the
	 * message into display text. Known OAuth and section-loading codes map to string resources,
	 * and the five section codes all share one resource. OTP_CODE_MISMATCH and
	 * TEL_NO_ALREADY_EXIST come back as the raw code, and any other message is returned unchanged.
	 */
	fun localizeError(body: HttpResponseBody?, httpStatus: String): String {
		var errorResponse = ErrorResponse()
		val json = body?.string()
		if (json != null) {
			// A null Gson result and a JsonParseException both fall back to a fresh ErrorResponse,
			// as does a null body, so the code below always has an object to read.
			errorResponse = try {
				Gson().fromJson<ErrorResponse>(json, ErrorResponse::class.java)
			} catch (e: JsonParseException) {
				null
			} ?: ErrorResponse()
		}
		val bundle = Bundle()
		// Messages longer than 256 characters are cut for the event: a 300-character message logs
		// only its first 256.
		bundle.putString("error_message", if (errorResponse.message.length > 256) errorResponse.message.substring(0, 256) else errorResponse.message)
		bundle.putString("http_status", httpStatus)
		(host as FirebaseAnalytics).logEvent("http_error", bundle)
		return when (errorResponse.message) {
			"ERROR_OAUTH_TOKEN_FAILED" -> MainApplication.getInstance().getString(2132017868)
			"ERROR_SECTION_GET_BANNER" -> MainApplication.getInstance().getString(2132017889)
			"ERROR_SECTION_GET_PROMOTION" -> MainApplication.getInstance().getString(2132017889)
			"ERROR_SECTION_GET_SYMPTOM_LIST" -> MainApplication.getInstance().getString(2132017889)
			"ERROR_SECTION_GET_SPECIALTY_LIST" -> MainApplication.getInstance().getString(2132017889)
			"ERROR_SECTION_GET_LATEST_DOCTOR_LIST" -> MainApplication.getInstance().getString(2132017889)
			"OTP_CODE_MISMATCH" -> "OTP_CODE_MISMATCH"
			"TEL_NO_ALREADY_EXIST" -> "TEL_NO_ALREADY_EXIST"
			else -> errorResponse.message
		}
	}

	/**
	 * Only JPEG is handled. The bitmap is rotated by 270 degrees into a new filtered bitmap, the
	 * source is recycled, and the copy is compressed at quality 30 into memory. Any other format
	 * throws FaceDetectionException.
	 */
	private fun Bitmap.compressBitmap(format: Bitmap.CompressFormat): ByteArray = this.let { bmp ->
		val output = ByteArrayOutputStream()
		when (format) {
			Bitmap.CompressFormat.JPEG -> {
				val matrix = Matrix()
				matrix.postRotate(270f)
				val rotatedBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, matrix, true)
				bmp.recycle() // Clean up original bitmap

				rotatedBitmap.compress(format, 30, output) // Set quality to 30
				output.toByteArray()
			}
			else -> {
				throw FaceDetectionException
			}
		}
	}

	/**
	 * Needs a FaceVerificationActivity host for the file name lookup and the content resolver. The
	 * decoded image goes through compressBitmap, and the bytes are written to a new temp file
	 * whose Uri is returned. If the stream cannot be opened or the image cannot be decoded, the
	 * temp file is still created and its Uri returned, but the file is empty.
	 */
	fun compressImage(originUri: Uri): Uri {
		val targetFormat = Bitmap.CompressFormat.JPEG
		val destFile = File.createTempFile("compressed_" + AppointmentIntentUtils.getFileName(host as FaceVerificationActivity, originUri), ".png")
		host.contentResolver.openInputStream(originUri)?.use { inputStream ->
			val originalBitmap = BitmapFactory.decodeStream(inputStream)
			originalBitmap?.also { bmp ->
				FileOutputStream(destFile).use { outputStream ->
					val compressed = bmp.compressBitmap(targetFormat)
					outputStream.write(compressed)
					outputStream.flush()
					bmp.recycle()
				}
			}
		}
		return Uri.fromFile(destFile)
	}

	/**
	 * The attribution callbacks forward to the ConversionHolder's callbacks. A null map becomes an
	 * empty map and a null error becomes an empty string, so the callbacks never receive null.
	 */
	override fun onAppOpenAttribution(conversion: Map<String, String>?) {
		(host as ConversionHolder).callbacks.appOpen.invoke(conversion ?: emptyMap())
	}

	/**
	 * Both failure paths report through the same failure callback, tagged with source APPS_FLYER.
	 */
	override fun onAttributionFailure(error: String?) {
		(host as ConversionHolder).callbacks.failure.invoke(ErrorInfo(AttributionSource.APPS_FLYER, error ?: ""))
	}

	override fun onConversionDataFail(error: String?) {
		(host as ConversionHolder).callbacks.failure.invoke(ErrorInfo(AttributionSource.APPS_FLYER, error ?: ""))
	}

	override fun onConversionDataSuccess(conversion: MutableMap<String, Any>?) {
		(host as ConversionHolder).callbacks.success.invoke(conversion ?: emptyMap())
	}

	/**
	 * Needs a PowerSpinnerView host.
	 */
	override fun onDismiss() {
		(host as PowerSpinnerView).b()
	}

	override fun onError(errorCode: Int, errorDesc: String) {
		val message = "AppsFlyer launch failed to be sent:\nError code: $errorCode\nError description: $errorDesc"
	}

	override fun onSuccess() {
		// only fails when the delegate is not set
		(host as AttributionLauncher).delegate.javaClass
	}

}
