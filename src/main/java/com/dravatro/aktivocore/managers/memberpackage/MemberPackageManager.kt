/*
 * Gives callers a blocking way to fetch member package data. It passes the JSON object straight to
 * MemberPackageController and returns that controller's result.
 */
package com.dravatro.aktivocore.managers.memberpackage

import android.content.Context
import com.dravatro.aktivocore.controllers.memberpackage.MemberPackageController
import com.dravatro.aktivocore.data.models.memberpackage.MemberPackageData
import com.dravatro.aktivocore.network.ResultData
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking

class MemberPackageManager constructor(val context: Context) {

    val memberPackageController: MemberPackageController = MemberPackageController(context)

    fun getMemberPackageData(jsonObject: JsonObject): ResultData<MemberPackageData> {
        // runBlocking holds the calling thread until the controller call completes, then returns
        // its ResultData unchanged.
        return runBlocking {
            return@runBlocking memberPackageController.getMemberPackageData(jsonObject)
        }
    }

}
