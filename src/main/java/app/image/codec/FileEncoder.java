/*
 * A contract for writing an object to a file under the given Options, with the outcome reported as
 * a boolean.
 */
package app.image.codec;

import java.io.File;

public interface FileEncoder {
    boolean encode(Object obj, File file, Options options);
}
