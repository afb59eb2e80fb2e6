package record

import com.weldalia.elrotra.R
import image.CategoryImageLoader

/** Loader for health record documents and images. */
object HealthRecordImageLoader : CategoryImageLoader("health_record", R.drawable.ic_document_placeholder)
