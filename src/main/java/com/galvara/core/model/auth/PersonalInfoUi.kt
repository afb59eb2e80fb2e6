/*
 * Holds nullable personal details, so any field may still be unset.
 */
package com.galvara.core.model.auth

import com.galvara.core.model.Gender

data class PersonalInfoUi(
    val firstname: String?,
    val lastname: String?,
    val phoneNumber: String?,
    val email: String?,
    val birthdate: String?,
    val gender: Gender?
)
