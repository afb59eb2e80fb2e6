package app.glide.load;

/*
 * A {@link FileEncoder} that also reports the strategy it uses for the
 * given options.
 */
public interface ResourceEncoder extends FileEncoder {
    
    /**
     * Lets callers pick an EncodeStrategy from the given options.
     */
    public EncodeStrategy getEncodeStrategy(Options options);
}
