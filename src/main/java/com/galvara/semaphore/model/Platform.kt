/*
 * Lists the three platform values ANDROID, IOS and LINUX.
 */
package com.galvara.semaphore.model

enum class Platform {
    ANDROID, IOS, LINUX
}
