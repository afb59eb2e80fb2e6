/*
 * Binds a FrameLayout root that hosts a WebView, together with a variant number chosen by the
 * caller. getRoot returns the frame for every variant, so the WebView is reached only through its
 * field.
 */
package app.binding4;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WebViewBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    public final WebView webView;

    public final int variant;

    public WebViewBinding(@NonNull FrameLayout root, WebView webView, int variant) {
        this.variant = variant;
        this.root = root;
        this.webView = webView;
    }

    @NonNull
    @Override
    public View getRoot() {
        switch (variant) {
            case 0:
                return root;
            default:
                return root;
        }
    }
}
