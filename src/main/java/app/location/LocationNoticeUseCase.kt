/*
 * Reports whether the location notice has already been shown, as a Success wrapping a Boolean, and
 * stores true on the first call so that only that call returns false.
 */
package app.location

import app.PreferenceStore
import app.core.mapper.ResultCall
import app.state.AppDataSources
import result.Result2
import result.Success

class LocationNoticeUseCase(private val locationRepository: AppDataSources) :
    ResultCall<Boolean>() {
    override fun fetchResult(): Result2<Boolean> {
        val isOpened = PreferenceStore.get("PREF_KEY_IS_DISPLAYED_LOCATION_NOTICE", false) as Boolean
        return Success(isOpened).also {
            if (!isOpened) {
                //never show again
                PreferenceStore.put("PREF_KEY_IS_DISPLAYED_LOCATION_NOTICE", true)
            }
        }
    }
}
