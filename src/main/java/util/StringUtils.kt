package util

import android.util.Patterns
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

object StringUtils {

    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    fun isValidEmail(email: String?): Boolean =
        !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** True for a real calendar date written dd/MM/yyyy, the form the registration form sends. */
    fun isValidDate(date: String?): Boolean {
        if (date.isNullOrBlank()) return false
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        format.isLenient = false
        return try {
            format.parse(date) != null
        } catch (e: ParseException) {
            false
        }
    }

    /** "Cardiology, Internal Medicine" -> ["Cardiology", "Internal Medicine"]. */
    fun splitSpecialties(specialties: String?): List<String> =
        specialties.orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
}

/** The comma-separated list as its trimmed, non-empty entries (see [StringUtils.splitSpecialties]). */
fun String?.splitToList(): List<String> = StringUtils.splitSpecialties(this)
