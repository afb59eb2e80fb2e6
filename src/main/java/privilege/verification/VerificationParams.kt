/*
 * Holds a reference code and a privilege id, with value equality and hashing over both fields.
 */
package privilege.verification

class VerificationParams(
    val refCode: String,
    val privilegeId: Int
) {
    override fun toString(): String {
        return "Params(refCode=$refCode, privilegeId=$privilegeId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerificationParams) return false
        if (refCode != other.refCode) return false
        return privilegeId == other.privilegeId
    }

    /**
     * The hash is refCode's hash times 31 plus privilegeId, so two instances that are equal under
     * equals always hash alike.
     */
    override fun hashCode(): Int = refCode.hashCode() * 31 + privilegeId.hashCode()
}
