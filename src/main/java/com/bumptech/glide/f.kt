/*
 * Top-level helpers that read a type's first generic argument, close a resource without hiding an
 * earlier exception, merge collections into a set, and load string resources as legacy-mode HTML
 * text. Both resource getters go through parseHtml.
 */
@file:JvmName("f")

package com.bumptech.glide

import android.content.Context
import android.content.res.Resources
import android.text.Html
import android.text.Spanned
import java.io.Closeable
import kotlin.reflect.KClass
import app.typeinfo.TypeInfo

public fun firstTypeArgument(typeInfo: TypeInfo): TypeInfo {
    // Throws if info is null or has no arguments; a star projection has a null type and fails on
    // the next line.
    val firstArgument = typeInfo.info!!.arguments[0]
    val projectionType = firstArgument.type!!
    val classifier = projectionType.classifier as KClass<*>
    return TypeInfo(classifier, projectionType)
}

public fun Closeable?.d(cause: Throwable?) = when {
    this == null -> {}
    cause == null -> close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
}

public fun <T> addAllToSet(
    collection: Collection<T>?,
    elements: Collection<T>
): Collection<T>? {
    if (elements.isEmpty()) return collection
    collection ?: return elements

    // A LinkedHashSet is mutated and returned; anything else is copied, so list [1, 1] plus [2]
    // gives {1, 2}.
    return if (collection is LinkedHashSet<T>) {
        collection.addAll(elements)
        collection
    } else {
        collection.toMutableSet().apply {
            addAll(elements)
        }
    }
}

public fun getHtmlString(resources: Resources, resId: Int): Spanned {
    return resources.getString(resId).parseHtml()
}

public fun getFormattedHtmlString(
    resources: Resources,
    resId: Int,
    vararg formatArgs: Any?
): Spanned {
    return resources.getString(resId, *formatArgs).parseHtml()
}

public fun getStringOrNull(
    resId: Int?,
    context: Context?
): String? {
    return if (resId != null && context != null) context.getString(resId) else null
}

public fun String?.isNullOrEmptyText(): Boolean {
    return this == null || this.length == 0
}

public fun String.parseHtml(): Spanned = Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
