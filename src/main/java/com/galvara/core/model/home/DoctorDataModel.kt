/*
 * Pairs a meeting type with legacy doctor data, and both can be reassigned.
 */
package com.galvara.core.model.home

class DoctorDataModel(var meetingType: MeetingType, var legacyDoctorData: LegacyDoctorData)
