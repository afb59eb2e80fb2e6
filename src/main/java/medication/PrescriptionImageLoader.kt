package medication

import com.weldalia.elrotra.R
import image.CategoryImageLoader

/** Loader for prescription images. */
object PrescriptionImageLoader : CategoryImageLoader("prescription", R.drawable.ic_document_placeholder)
