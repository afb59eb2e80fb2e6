/*
 * Loads a native library on class initialization and declares one native String lookup taking a
 * device type.
 */
package com.galvara.core.jni;

public abstract class JniHelper {

    static {
        System.loadLibrary("private-data.cpp");
    }

    public static native String omisePKey(String devType);
}
