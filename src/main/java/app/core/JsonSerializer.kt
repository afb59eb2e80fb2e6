/*
 * Base for converters between a type and JSON text through a subclass's Moshi adapter;
 * deserializing null, empty or null-yielding JSON throws SerializationException.
 */
package app.core

import com.galvara.core.model.exception.SerializationException
import com.squareup.moshi.JsonAdapter

abstract class JsonSerializer<T> {

	abstract val adapter: JsonAdapter<T>

	open fun serialize(data: T): String {
		return adapter.toJson(data)
	}

	open fun deserialize(json: String?): T {
		if (json.isNullOrEmpty()) {
			throw SerializationException
		}
		return adapter.fromJson(json) ?: throw SerializationException
	}
}
