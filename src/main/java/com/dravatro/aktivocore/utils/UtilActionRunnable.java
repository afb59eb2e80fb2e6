/*
 * Bundles a WebView and three strings so that a message to the page can be sent later as a
 * Runnable. run dispatches on mode and passes the same four values unchanged.
 */
package com.dravatro.aktivocore.utils;

import android.webkit.WebView;

public final class UtilActionRunnable implements Runnable {
    public final int mode;
    public final WebView webView;
    public final String firstArg;
    public final String secondArg;
    public final String thirdArg;

    public UtilActionRunnable(WebView webView, String firstArg, String secondArg, String thirdArg, int mode) {
        this.mode = mode;
        this.webView = webView;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                MediaPickerUtil.sendMessageToPwa(this.webView, this.firstArg, this.secondArg, this.thirdArg);
                return;
            // Every value other than 0 takes this branch. For example, mode 1 and mode -5 both go
            // to PermissionUtils.
            default:
                PermissionUtils.sendMessageToPwa(this.webView, this.firstArg, this.secondArg, this.thirdArg);
                return;
        }
    }
}
