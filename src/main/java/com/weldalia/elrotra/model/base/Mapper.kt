/*
 * Defines a one-way conversion from F to T, contravariant in its input and covariant in its
 * output.
 */
package com.weldalia.elrotra.model.base

interface Mapper<in F, out T> {
    fun map(from: F): T
}
