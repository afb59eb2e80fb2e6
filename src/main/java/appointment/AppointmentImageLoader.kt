package appointment

import com.weldalia.elrotra.R
import image.CategoryImageLoader

/** Loader for the doctor pictures on appointment cards. */
object AppointmentImageLoader : CategoryImageLoader("appointment", R.drawable.ic_doctor_placeholder)
