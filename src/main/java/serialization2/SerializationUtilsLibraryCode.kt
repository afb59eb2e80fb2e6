/*
 * Picks kotlinx.serialization serializers for runtime values and declared types, reads the
 * Content-Length and Content-Type headers, and closes streams or rethrows wrapped exceptions.
 * serializerForValue and collectionSerializer call each other. A List, Set or Map sends its
 * elements (a map's keys and values separately) to collectionSerializer, which asks
 * serializerForValue about each non-null element. serializerForType first tries the full type,
 * then the class. wrapException and throwOnFailure form a pair: a throwable wrapped by the first
 * is thrown again by the second. The functions keep no shared state.
 */
package serialization2

import aliases.TypeAliasUtils
import app.common3.AgreementsDataSource
import app.http4.ContentTypeValue
import app.http4.HttpResponse
import app.typeinfo.TypeInfo
import app.uuid.KotlinClassIdAlias
import checks.ValueChecksKt
import classpath.lookup.ClassFinder
import classpath.lookup.JavaClassWrapper
import com.bumptech.glide.c_2
import descriptors.ClassDescriptor
import descriptors.TypeAlias
import inlineclasses.InlineClassChecks
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.SerializersModule
import metadata.JvmMetadataVersion
import naming.DescriptorNames
import parsing.ContentTypeParser
import reflection.ViewUtils
import request.HttpExchange
import serializers.NullSerializerHolder
import typesystem.KotlinType
import java.io.Closeable
import java.io.IOException
import kotlin.reflect.KClass

/*
 * Library code (Ktor content headers and serializer lookup, kotlin-reflect inline-class checks,
 * kotlin's Result failure, an IO helper) that was merged into SerializationUtilsKt.kt; no app code
 * calls it.
 */

fun closeQuietly(closeable: Closeable?) {
    // A null closeable does nothing; an IOException from close is caught and not rethrown after
    // c_2.b is called with the "IOUtil" tag, while other exceptions still propagate.
    if (closeable != null) {
        try {
            closeable.close()
        } catch (e: IOException) {
            c_2.b("IOUtil")
            return
        }
    } else {
        return
    }
}

fun contentLength(response: HttpResponse): Long? {
    val headers = response.headers
    val s = headers["Content-Length"]
    if (s != null) {
        // An absent header gives null, but a non-numeric value such as "abc" makes toLong throw
        // NumberFormatException.
        return s.toLong()
    }
    return null
}

fun contentType(exchange: HttpExchange): ContentTypeValue? {
    val s = exchange.client.getHeader("Content-Type")
    return if (s != null) {
        ContentTypeParser.parse(s)
    } else null
}

/**
 * The exception is kept in the wrapper so that throwOnFailure can throw it again later.
 */
fun wrapException(exception: Throwable): AgreementsDataSource {
    return AgreementsDataSource(exception)
}

/**
 * Picks a single element serializer for [collection]; mixed element types are rejected,
 * and the serializer is made nullable when the collection holds nulls.
 */
fun collectionSerializer(collection: Collection<Any?>, module: SerializersModule): KSerializer<Any> {
    // Nulls are left out of the choice, so [1, null] picks Int's serializer here and only becomes
    // nullable at the check further down.
    val list = collection.filterNotNull()
    val serializers = ArrayList<KSerializer<Any>>(list.size)
    for (item in list) {
        serializers.add(serializerForValue(item, module))
    }
    // Serializers are told apart by serialName; the first one for each name is kept.
    val names = HashSet<Any>()
    val distinct = ArrayList<KSerializer<Any>>()
    for (serializer in serializers) {
        if (names.add(serializer.descriptor.serialName)) {
            distinct.add(serializer)
        }
    }
    // For example, listOf(1, "a") yields two distinct names and throws IllegalStateException
    // listing both.
    if (distinct.size > 1) {
        val builder = StringBuilder("Serializing collections of different element types is not yet supported. Selected serializers: ")
        val serialNames = ArrayList<String>(distinct.size)
        for (serializer in distinct) {
            serialNames.add(serializer.descriptor.serialName)
        }
        val s = builder.append(serialNames).toString()
        throw IllegalStateException(s)
    }
    var serializer = distinct.firstOrNull()
    // An empty or all-null collection has no element serializer, so NullSerializerHolder's
    // serializer is used.
    if (serializer == null) {
        serializer = NullSerializerHolder.serializer
    }
    // Any null element makes the chosen serializer nullable; for [1, null] this gives Int's
    // serializer, nullable.
    if (!serializer.descriptor.isNullable && (collection.isNotEmpty())) {
        for (item in collection) {
            if (item == null) {
                return serializer.nullable as KSerializer<Any>
            }
        }
    }
    return serializer
}

fun findKotlinClass(classFinder: ClassFinder, classId: KotlinClassIdAlias, jvmMetadataVersion: JvmMetadataVersion): JavaClassWrapper? {
    val result = classFinder.findKotlinClass(classId, jvmMetadataVersion)
    return if (result != null) {
        result.payload as JavaClassWrapper
    } else null
}

fun serializerForValue(value: Any?, module: SerializersModule): KSerializer<Any> {
    if (value == null) {
        return NullSerializerHolder.serializer.nullable as KSerializer<Any>
    }
    if (value is List<*>) {
        return ListSerializer(collectionSerializer(value as Collection<Any>, module)) as KSerializer<Any>
    }
    if (value is Array<*>) {
        // An empty array, or one whose first element is null, gets a list serializer of
        // NullSerializerHolder's serializer.
        val first = value.firstOrNull()
        return if (first != null) {
            serializerForValue(first, module)
        } else ListSerializer(NullSerializerHolder.serializer) as KSerializer<Any>
    }
    if (value is Set<*>) {
        val elementSerializer = collectionSerializer(value as Collection<Any>, module)
        return SetSerializer(elementSerializer) as KSerializer<Any>
    }
    if (value is Map<*, *>) {
        val map = value as Map<Any, Any>
        // Keys and values must each be of a single type; mapOf("a" to 1, "b" to "x") throws while
        // checking the values.
        val keySerializer = collectionSerializer(map.keys as Collection<Any>, module)
        val valueSerializer = collectionSerializer(map.values, module)
        return MapSerializer(keySerializer, valueSerializer) as KSerializer<Any>
    }
    val kClass = value.javaClass.kotlin
    // A contextual serializer registered in the module is chosen before ViewUtils.serializerOf.
    val serializer = module.getContextual(kClass)
    return if (serializer == null) ViewUtils.serializerOf(kClass) else serializer
}

/**
 * True when [type] resolves to an inline class, looking through type aliases.
 */
fun isInlineClassType(type: KotlinType): Boolean {
    val descriptor = type.constructor.declarationDescriptor
    // The type is accepted directly when its classifier is an inline class whose name is not
    // ValueChecksKt.EXCLUDED_FQ_NAME. Otherwise a type alias is expanded and checked recursively,
    // and any other type gives false.
    if (descriptor == null || !InlineClassChecks.isInlineClass(descriptor) || DescriptorNames.fqNameOf(descriptor as ClassDescriptor) == ValueChecksKt.EXCLUDED_FQ_NAME) {
        val classifier = type.constructor.declarationDescriptor
        val typeAlias = classifier as? TypeAlias
        if (typeAlias == null || !isInlineClassType(TypeAliasUtils.expandedType(typeAlias))) {
            return false
        }
    }
    return true
}

fun serializerForType(module: SerializersModule, typeInfo: TypeInfo): KSerializer<*> {
    val type = typeInfo.type
    var serializer: KSerializer<Any>? = null
    if (type != null) {
        // Only types with type arguments are looked up whole. A type without arguments, or a
        // lookup that returns null, falls through to the lookup by class.
        serializer = if (type.arguments.isEmpty()) {
            null
        } else {
            ViewUtils.serializerOrNull(module, type) as KSerializer<Any>?
        }
        if (serializer != null) {
            return serializer
        }
    }
    val kClass = typeInfo.info
    serializer = module.getContextual(kClass as KClass<Any>)
    if (serializer != null) {
        // The nullable wrapper is added only when the declared type is marked nullable, and only
        // on this path and the one after it.
        return if (type != null && type.isMarkedNullable) serializer.nullable else serializer
    }
    serializer = ViewUtils.serializerOf(kClass) as KSerializer<Any>
    return if (type != null && type.isMarkedNullable) serializer.nullable else serializer
}

fun throwOnFailure(value: Any?) {
    // Values that are not wrapped pass through without effect.
    if (value is AgreementsDataSource) {
        throw value.exception
    }
}
