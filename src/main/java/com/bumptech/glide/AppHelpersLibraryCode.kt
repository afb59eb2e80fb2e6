/*
 * Collects standalone helpers: reading an installed package's version name, registering an Android
 * Context with a dependency container, splitting a URL query string into named values, reading the
 * first meaningful line of a text stream, and two class-descriptor checks. The functions share no
 * state; each one reads what it needs from its arguments or from AppGlobals.
 */
package com.bumptech.glide

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import app.container.AppContainer
import app.core.AppGlobals
import app.descriptor.ClassDescriptor
import app.descriptorutil.DescriptorUtils
import app.exclusion.ExcludedClasses
import app.headers.HeaderBuilder
import app.headers.Headers2
import app.headers.HeadersFactory
import app.headers.HeadersImpl
import app.io.ReaderException
import app.logging.LogLevel
import app.modules.ModuleBuilder
import app.resolve.ClassPredicates
import app.signature.SignatureMode
import app.strings.StringUtils
import kotlin.descriptor.JavaTypes
import app.ui.ModuleLambda
import scope.composite.ClassIds
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.LinkedList

/*
 * Library code (Koin's Android context, Ktor query parsing, service-file reading, kotlin-reflect
 * names, a package version read) that was merged into AppHelpers.kt; no app code calls it.
 */

fun getAppVersionName(packageName: String): String {
    // Without a global context there is nothing to query, so the result is an empty string.
    val context = AppGlobals.context ?: return ""

    // Any failure, including an unknown package name, ends in tagSecurityMessage and an empty
    // string instead of an exception.
    return try {
        val packageManager = context.packageManager
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        packageInfo.versionName
    } catch (e: PackageManager.NameNotFoundException) {
        e.message
        tagSecurityMessage("h")
        ""
    } catch (e: Exception) {
        e.message
        tagSecurityMessage("h")
        ""
    } catch (e: Throwable) {
        tagSecurityMessage("h")
        ""
    }
}

fun AppContainer.declareAndroidContext(androidContext: Context) {
    val runtime = container
    // The init message is written only when both the logger's isAt check and its level check allow
    // INFO.
    if (runtime.logger.isAt(LogLevel.INFO)) {
        val logger = runtime.logger
        if (logger.level <= LogLevel.INFO) logger.display(LogLevel.INFO, "[init] declare Android Context")
    }
    // An Application and any other Context build the same module; only the integer given to
    // ModuleLambda differs, and both pass true to loadModules.
    if (androidContext is Application) {
        runtime.loadModules(StringUtils.toModules(ModuleBuilder.module(ModuleLambda(androidContext, 1))), true)
        return
    }
    runtime.loadModules(StringUtils.toModules(ModuleBuilder.module(ModuleLambda(androidContext, 2))), true)
}

/**
 * Scans once: each '&' closes a pair and only the first '=' of a pair marks its value. For
 * "a=1&b&c=2=3" the result is a="1", b with no values, and c="2=3".
 */
fun parseQuery(query: String): Headers2 {
    if (query.lastIndex < 0) return HeadersFactory.EMPTY
    var pairStart = 0

    val builder = HeaderBuilder(8)

    // Counts the pairs closed by '&'. After 1000 of them the scan stops and the rest of the query
    // is ignored.
    var limit = 1000
    var delimiterOffset = -1
    var i = 0
    val length = query.lastIndex
    if (length >= i) {
        while (limit != 0) {
            when (query[i]) {
                '&' -> {
                    builder.addQueryParameter(query, pairStart, delimiterOffset, i)
                    pairStart = i + 1
                    limit--
                    delimiterOffset = -1
                }
                '=' -> {
                    if (delimiterOffset == -1) {
                        delimiterOffset = i
                    }
                }
            }
            // The scan stops on the last index, so the final pair is added after the loop.
            if (i == length) break
            i++
        }
    }

    // When the limit was used up, the remaining text is not added as a pair.
    if (limit != 0) builder.addQueryParameter(query, pairStart, delimiterOffset, query.length)
    return HeadersImpl(builder.values)
}
/**
 * Both the name and the value are trimmed separately. A name that trims to nothing drops the whole
 * pair, while "a=" still adds a with an empty value.
 */
fun HeaderBuilder.addQueryParameter(query: String, pos: Int, delimiterOffset: Int, limit: Int) {
    if (delimiterOffset == -1) {
        // No '=' in the substring. It's a name, no value.
        val trimmedNameStart = skipLeadingWhitespace(pos, limit, query)
        val trimmedNameEnd = skipTrailingWhitespace(trimmedNameStart, limit, query)
        if (trimmedNameEnd > trimmedNameStart) {
            val trimmedName = query.substring(trimmedNameStart, trimmedNameEnd)
            addValues(trimmedName, emptyList())
        }
    } else {
        val trimmedNameStart = skipLeadingWhitespace(pos, delimiterOffset, query)
        val trimmedNameEnd = skipTrailingWhitespace(trimmedNameStart, delimiterOffset, query)
        if (trimmedNameEnd > trimmedNameStart) {
            val trimmedName = query.substring(trimmedNameStart, trimmedNameEnd)
            val trimmedValueStart = skipLeadingWhitespace(delimiterOffset + 1, limit, query)
            val trimmedValueEnd = skipTrailingWhitespace(trimmedValueStart, limit, query)
            val trimmedValue = query.substring(trimmedValueStart, trimmedValueEnd)
            addValue(trimmedName, trimmedValue)
        }
    }
}
/**
 * Returns the first line of the stream that is not empty once its
 * comment is stripped and it is trimmed, or null if there is none.
 *
 * A comment starts with a #.
 */
fun readFirstLine(stream: InputStream?): String? {
    // Reads the whole stream into memory first and turns an IOException into a ReaderException.
    val lines = LinkedList<String>()
    val reader = BufferedReader(InputStreamReader(stream))
    try {
        while (true) {
            val line = reader.readLine() ?: break
            lines.add(line)
        }
    } catch (e: IOException) {
        throw ReaderException("Problems reading from: $stream", e)
    }
    for (line in lines) {
        // strip off comments
        var cutoff = line.length
        val commentIndex = line.indexOf('#')
        if (commentIndex != -1) {
            cutoff = commentIndex
        }
        var workLine = line.substring(0, cutoff)
        // Drops spaces and control characters, so "  x.Impl # note" yields "x.Impl" and a line
        // holding only "# note" is skipped.
        workLine = workLine.trim { it <= ' ' }
        val chars = workLine.length
        if (chars > 0) {
            return workLine
        }
    }
    return null
}
fun isExcludedClass(descriptor: ClassDescriptor): Boolean {
    // Both conditions must hold: the descriptor is special and its fully qualified name is listed
    // in ExcludedClasses.names.
    return ClassPredicates.isSpecial(descriptor) &&
        DescriptorUtils.classIdOf(descriptor)?.asSingleFqName() in ExcludedClasses.names
}
fun buildInternalName(classDescriptor: ClassDescriptor, suffix: String): String {
    val classId = ClassIds.mapToJavaClassId(DescriptorUtils.fqNameSafe(classDescriptor).toUnsafe())
    // Uses the Java class mapped to this Kotlin name when there is one; otherwise the name is
    // computed in STANDARD mode.
    val internalName = if (classId != null) {
        JavaTypes.byClassId(classId).internalName
    } else {
        AppGlobals.computeInternalName(classDescriptor, SignatureMode.STANDARD)
    }
    return internalName + "." + suffix
}
