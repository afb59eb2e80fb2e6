/*
 * Reports whether the user has accepted the current aktivoMind disclaimer, using personalization
 * data from BaseController.
 */
package com.dravatro.aktivocore.controllers.mind

import android.content.Context
import com.dravatro.aktivocore.controllers.BaseController
import com.dravatro.aktivocore.data.models.personalize.privacypolicyv2.enums.DisclaimerCodeEnum

class AktivoMindController(private val context: Context) : BaseController(context) {
    // region PUBLIC METHODS
    fun isDisclaimerAccepted(): Boolean {
        // Only the first aktivoMind entry decides: it counts as accepted when the user's policy
        // version equals the disclaimer version, and no such entry at all counts as accepted.
        getPersonalization().privacyPolicyV2.data.disclaimerList.forEach {
            if (it.code == DisclaimerCodeEnum.aktivoMind) {
                return it.disclaimerVersion == it.userInfo.policyVersion
            }
        }
        return true
    }
    // endregion
}
