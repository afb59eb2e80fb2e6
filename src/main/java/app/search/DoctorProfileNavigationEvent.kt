/*
 * Carries a doctor id as an event value. Two events are equal exactly when their ids match, and
 * the hash is the id's hash, so equal events always hash alike.
 */
package app.search

class DoctorProfileNavigationEvent : SearchFilterBase {
    val doctorId: String

    constructor(doctorId: String) : super() {
        this.doctorId = doctorId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DoctorProfileNavigationEvent) {
            return false
        }
        if (doctorId != other.doctorId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return doctorId.hashCode()
    }

    override fun toString(): String {
        return "NavigateToDoctorProfile(doctorID=$doctorId)"
    }
}
