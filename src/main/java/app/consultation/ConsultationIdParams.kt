/*
 * Holds one consultation id as use-case input, printed as Params.
 */
package app.consultation

internal data class ConsultationIdParams(val consultationId: String) {
  override fun toString(): String = "Params(consultationId=$consultationId)"
}
