/*
 * Singleton that, at class initialization, loads android.os.SystemProperties through this class's
 * loader and keeps the class and its get(String, String) method. If the class or that method
 * cannot be found, the matching fields stay null, so callers must check them before use.
 */
package app.sysprops;

import java.lang.reflect.Method;

public final class SystemPropertiesReader {
    public static final SystemPropertiesReader INSTANCE;
    public Method getPropertyMethod;
    public Class systemPropertiesClass;

    static {
        SystemPropertiesReader systemPropertiesReader = new SystemPropertiesReader();
        // a failed lookup leaves the reflected members unset
        try {
            systemPropertiesReader.loadSystemProperties();
        } catch (Exception unused) {
        }
        INSTANCE = systemPropertiesReader;
    }

    /**
     * Each field is set as soon as its lookup succeeds, so an exception from a later step leaves
     * the earlier fields filled.
     */
    public final void loadSystemProperties() throws ClassNotFoundException, NoSuchMethodException {
        Class loadClass = SystemPropertiesReader.class.getClassLoader().loadClass("android.os.SystemProperties");
        this.systemPropertiesClass = loadClass;
        this.getPropertyMethod = loadClass.getMethod("get", String.class, String.class);
        // getBoolean is only looked up as a check. If it is missing, NoSuchMethodException
        // propagates while both fields are already set.
        loadClass.getMethod("getBoolean", String.class, Boolean.TYPE);
    }
}
