/*
 * Status callbacks for a PDF view; ReportErrorCoroutine and DownloadFailureCoroutine both call
 * onError.
 */
package pdfviewer;

public interface PdfStatusListener {
   void onError(Throwable error);

   void onLoadStarted();

   void onDownloadComplete(String path);
}
