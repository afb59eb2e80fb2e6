package app.callback

import android.content.res.Resources
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.roundToInt

/** Unit conversion and money formatting shared by the list items and dialogs. */
object DisplayUtils {

    /** Density-independent pixels to pixels, with the device's own density. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    /** Money with thousands separators and two decimals, e.g. 1,234.50. */
    @JvmStatic
    fun formatPrice(amount: Number): String = moneyFormat().format(amount.toDouble())

    @JvmStatic
    fun formatAmount(amount: Number): String = moneyFormat().format(amount.toDouble())

    @JvmStatic
    fun formatFee(amount: Number): String = moneyFormat().format(amount.toDouble())

    /** Money with the baht sign in front, e.g. ฿ 1,234.50. */
    @JvmStatic
    fun formatCurrency(amount: Number): String = "฿ " + moneyFormat().format(amount.toDouble())

    private fun moneyFormat() = DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.US))
}
