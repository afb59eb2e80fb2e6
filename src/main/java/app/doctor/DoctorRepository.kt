package app.doctor

import com.google.gson.JsonElement
import result.Result2

/**
 * The doctor calls as the network answers them (JSON bodies); DoctorNetworkRepository serves them
 * and doctor.DoctorRepository maps the bodies.
 */
interface DoctorRepository {
    /** Legacy daily time slots of a doctor (Int id) from startDate to endDate. */
    suspend fun getAvailableTimeslot(doctorUsid: Int, startDate: String, endDate: String): Result2<JsonElement?>

    /** Available time slots of a doctor (discovery id) up to an end time. */
    suspend fun getDoctorAvailableTimeslots(doctorId: String, endAt: String): Result2<JsonElement?>

    /** Legacy doctor detail. */
    suspend fun getDoctorDetail(id: String): Result2<JsonElement?>

    /** Doctor-discovery detail. */
    suspend fun getDoctorDiscoveryDetail(doctorId: String): Result2<JsonElement?>

    /** One page of doctor-discovery instant doctors; pageToken is none for the first page. */
    suspend fun getDoctorDiscoveryInstantDoctors(pageSize: Int, pageToken: String?): Result2<JsonElement?>

    /** One page of doctor-discovery scheduled doctors; pageToken is none for the first page. */
    suspend fun getDoctorDiscoveryScheduledDoctors(pageSize: Int, pageToken: String?): Result2<JsonElement?>

    /** Legacy page of instant doctors. */
    suspend fun getInstantDoctors(page: Int, pageSize: Int): Result2<JsonElement?>

    /** Legacy page of scheduled doctors. */
    suspend fun getScheduleDoctors(page: Int, pageSize: Int): Result2<JsonElement?>
}
