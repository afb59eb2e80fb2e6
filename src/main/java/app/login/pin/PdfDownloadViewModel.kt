package app.login.pin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import livedata.SingleLiveEvent
import kotlinx.coroutines.launch
import pdf.PdfDownloader
import result.Failure

class PdfDownloadViewModel(
    private val downloadPdfUseCase: PdfDownloader
) : ViewModel() {
    private val downloadProgress = SingleLiveEvent<Boolean>()
    /**
     * The failure message of a download; the downloaded file stays in the cache directory.
     */
    val downloadResult = SingleLiveEvent<String>()
    val downloadStatus = SingleLiveEvent<Boolean>()

    /**
     * Downloads the document at [url] into a file ending in [extension]; downloadStatus is true
     * while it runs.
     */
    fun downloadFile(url: String, extension: String) {
        downloadStatus.postValue(true)
        viewModelScope.launch {
            val result = downloadPdfUseCase.download(url, extension)
            downloadStatus.postValue(false)
            if (result is Failure) {
                downloadResult.postValue(result.exception.message.orEmpty())
            }
        }
    }
}
