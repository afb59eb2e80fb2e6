/*
 * Wraps a LegacyDoctorData in a BaseViewModel subclass as a read-only property.
 */
package app.calendar

import com.galvara.core.model.home.LegacyDoctorData
import app.coroutines2.BaseViewModel

class DoctorDataArgs(
    val legacyDoctorData: LegacyDoctorData
) : BaseViewModel()
