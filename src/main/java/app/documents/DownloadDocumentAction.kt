/*
 * Queues a booking document for download into the public Downloads folder through the system
 * DownloadManager, using BookingMessenger's fragment, booking id and toast helper. The steps run
 * in order: on Android 9 and below, storage permission is checked first, then the fragment must
 * have a context, then a stored access token is needed. That token is sent as a Bearer header.
 */
package app.documents

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import app.PreferenceStore
import app.R
import app.permission.GrantedState
import app.permission.requestFragmentPermissionsCoroutine
import com.galvara.core.model.activities.ActivityDocument
import com.galvara.core.model.activities.downloadUrl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BookingMessenger.downloadDocumentAction(document: ActivityDocument) {
    // Example: API 28 asks for the permission first, while API 29 goes straight on to the
    // download.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The permission request runs on the main thread, whatever dispatcher the caller is on.
        when (withContext(Dispatchers.Main) {
            fragment.requestFragmentPermissionsCoroutine(1, permissions)
        }) {
            is GrantedState -> Unit
            else -> {
                showToast(R.string.general_error)
                return
            }
        }
    }
    // A detached fragment has no context, so nothing is queued and no toast shows.
    fragment.context?.let { context ->
        val accessToken = PreferenceStore.getAccessToken()
        if (accessToken.isNullOrBlank()) {
            showToast(R.string.documents_download_failed)
            return
        }
        try {
            // If building or queuing the request fails, one of the catches below shows the failure
            // toast instead of letting the app crash.
            val request = DownloadManager.Request(Uri.parse(downloadUrl(bookingId, document)))
                .addRequestHeader("Authorization", "Bearer $accessToken")
                .setTitle(document.fileName)
                .setMimeType("application/pdf")
                .setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS, document.fileName
                ).setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            downloadManager.enqueue(request)
            // The toast only means the request was queued; the system notification reports when
            // the download completes.
            showToast(R.string.documents_download_started)
        } catch (e: IllegalArgumentException) {
            showToast(R.string.documents_download_failed)
        } catch (e: SecurityException) {
            showToast(R.string.documents_download_failed)
        } catch (e: IllegalStateException) {
            showToast(R.string.documents_download_failed)
        }
    }
}
