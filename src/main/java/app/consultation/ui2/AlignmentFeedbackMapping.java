/*
 * Builds, once when the class loads, a table indexed by AlignmentFeedback ordinal that holds fixed
 * case numbers 1 to 7, so switch code maps a constant to its branch whatever order the constants
 * are declared in.
 */
package app.consultation.ui2;

import facedetection.AlignmentFeedback;

// Maps each AlignmentFeedback constant to its case number in enum switches.
public abstract class AlignmentFeedbackMapping {
    public static final int[] $SwitchMap$facedetection$AlignmentFeedback;

    static {
        // Sized from values(), so every ordinal has a slot; a slot not set below stays 0, which no
        // case number uses.
        int[] ordinals = new int[AlignmentFeedback.values().length];
        // Each constant gets its own try, so a NoSuchFieldError leaves only that constant's slot
        // at 0.
        try {
            ordinals[AlignmentFeedback.PERFECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AlignmentFeedback.TOO_CLOSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AlignmentFeedback.TOO_LEFT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AlignmentFeedback.TOO_RIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AlignmentFeedback.TOO_TOP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AlignmentFeedback.TOO_BOTTOM.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AlignmentFeedback.TOO_FAR.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$facedetection$AlignmentFeedback = ordinals;
    }
}
