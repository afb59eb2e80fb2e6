/*
 * InputFilter for text fields, with two shared instances chosen by mode. Mode 0 rejects any
 * insertion that contains a surrogate character, and other modes reject insertions that start with
 * a space. Returning the source keeps the insertion, and returning an empty string drops it.
 */
package text.filter;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.text.StringsKt;

public final class InputSanitizerFilter implements InputFilter {
    public final int mode;
    public static final InputSanitizerFilter STRIP_CONTROL = new InputSanitizerFilter(0);
    public static final InputSanitizerFilter STRIP_LEADING_BLANK = new InputSanitizerFilter(1);

    public InputSanitizerFilter(int mode) {
        this.mode = mode;
    }

    @Override  // android.text.InputFilter
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        switch(this.mode) {
            case 0: {
                if(source != null) {
                    for(int i = 0; true; ++i) {
                        // The scan covers the whole source, not only start to end; for example,
                        // inserting an emoji encoded as a surrogate pair returns an empty string.
                        if(i >= source.length()) {
                            return source;
                        }
                        // 19 is Character.SURROGATE
                        if(Character.getType(source.charAt(i)) == 19) {
                            break;
                        }
                    }
                }
                return "";
            }
            default: {
                // null yields ""; empty source passes through; other text is dropped when it starts
                // with a space.
                return source == null || source.length() > 0 && StringsKt.startsWith(source, " ", false) ? "" : source;
            }
        }
    }
}
