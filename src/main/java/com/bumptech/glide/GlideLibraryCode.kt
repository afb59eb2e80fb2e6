/*
 * Groups unrelated helpers that share no state. They build a URL builder from text or from a
 * request config, map a primitive type to its wrapper type, and pick the newest install-referrer
 * record from a list. They also read one referrer record from a content provider, read a system
 * property with a reflective fallback, instantiate a class by name after a type check, and filter
 * member scopes.
 */
package com.bumptech.glide

import android.content.Context
import android.net.Uri
import scope.composite.ClassIds
import collections.FilteredList
import context.ContextHolder
import app.dispatch3.EventHandler
import http.HeaderBuilder
import http.HttpUrlBuilder
import http.HttpUrlHelper
import http.RequestConfig
import install.InstallReferrerDetails
import java.io.IOException
import java.net.URLDecoder
import kotlin.descriptor.JavaTypes
import kotlin.descriptor.PrimitiveJavaType
import kotlin.descriptor.PrimitiveTypes
import org.json.JSONException
import org.json.JSONObject
import reflect.ClassLoaders
import reflect.InstantiationFailure
import reflect.InvalidTypeException
import app.scope.EmptyMemberScope
import app.scope.MemberScope
import branch.sdk.InstallReferrerSource
import branch.sdk.LogLevel
import sdk.SdkLogger
import app.sysprops.SystemPropertiesReader

/*
 * Library code (Ktor URL building, kotlin-reflect type mapping, Branch install-referrer reads,
 * class loading) that was merged into f.kt; no app code calls it.
 */

public fun a(urlString: String): HttpUrlBuilder {
    // Returns a new builder that HttpUrlHelper.parseInto has filled from urlString.
    val builder = HttpUrlBuilder()
    HttpUrlHelper.parseInto(builder, urlString)
    return builder
}

public fun c(possiblyPrimitiveType: Any, isProduction: Boolean): Any {
    // Outside production the input comes back unchanged. Otherwise it must be a PrimitiveTypes,
    // and the cast throws ClassCastException if it is not. Values without a Java primitive wrapper
    // are returned as they are.
    if (!isProduction) return possiblyPrimitiveType

    val primitiveType = possiblyPrimitiveType as PrimitiveTypes
    if (primitiveType !is PrimitiveJavaType) return primitiveType

    val primitiveClassId = primitiveType.wrapperClassId ?: return primitiveType
    val primitiveName = ClassIds.byFqName(primitiveClassId.wrapperFqName).internalName
    
    return JavaTypes.fromInternalName(primitiveName)
}

public fun List<InstallReferrerDetails?>.h(): InstallReferrerDetails? {
    // Null entries are dropped, and an empty result gives null. The strict < keeps the earlier of
    // two equal timestamps, so for timestamps 5, 9, 9 the first 9 wins.
    val iterator = filterNotNull().iterator()
    if (!iterator.hasNext()) return null
    
    var maxItem = iterator.next()
    if (!iterator.hasNext()) return maxItem
    
    var maxTimestamp = maxItem.timestamp
    while (true) {
        val next = iterator.next()
        val timestamp = next.timestamp
        if (maxTimestamp.compareTo(timestamp) < 0) {
            maxItem = next
            maxTimestamp = timestamp
        }
        if (!iterator.hasNext()) break
    }
    return maxItem
}

public fun j(name: String): String? {
    try {
        // The JVM property wins when it is set. Otherwise the reflective getter is tried with
        // (name, null). An exception from that call, a null result or an empty string all give
        // null, and so does a SecurityException.
        var value = System.getProperty(name)
        if (value != null) return value
        
        val clazz = SystemPropertiesReader.systemPropertiesClass ?: return null
        val method = SystemPropertiesReader.getPropertyMethod ?: return null
        
        value = try {
            method.invoke(clazz, name, null) as? String
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: Exception) {
            null
        }
        
        return if (value != null && value.length != 0) value else null
    } catch (e: SecurityException) {
        return null
    }
}

public fun k(
    className: String,
    expectedType: Class<*>,
    contextHolder: ContextHolder
): Any {
    // The class must be assignable to expectedType and have a public no-argument constructor. Any
    // failure to load, construct or run the constructor is wrapped in InstantiationFailure with
    // the cause attached.
    val classLoader = ClassLoaders.classLoaderFor(contextHolder)
    return try {
        val clazz = classLoader.loadClass(className)
        if (!expectedType.isAssignableFrom(clazz)) throw InvalidTypeException()
        clazz.getConstructor().newInstance()
    } catch (e: Throwable) {
        // The type-check exception is thrown inside the try, so it is rethrown here as it is
        // rather than wrapped.
        if (e is InvalidTypeException) throw e
        throw InstantiationFailure("Failed to instantiate type $className", e)
    }
}

public fun ArrayList<*>.m(): FilteredList<MemberScope> {
    val result = FilteredList<MemberScope>()
    // Keeps the list order and drops nulls and the EmptyMemberScope instance, compared by
    // identity. An item that is not a MemberScope makes the cast throw.
    for (item in this) {
        val scope = item as MemberScope?
        if (scope != null && scope !== EmptyMemberScope) {
            result.add(scope)
        }
    }
    return result
}

@Throws(IOException::class)
public fun n(context: Context, providerUri: String): InstallReferrerDetails? {
    val columns = arrayOf("install_referrer", "is_ct", "actual_timestamp")
    val uri = Uri.parse(providerUri)
    
    // Only the first row is read, and use closes the cursor on every return path. The result is
    // null when there is no cursor or no row, when a column is missing, or when decoding fails. It
    // is also null when the decoded text is empty or is not JSON with a long "t".
    val cursor = context.contentResolver.query(uri, columns, null, null, null) ?: return null
    
    cursor.use { queryCursor ->
        if (!queryCursor.moveToFirst()) {
            SdkLogger.logDebug()
            return null
        }
        
        val timestampCol = queryCursor.getColumnIndex("actual_timestamp")
        val isCtCol = queryCursor.getColumnIndex("is_ct")
        val referrerCol = queryCursor.getColumnIndex("install_referrer")
        
        if (timestampCol == -1 || isCtCol == -1 || referrerCol == -1) {
            SdkLogger.logWarning("getMetaInstallReferrerDetails - Required column not found in cursor for provider $providerUri")
            return null
        }
        
        val actualTimestamp = queryCursor.getLong(timestampCol)
        // Only 1 counts as click-through; any other value means view-through.
        val isCt = queryCursor.getInt(isCtCol) == 1
        val refValue = queryCursor.getString(referrerCol)
        
        val decoded = try {
            URLDecoder.decode(refValue, "UTF-8").replace("utm_content=", "")
        } catch (e: IllegalArgumentException) {
            SdkLogger.logWarning("getMetaInstallReferrerDetails - Error decoding URL: $e")
            return null
        }
        
        if (decoded.isEmpty()) {
            SdkLogger.logWarning("getMetaInstallReferrerDetails - utm_content is empty for provider $providerUri")
            return null
        }
        
        val clickType = if (isCt) "click-through" else "view-through"
        val message = "getMetaInstallReferrerDetails - Got Meta Install Referrer as $clickType from provider $providerUri: $refValue"
        if (SdkLogger.loggingEnabled) {
            SdkLogger.isLoggable(LogLevel.INFO)
        }
        
        try {
            val json = JSONObject(decoded)
            
            return InstallReferrerDetails(
                InstallReferrerSource.Meta_Install_Referrer.key,
                json.getLong("t"),
                refValue,
                actualTimestamp,
                null,
                null,
                isCt
            )
        } catch (e: JSONException) {
            SdkLogger.logWarning("getMetaInstallReferrerDetails - JSONException in queryProvider: $e")
            return null
        }
    }
}

public fun o(builder: HttpUrlBuilder, config: RequestConfig) {
    builder.scheme = config.scheme
    builder.host = config.host
    
    val port = config.port
    // A port of 0 means the port comes from config.defaults.
    builder.port = if (port == 0) config.defaults.port else port
    
    e_2.w(builder, config.userInfo)
    builder.path = config.path
    builder.query = config.query
    
    val headers = HeaderBuilder(8)
    headers.putAll(d.g(config.headersQuery))
    
    // The same headers instance is both stored on the builder and handed to the EventHandler.
    builder.headers = headers
    builder.headerHandler = EventHandler(headers, 9)
    
    builder.fragment = config.fragment
    builder.username = config.username
}
