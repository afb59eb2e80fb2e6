/*
 * Downloads an image by URL with Glide and stores it as a JPEG in the device's shared image
 * collection. execute only delegates to save. save builds MediaStore metadata, inserts a row and
 * writes the compressed bitmap into that row's stream. Any exception, from the download or from
 * the write, is returned as a Failure instead of escaping.
 */
package app.payment2

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.provider.MediaStore
import androidx.core.graphics.drawable.toBitmap
import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import result.Failure
import result.Result2
import result.Success
import com.bumptech.glide.Glide
import kotlinx.coroutines.withContext

class SaveQrImageUseCase(
    private val dispatcherProvider: DispatcherProvider,
    private val appContext: Context
) : BaseUseCase<ImageUrlParams, Unit>(dispatcherProvider.ioDispatcher) {

    override suspend fun execute(parameters: ImageUrlParams): Result2<Unit> = save(parameters)

    suspend fun save(params: ImageUrlParams): Result2<Unit> =
        try {
            // Switches to IO here as well, because save is public and may be called directly,
            // outside execute.
            withContext(dispatcherProvider.ioDispatcher) {
                // submit().get() blocks the calling thread until Glide has the image, which is why
                // this runs on the IO dispatcher. A load error throws and ends in Failure.
                val bitmap = Glide.with(appContext)
                    .load(params.imageUrlString)
                    .submit()
                    .get()
                    .toBitmap()
                val contentValues = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, "Acme_QR_${System.currentTimeMillis()}")
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    // DATE_ADDED is in seconds, hence the division by 1000, while DATE_TAKEN stays
                    // in milliseconds.
                    put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
                    put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
                }
                // From Android Q the primary external volume is addressed by name; older versions
                // use the fixed external content URI.
                val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                } else {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                }
                val resolver = appContext.contentResolver
                val uri = resolver.insert(collection, contentValues)
                // If insert or openOutputStream returns null, nothing is written and the result is
                // still Success.
                uri?.let {
                    try {
                        resolver.openOutputStream(it).use { outputStream ->
                            outputStream?.let {
                                // Quality 100 is the highest JPEG setting. use closes the stream
                                // after compress returns.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)                            }
                        }
                    } catch (e: Exception) {
                        // Write failures are rethrown and reported as a Failure below.
                        throw e
                    }
                }
                Success(Unit)
            }
        } catch (e: Exception) {
            Failure(e)
        }
}
