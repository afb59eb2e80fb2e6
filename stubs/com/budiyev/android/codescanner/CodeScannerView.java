// Stand-in for the code-scanner library (com.budiyev.android:code-scanner), which no registry here serves.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The view the camera preview is shown in; the scanner bound to it is where a decoded frame goes. */
public class CodeScannerView extends FrameLayout {
    private CodeScanner codeScanner;

    public CodeScannerView(Context context) {
        super(context);
    }

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CodeScannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    void setCodeScanner(CodeScanner scanner) {
        codeScanner = scanner;
    }

    /** The scanner bound to this view, or null before one is made. */
    public CodeScanner getCodeScanner() {
        return codeScanner;
    }
}
