package app;

import com.google.gson.Gson;

import java.util.Map;

public abstract class JsonUtils {
    public static final Gson gson = new Gson();
    
    /**
     * Converts [value] to a map by serializing it to JSON and reading it back.
     */
    public static final Map<java.lang.String, java.lang.Object> toMap(java.lang.Object value) {
        Gson gson = JsonUtils.gson;
        // Round-trips through JSON, so only fields Gson serializes survive and null values are
        // dropped.
        return (Map) gson.fromJson(gson.toJson(value), new StringMapTypeToken().getType());
    }
}
