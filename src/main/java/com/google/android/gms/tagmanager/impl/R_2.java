/*
 * Holds integer resource identifiers for three preview dialog strings in a nested string class,
 * and neither class can be instantiated.
 */
package com.google.android.gms.tagmanager.impl;

public final class R_2 {
    private R_2() {
    }

    public static final class string {
        private string() {
        }

        public static final int tagmanager_preview_dialog_button = 0x7f1406a5;
        public static final int tagmanager_preview_dialog_message = 0x7f1406a6;
        public static final int tagmanager_preview_dialog_title = 0x7f1406a7;
    }

}
