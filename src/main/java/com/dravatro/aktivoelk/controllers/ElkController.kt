/*
 * Turns a list of ElkLog entries into one newline-delimited JSON body and uploads it through
 * ApiRepository as a Completable. Each entry yields two lines: an action line carrying the entry's
 * index, then a document line with its remaining fields. Building the body happens eagerly inside
 * logBulkData, so an empty list throws at the call rather than through the returned Completable.
 */
package com.dravatro.aktivoelk.controllers

import android.content.Context
import com.dravatro.aktivoelk.data.models.CreateSchema
import com.dravatro.aktivoelk.data.models.DocSchema
import com.dravatro.aktivoelk.data.models.ElkCreateSchema
import com.dravatro.aktivoelk.data.models.ElkDocSchema
import com.dravatro.aktivoelk.data.models.ElkLog
import com.dravatro.aktivoelk.data.repositories.ApiRepository
import com.google.gson.Gson
import io.reactivex.Completable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import java.nio.charset.Charset

class ElkController(context: Context, private val apiRepository : ApiRepository) {

    /**
     * Lets callers pass only a Context, building the ApiRepository from that same Context.
     */
    constructor(context: Context) : this(context, ApiRepository(context))

    private val gson = Gson()

    private fun getElkCreateSchemaString(elkLog: ElkLog): String {
        val createSchema = CreateSchema(elkLog.index)
        val elkCreateSchema = ElkCreateSchema(createSchema)
        return gson.toJson(elkCreateSchema, ElkCreateSchema::class.java)
    }

    private fun getElkDocSchemaString(elkLog: ElkLog): String {
        val docSchema = DocSchema(
            elkLog.appVersion,
            elkLog.environment,
            elkLog.app,
            elkLog.logLevel,
            elkLog.userId,
            "",
            elkLog.message,
            elkLog.timeStamp
        )
        val elkDocSchema = ElkDocSchema(
            elkLog.appVersion,
            elkLog.environment,
            elkLog.app,
            elkLog.logLevel,
            elkLog.userId,
            "",
            elkLog.message,
            elkLog.timeStamp
        )
        return gson.toJson(elkDocSchema, ElkDocSchema::class.java)
    }

    private fun getLogBulkDataRequestBody(elkLogList: List<ElkLog>): RequestBody? {
        // An empty list is rejected here instead of producing an empty upload.
        if (elkLogList.isEmpty()) throw Exception("Elk log list is null")
        val stringBuilder = StringBuilder()

        // Two logs produce four lines in order: create, doc, create, doc.
        for (eachElkLog in elkLogList) {
            stringBuilder
                .append(getElkCreateSchemaString(eachElkLog))
                .append(System.getProperty("line.separator"))
                .append(getElkDocSchemaString(eachElkLog))
                .append(System.getProperty("line.separator"))
        }
        // The text is encoded as UTF-8 and sent with the ndjson media type.
        return RequestBody.create(
            "application/x-ndjson".toMediaTypeOrNull(),
            stringBuilder.toString().toByteArray(Charset.forName("UTF-8"))
        )
    }

    fun logBulkData(elkLogList: List<ElkLog>): Completable {
        val logBulkDataRequestBody = getLogBulkDataRequestBody(elkLogList) ?: throw Exception("Request body is null")
        return apiRepository.bulkUpload(logBulkDataRequestBody)
    }
}
