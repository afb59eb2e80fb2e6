package com.galvara.core.model.fit

import converter.ApiCall
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

object GetRefCodeResponseConverter: ApiCall() {
    /**
     * Only the label registered below is known; any other "__type" makes the polymorphic adapter
     * throw JsonDataException.
     */
    override fun getAdapter(): JsonAdapter<GetRefCodeResponse> {
        return Moshi.Builder()
            .add(
                PolymorphicJsonAdapterFactory.of(GetRefCodeResponse::class.java, "__type")
                    .withSubtype(
                        GetRefCodeResponse.GetRefCodeSuccessResponse::class.java,
                        GetRefCodeResponse.ResponseType.SUCCESS.type
                    )
            )
            .build()
            .adapter(GetRefCodeResponse::class.java)
    }
}
