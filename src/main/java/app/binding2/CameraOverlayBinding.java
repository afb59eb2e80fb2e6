/*
 * Groups a root FrameLayout with a camera PreviewView, a GraphicOverlay, two CheckBoxViews and
 * three more FrameLayouts in final fields, so callers reach each view without a lookup; getRoot
 * hands back the root.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

import com.galvara.consultation.service.camerax.GraphicOverlay;
import com.galvara.core.view.CheckBoxView;

public final class CameraOverlayBinding implements ViewBinding {
    public final CheckBoxView firstCheckBox;
    public final FrameLayout firstContainer;
    public final GraphicOverlay graphicOverlay;
    public final PreviewView previewView;
    public final FrameLayout root;
    public final CheckBoxView secondCheckBox;
    public final FrameLayout secondContainer;
    public final FrameLayout thirdContainer;

    /**
     * Stores each argument unchanged, but the parameter order differs from the field order: the
     * check boxes come before the overlay and preview, and the three containers come last, so
     * swapping same-typed arguments compiles silently.
     */
    public CameraOverlayBinding(FrameLayout root, CheckBoxView firstCheckBox, CheckBoxView secondCheckBox, GraphicOverlay graphicOverlay, PreviewView previewView, FrameLayout firstContainer, FrameLayout secondContainer, FrameLayout thirdContainer) {
        this.root = root;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.graphicOverlay = graphicOverlay;
        this.previewView = previewView;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.thirdContainer = thirdContainer;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
