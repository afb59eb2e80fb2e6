package app.login.pin

import androidx.lifecycle.ViewModel
import livedata.SingleLiveEvent
import java.io.File
import pdf.PdfDownloader

class PdfDownloadViewModel(
    downloadPdfUseCase: PdfDownloader
) : ViewModel() {
    private val downloadProgress = SingleLiveEvent<Boolean>()
    /**
     * Carries either the file or the failure in one event.
     */
    val downloadResult = SingleLiveEvent<Result<File>>()
    val downloadStatus = SingleLiveEvent<Boolean>()
}
