/*
 * Function object that returns every ApiResponse exactly as received, with no transformation.
 */
package com.dravatro.aktivocore.controllers

import com.dravatro.aktivocore.network.ApiResponse

internal object InvalidateUserResponseIdentity : (ApiResponse<*>) -> ApiResponse<*> {
    override fun invoke(apiResponse: ApiResponse<*>): ApiResponse<*> {
        return apiResponse
    }
}
