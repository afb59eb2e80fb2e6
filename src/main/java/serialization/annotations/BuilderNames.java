package serialization.annotations;

/**
 * Plain pair of builder names. The annotation constructor copies both values from a BuilderConfig,
 * so its defaults "build" and "with" apply whenever they are not set.
 */
public final class BuilderNames {
    public BuilderNames(String buildMethodName, String withPrefix) {
        this.buildMethodName = buildMethodName;
        this.withPrefix = withPrefix;
    }
    public BuilderNames(BuilderConfig annotation) {
        this(annotation.buildMethodName(), annotation.withPrefix());
    }
    public final String buildMethodName;
    public final String withPrefix;
}
