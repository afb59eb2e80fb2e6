/*
 * A FileEncoder that can also return an EmitterTaskListener chosen from the given Options.
 */
package app.image.codec;

public interface FileEncoderProvider extends FileEncoder {
    EmitterTaskListener getEncoder(Options options);
}
