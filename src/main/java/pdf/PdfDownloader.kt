package pdf

import android.content.Context
import app.coroutine.RequestQueue
import app.toResult
import com.galvara.core.model.exception.NetworkException
import com.weldalia.elrotra.network.service.FileUtilsApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import result.Failure
import result.Result2
import result.Success
import retrofit2.Response
import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

/**
 * Downloads a document (the PDF viewer's fallback) through [networkQueue] into a new file of the
 * given extension in the app's cache directory. An error reply keeps its HTTP failure; cancellation
 * and I/O failures come back as a network time-out, unless the caller itself was cancelled.
 */
class PdfDownloader(
    private val fileUtilsApi: FileUtilsApi,
    private val networkQueue: RequestQueue,
    private val context: Context,
) {
    suspend fun download(url: String, extension: String): Result2<File> = try {
        @Suppress("UNCHECKED_CAST")
        val response = networkQueue.submit { fileUtilsApi.downloadPDF(url) } as Response<ResponseBody>
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            // Only failures come out of toResult here: an error code or an empty body.
            response.toResult() as Failure
        } else {
            val file = withContext(Dispatchers.IO) {
                File.createTempFile("document", extension, context.cacheDir).also { target ->
                    body.byteStream().use { input -> target.outputStream().use { input.copyTo(it) } }
                }
            }
            Success(file)
        }
    } catch (e: CancellationException) {
        currentCoroutineContext().ensureActive()
        Failure(NetworkException.NetworkTimeOutException())
    } catch (e: IOException) {
        Failure(NetworkException.NetworkTimeOutException())
    }
}
