/*
 * Plain value pair of postal code and province, equal when both match.
 */
package com.galvara.core.model.location

data class GetPostalCodeAndProvinceModel(val postalCode: String, val province: String)
