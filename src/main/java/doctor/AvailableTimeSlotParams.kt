package doctor

/**
 * Params
 *
 * @property doctorUSID
 * @property startDate
 * @property endDate
 */
data class AvailableTimeSlotParams(
    val doctorUSID: Int,
    val doctorId: String,
    val startDate: String,
    val endDate: String
) {
    /**
     * Prints all four fields under the name Params, like DoctorIdParams.
     */
    override fun toString(): String =
        "Params(doctorUSID=$doctorUSID, doctorId=$doctorId, startDate=$startDate, endDate=$endDate)"
}
