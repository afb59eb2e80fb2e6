package app.home2

import app.PreferenceStore
import app.core.mapper.ResultCall
import result.Result2
import result.Success

/** Whether the user has already been shown the personal-data (PDPA) notice. */
class IsNoticePDPAUseCase : ResultCall<Boolean>() {
    override fun fetchResult(): Result2<Boolean> =
        Success(PreferenceStore.get("PREF_KEY_IS_NOTICE_PDPA", false))
}
