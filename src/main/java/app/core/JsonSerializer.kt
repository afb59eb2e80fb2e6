package app.core

import com.galvara.core.model.exception.SerializationException
import com.squareup.moshi.JsonAdapter

abstract class JsonSerializer {

	abstract val adapter: JsonAdapter<Any>

	open fun serialize(data: Any?): String {
		return adapter.toJson(data)
	}

	/**
	 * Throws SerializationException for null or empty input, and when the JSON decodes to null.
	 */
	open fun deserialize(json: String?): Any {
		if (json.isNullOrEmpty()) {
			throw SerializationException
		}
		return adapter.fromJson(json) ?: throw SerializationException
	}
}
