/*
 * Doctor id wrapper, and toString labels it Params.
 */
package doctor

/**
 * Params
 *
 * @property doctorId
 */
data class DoctorIdParams(val doctorId: String) {
    override fun toString(): String = "Params(doctorId=$doctorId)"
}
