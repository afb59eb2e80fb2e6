/*
 * Carries the consultation id to look up; toString labels it Params.
 */
package app.consultation

data class ConsultationIdParams(
    val consultationId: String
) {
    override fun toString(): String = "Params(consultationId=$consultationId)"
}
