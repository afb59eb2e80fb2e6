package app;

import com.squareup.moshi.JsonReader;

/**
 * Maps {@link JsonReader.Token} ordinals to switch case indices.
 */
public abstract class JsonTokenMapping {
    public static final int[] $SwitchMap$com$squareup$moshi$JsonReader$Token;

    static {
        // Indexed by token ordinal. NAME maps to case 1, and every other token stays 0.
        int[] mapping = new int[JsonReader.Token.values().length];
        try {
            mapping[JsonReader.Token.NAME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // Token not present at runtime; leave it unmapped.
        }
        $SwitchMap$com$squareup$moshi$JsonReader$Token = mapping;
    }
}
