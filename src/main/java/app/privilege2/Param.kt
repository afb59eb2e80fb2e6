/*
 * Carries the specialty ids whose privilege benefits are fetched together.
 */
package app.privilege2

data class Param(
    val specialtyIdList: List<Int>,
)
