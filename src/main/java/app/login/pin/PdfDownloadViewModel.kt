package app.login.pin

import androidx.lifecycle.ViewModel
import app.analytics4.LiveEvent
import java.io.File
import pdf.PdfDownloader

class PdfDownloadViewModel(
    downloadPdfUseCase: PdfDownloader
) : ViewModel() {
    private val downloadProgress = LiveEvent<Boolean>()
    /**
     * Carries either the file or the failure in one event.
     */
    val downloadResult = LiveEvent<Result<File>>()
    val downloadStatus = LiveEvent<Boolean>()
}
