package payment

import com.weldalia.elrotra.R
import image.CategoryImageLoader

/** Loader for payment method logos. */
object PaymentImageLoader : CategoryImageLoader("payment", R.drawable.icon_placeholder)
