/*
 * Asks ModelRunner's integrity-detection task to label one text and reports an issue for any label
 * other than "none". CrashReporter is asked twice whether checking is disabled and is handed
 * caught Throwables. When reporting a failure itself throws, or the final comparison throws, the
 * method returns false.
 */
package app.analytics3;

import crashguard.CrashReporter;

import ml.ModelRunner;
import ml.ModelTask;

public final class IntegrityChecker
{

    public static boolean enabled;
    public static boolean integrityChecked;
    public static final IntegrityChecker INSTANCE = new IntegrityChecker();

    public final boolean hasIntegrityIssue(String text) {
        if (CrashReporter.isDisabled(this)) {
            return false;
        }
        boolean disabled;
        Throwable error;
        try {
            disabled = CrashReporter.isDisabled(this);
        }
        catch (Throwable throwable) {
            error = throwable;
            CrashReporter.handleThrowable(this, error);
            return false;
        }
        // Stays null when the check is disabled, which counts as an issue below
        String text1 = null;
        if (!disabled) {
            try {
                // The model gets one row of 30 zeros as its dense input alongside the single text.
                float[] dense = new float[30];
                for (int i = 0; i < 30; i++) {
                    dense[i] = 0.0F;
                }
                String[] results = ModelRunner.predict(ModelTask.MTML_INTEGRITY_DETECT, new float[][]{dense}, new String[]{text});
                // A null result array or a null first label both become "none", meaning no issue.
                if (results != null) {
                    text1 = results[0];
                    if (text1 == null) {
                        text1 = "none";
                    }
                } else {
                    text1 = "none";
                }
            }
            catch (Throwable throwable) {
                // After a failed prediction text1 is still null, so the method goes on to report
                // an issue.
                try {
                    CrashReporter.handleThrowable(this, throwable);
                }
                catch (Throwable nested) {
                    error = nested;
                    CrashReporter.handleThrowable(this, error);
                    return false;
                }
            }
        }
        try {
            return !"none".equals(text1);
        }
        catch (Throwable throwable) {
            error = throwable;
        }
        CrashReporter.handleThrowable(this, error);
        return false;
    }
}
