/*
 * Identity mapping that returns the given API response unchanged, null included.
 */
package com.dravatro.aktivocore.controllers

import com.dravatro.aktivocore.network.ApiResponse

internal object InvalidateUserResponsePassThrough : (ApiResponse<*>?) -> ApiResponse<*>? {
    override fun invoke(response: ApiResponse<*>?): ApiResponse<*>? = response
}
