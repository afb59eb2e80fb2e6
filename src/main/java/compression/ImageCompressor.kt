package compression

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.vision.ImageProcessingException
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

/**
 * Re-encodes an image (the face photo before upload) into a new file in the app's cache directory,
 * at quality 75, the app's quality for saved JPEG images.
 */
class ImageCompressor(private val context: Context) {

    /**
     * Throws FileNotFoundException when [uri] can't be opened, and ImageProcessingException when
     * it holds no decodable image or the new file can't be written.
     */
    fun compress(uri: Uri, format: Bitmap.CompressFormat): Uri {
        val input = context.contentResolver.openInputStream(uri)
            ?: throw FileNotFoundException("Cannot open $uri")
        val bitmap = input.use { BitmapFactory.decodeStream(it) }
            ?: throw ImageProcessingException("No image could be decoded from $uri")
        try {
            val extension = if (format == Bitmap.CompressFormat.JPEG) ".jpg" else "." + format.name.lowercase()
            val target = File.createTempFile("compressed", extension, context.cacheDir)
            val written = target.outputStream().use { bitmap.compress(format, 75, it) }
            if (!written) throw ImageProcessingException("The image could not be encoded as $format")
            return Uri.fromFile(target)
        } catch (e: IOException) {
            throw ImageProcessingException("The compressed image could not be written", e)
        } finally {
            bitmap.recycle()
        }
    }
}
