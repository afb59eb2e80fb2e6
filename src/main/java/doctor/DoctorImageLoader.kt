package doctor

import com.weldalia.elrotra.R
import image.CategoryImageLoader

/** Loader for doctor portraits. */
object DoctorImageLoader : CategoryImageLoader("doctor", R.drawable.ic_doctor_placeholder)
