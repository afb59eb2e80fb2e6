package com.dravatro.aktivocore.utils.extensions

import Lc.b_2
import kotlinx.serialization.decodeFromByteArray
import kotlinx.serialization.encodeToByteArray

internal inline fun <reified T : Any> T.toByteArray(): ByteArray {
    return b_2.c.encodeToByteArray(this)
}

internal inline fun <reified T : Any> ByteArray.toObject(): T {
    return b_2.c.decodeFromByteArray(this)
}
