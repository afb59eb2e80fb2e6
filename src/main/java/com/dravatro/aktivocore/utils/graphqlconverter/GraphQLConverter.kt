/*
 * A Retrofit request-body factory for GraphQL. When a parameter is declared as
 * QueryContainerBuilder, the builder's container is turned into JSON with the complex-map-key Gson
 * and sent as the body. Any other parameter type is left to later factories.
 */
package com.dravatro.aktivocore.utils.graphqlconverter

import android.content.Context
import com.dravatro.aktivocore.utils.GsonFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Retrofit converter that sends a [QueryContainerBuilder] as a GraphQL JSON body. Other types are
 * left to the converters added after it.
 */
class GraphQLConverter private constructor(private val context: Context) : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        // This is an exact class match: a subtype or any other declared type yields null, which
        // makes Retrofit ask the next factory.
        if (type != QueryContainerBuilder::class.java) return null
        return Converter<QueryContainerBuilder, RequestBody> { builder ->
            GsonFactory.getGsonWithComplexMapKeySerializationEnabled().toJson(builder.build())
                .toRequestBody("application/json; charset=utf-8".toMediaType())
        }
    }

    companion object {
        /**
         * The constructor is private, so this is the only way to get an instance.
         */
        @JvmStatic
        fun create(context: Context): GraphQLConverter = GraphQLConverter(context)
    }
}
