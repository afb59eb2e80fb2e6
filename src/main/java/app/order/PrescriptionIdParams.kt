/*
 * Wraps a prescription id, and toString prints it under the Params label.
 */
package app.order

data class PrescriptionIdParams(val prescriptionId: String) {
    override fun toString(): String = "Params(prescriptionId=$prescriptionId)"
}
