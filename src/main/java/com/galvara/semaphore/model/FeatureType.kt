/*
 * Names the four value kinds a feature or strategy can hold.
 */
package com.galvara.semaphore.model

enum class FeatureType {
    BOOLEAN, STRING, NUMBER, JSON
}
