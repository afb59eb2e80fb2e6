/*
 * Small independent top-level helpers, exposed to Java as static methods of AppUtils, for string
 * building, logging, Moshi and component registration, layout inflation and offset scaling. They
 * share no state. The helpers that take a StringBuilder append to it in place and return its whole
 * contents, so the caller's builder keeps both the added text and anything already in it.
 */
@file:JvmName("AppUtils")

package util

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.camera.core.CameraControl
import androidx.concurrent.futures.CallbackToFutureAdapter
import logging.Logger
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import di.ComponentRegistry
import java.io.IOException
import java.util.HashMap
import kotlin.jvm.internal.ReflectionFactory
import org.json.JSONException

/**
 * index counts from 1 at the end: for a list of four, index 1 returns the last element and index 2
 * returns list[2]. An index of 0 or above the list size throws IndexOutOfBoundsException.
 */
fun getFromEnd(index: Int, list: List<Any?>) = list[list.size - index]

fun cancelCompleter(message: String, completer: CallbackToFutureAdapter.Completer<Any?>) {
    // Fails the future with the camera cancellation exception carrying message, instead of
    // completing it with a value.
    completer.setException(CameraControl.OperationCanceledException(message))
}

/**
 * A null exception message is appended as the text "null".
 */
fun logJsonError(e: JSONException, builder: StringBuilder) {
    builder.append(e.message)
    Logger.log(builder.toString())
}

fun bundleHasKey(bundle: Bundle, paramName: String, argsClass: Class<*>, key: String): Boolean {
    // Set before the key lookup so that unparcelling the contents uses argsClass's loader.
    bundle.classLoader = argsClass.classLoader
    return bundle.containsKey(key)
}

fun addKotlinJsonAdapter(builder: Moshi.Builder): Moshi.Builder {
    return builder.add(KotlinJsonAdapterFactory())
}

/**
 * The inflater comes from container's context, but the view is attached to root; when attachToRoot
 * is true, the return value is root rather than the new view.
 */
fun inflateLayout(container: ViewGroup, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View {
    val inflater = LayoutInflater.from(container.context)
    return inflater.inflate(layoutId, root, attachToRoot)
}

/**
 * Integer division truncates: value 17, start 2, divisor 4, offset 1 gives 15 / 4 = 3, then 4. A
 * divisor of 0 throws ArithmeticException.
 */
fun scaleIntWithOffset(value: Int, start: Int, divisor: Int, offset: Int) =
    (value - start) / divisor + offset
/**
 * The same inputs as floats, with factor 0.25, give 15 * 0.25 + 1 = 4.75.
 */
fun scaleWithOffset(value: Float, start: Float, factor: Float, offset: Float) =
    (value - start) * factor + offset

fun sumOfInts(dim1: Int, dim2: Int, dim3: Int, dim4: Int) =
    dim1 + dim2 + dim3 + dim4

/**
 * text comes first despite the parameter order, so 5 and "x" give "x5".
 */
fun concatIntAndString(number: Int, text: String): String =
    "$text$number"

fun concatIntAndStrings(number: Int, text: String, suffix: String): String {
    return "$text$number$suffix"
}

fun appendLongAndString(value: Long, s: String, builder: StringBuilder): String {
    return builder
        .append(value)
        .append(s)
        .toString()
}

fun appendIoErrorMessage(e: IOException, builder: StringBuilder): String {
    return builder
        .append(e.message)
        .toString()
}

fun appendErrorMessage(e: Exception, builder: StringBuilder): String {
    return builder
        .append(e.message)
        .toString()
}

fun concatStringAndUri(s: String, uri: Uri): String {
    return "$s$uri"
}

fun concatStrings(s: String, s1: String): String {
    return "$s$s1"
}

fun concatThreeStrings(s: String, s1: String, s2: String): String {
    return "$s$s1$s2"
}

fun appendLongAndChar(builder: StringBuilder, value: Long, c: Char): String =
    builder
        .append(value)
        .append(c)
        .toString()

/**
 * i is appended before s, the reverse of the parameter order.
 */
fun appendIntAndString(builder: StringBuilder, s: String, i: Int): String =
    builder
        .append(i)
        .append(s)
        .toString()

fun appendTwoStrings(builder: StringBuilder, s: String, s1: String): String {
    return builder
        .append(s)
        .append(s1)
        .toString()
}

fun appendBooleanAndString(builder: StringBuilder, s: String, flag: Boolean): String {
    return builder
        .append(flag)
        .append(s)
        .toString()
}

fun appendListAndString(builder: StringBuilder, list: List<*>, s: String): String {
    return builder
        .append(list)
        .append(s)
        .toString()
}

/**
 * Appends the string form of the Kotlin class for c, not the plain Java class name.
 */
fun appendClassName(reflectionFactory: ReflectionFactory, c: Class<*>, builder: StringBuilder): String {
    return builder
        .append(reflectionFactory.getOrCreateKotlinClass(c))
        .toString()
}

/**
 * s is the initial contents, so arguments 3, "a", "b" give "a3b".
 */
fun newBuilderWithInt(i: Int, s: String, s1: String): StringBuilder {
    return StringBuilder(s)
        .append(i)
        .append(s1)
}

fun newStringBuilder(s: String, s1: String): StringBuilder {
    return StringBuilder()
        .append(s)
        .append(s1)
}

fun newBuilderWithStrings(s: String, s1: String, s2: String): StringBuilder {
    return StringBuilder(s)
        .append(s1)
        .append(s2)
}

/**
 * When s equals s1, the second put overwrites the first, so i1 wins.
 */
fun putTwoEntries(i: Int, map: HashMap<String, Int>, s: String, i1: Int, s1: String) {
    map[s] = i
    map[s1] = i1
}

/**
 * Two separate registrations, made in order: c provides c1, then c2 provides c3.
 */
fun registerProvides(registry: ComponentRegistry, c: Class<*>, c1: Class<*>, c2: Class<*>, c3: Class<*>) {
    registry.register(c)
        .provides(c1)
    registry.register(c2)
        .provides(c3)
}

/**
 * color is an ARGB colour; an alpha of 0 leaves the window transparent.
 */
fun setWindowBackgroundColor(window: Window, color: Int) {
    window.setBackgroundDrawable(ColorDrawable(color))
}
