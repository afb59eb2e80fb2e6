package com.galvara.core.model.exception

import androidx.annotation.Keep

// Serialization Exceptions
@Keep
object SerializationException : Exception("Can not parse the object!")
