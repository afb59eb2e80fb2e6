/*
 * A checked exception that also offers one preallocated, shared instance.
 */
package app.camera.face;

public final class FaceDetectionException extends Exception {
    public static final FaceDetectionException INSTANCE = new FaceDetectionException();
}
