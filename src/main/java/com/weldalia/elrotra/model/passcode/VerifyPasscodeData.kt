/*
 * Payload of a passcode check reply; any field missing from the JSON stays null.
 */
package com.weldalia.elrotra.model.passcode

import com.google.gson.annotations.SerializedName

data class VerifyPasscodeData (

  @SerializedName("createdAt" ) val createdAt : String?,
  @SerializedName("token"     ) val token     : String?,
  @SerializedName("user"      ) val user      : String?

)
