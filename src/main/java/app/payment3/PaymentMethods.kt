package app.payment3

import com.galvara.core.model.payment.AddAddressRequest
import com.galvara.core.model.payment.UpdateAddressRequest
import com.google.gson.JsonElement
import result.Result2

/** Remote side of the delivery address book; each call gives the raw JSON body or the failure. */
interface PaymentMethods {
    suspend fun addAddress(request: AddAddressRequest): Result2<JsonElement?>
    suspend fun deleteAddress(addressId: Int): Result2<JsonElement?>
    suspend fun getAddressList(): Result2<JsonElement?>
    suspend fun updateAddress(addressId: Int, request: UpdateAddressRequest): Result2<JsonElement?>
}
