/*
 * A ViewModel with no fields and no methods beyond its constructor.
 */
package pdfviewer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class PdfViewModel extends ViewModel {
   public PdfViewModel() {
      new MutableLiveData<>();
   }
}
