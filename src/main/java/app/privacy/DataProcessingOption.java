/*
 * Names three data processing options, each with a raw string key returned by getRawValue. A
 * companion object is created once when the enum class initializes.
 */
package app.privacy;

public enum DataProcessingOption {
    OPTIONS("data_processing_options"),
    COUNTRY("data_processing_options_country"),
    STATE("data_processing_options_state");

    public static final DataProcessingOptionCompanion Companion;

    static {
        DataProcessingOptionCompanion dataProcessingOptionCompanion = new DataProcessingOptionCompanion();
        Companion = dataProcessingOptionCompanion;
    }

    private final String rawValue;

    DataProcessingOption(String rawValue) {
        this.rawValue = rawValue;
    }

    public final String getRawValue() {
        return rawValue;
    }
}
