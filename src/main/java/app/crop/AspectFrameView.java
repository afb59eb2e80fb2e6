/*
 * Draws a crop frame: a rectangle of the aspectWidth:aspectHeight ratio that updateCropRect
 * recomputes into cropRect whenever the view is measured, laid out or given a new vertical bias,
 * and that onDraw paints. Drawing fills everything outside the rectangle with fillPaint, then
 * strokes only four corner brackets with strokePaint, reusing one Path for both passes.
 */
package app.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AspectFrameView extends View {
    /**
     * Used by onDraw as the length in pixels of each corner bracket arm, not as line thickness,
     * which strokePaint controls.
     */
    public int borderWidth = 0;
    public int cornerRadius = 0;
    public float aspectWidth = 1f;
    public float aspectHeight = 1f;
    /**
     * Fraction of the constraining side that the rectangle spans: the width when the view is
     * relatively narrower than the target ratio, otherwise the height.
     */
    public float widthRatio = 0.75f;
    public float verticalBias = 0.5f;

    @Nullable
    public DialogArgs cropRect;

    @NonNull
    public final Paint fillPaint;
    @NonNull
    public final Paint strokePaint;
    @NonNull
    public final Path framePath;

    public AspectFrameView(@NonNull Context context) {
        super(context);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);

        framePath = new Path();
        framePath.setFillType(Path.FillType.EVEN_ODD);
    }

    public final void updateCropRect(int width, int height) {
        // A non-positive size leaves cropRect as it was, so it stays null until a real size
        // arrives.
        if ((width <= 0) || (height <= 0)) return;

        float boxRatio = (float) width / height;

        float wr = aspectWidth / aspectHeight;

        int cropWidth;
        int cropHeight;
        // Comparing the two ratios picks the constraining side. Example: a 1000x2000 view at 1:1
        // gives boxRatio 0.5 <= 1, so 750x750 at x = 125, y = round(1250 * 0.5) = 625, giving
        // (125, 625, 875, 1375).
        if (boxRatio <= wr) {
            cropWidth = Math.round(width * widthRatio);
            cropHeight = Math.round(cropWidth / wr);
        } else {
            cropHeight = Math.round(height * widthRatio);
            cropWidth = Math.round(cropHeight * wr);
        }

        // Horizontal placement is always centered; only the vertical position follows
        // verticalBias.
        int cropX = (width - cropWidth) / 2;
        int cropY = Math.round((height - cropHeight) * verticalBias);
        cropRect = new DialogArgs(cropX, cropY, cropX + cropWidth, cropY +
                                                                   cropHeight);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        DialogArgs cropRect = this.cropRect;
        if (null == cropRect) return;

        int width = getWidth();
        int height = getHeight();

        float l = cropRect.left;
        float t = cropRect.top;
        float r = cropRect.right;
        float b = cropRect.bottom;

        float strokeWidth = borderWidth;
        float radius = cornerRadius;

        Path path = framePath;
        // A zero cornerRadius takes the sharp-corner branch. Otherwise the radius is first capped
        // at strokeWidth minus 1, so each curve ends before its bracket arm does; a borderWidth of
        // 0 or 1 flattens it to 0.
        if (radius > 0f) {
            // frame.

            radius = Math.min(radius, Math.max(strokeWidth - 1f, 0f));

            path.reset();
            path.moveTo(l, t + radius);
            path.quadTo(l, t, l + radius, t);
            path.lineTo(r - radius, t);
            path.quadTo(r, t, r, t + radius);
            path.lineTo(r, b - radius);
            path.quadTo(r, b, r - radius, b);
            path.lineTo(l + radius, b);
            path.quadTo(l, b, l, b - radius);
            path.lineTo(l, t + radius);

            // This second subpath covers the whole view. With EVEN_ODD filling, the area inside
            // both it and the frame stays empty, so only the surround is painted.
            path.moveTo(0f, 0f);
            path.lineTo(width, 0f);
            path.lineTo(width, height);
            path.lineTo(0f, height);
            path.lineTo(0f, 0f);

            canvas.drawPath(path, fillPaint);

            // stroke.

            path.reset();
            // Each of four open subpaths traces one corner: strokeWidth along one edge, round the
            // corner, strokeWidth along the other. The middle of every edge is left undrawn.
            path.moveTo(l, t + strokeWidth);
            path.lineTo(l, t + radius);
            path.quadTo(l, t, l + radius, t);
            path.lineTo(l + strokeWidth, t);

            path.moveTo(r - strokeWidth, t);
            path.lineTo(r - radius, t);
            path.quadTo(r, t, r, t + radius);
            path.lineTo(r, t + strokeWidth);

            path.moveTo(r, b - strokeWidth);
            path.lineTo(r, b - radius);
            path.quadTo(r, b, r - radius, b);
            path.lineTo(r - strokeWidth, b);

            path.moveTo(l + strokeWidth, b);
            path.lineTo(l + radius, b);
            path.quadTo(l, b, l, b - radius);
            path.lineTo(l, b - strokeWidth);

            canvas.drawPath(path, strokePaint);
        } else {
            // frame.

            path.reset();
            path.moveTo(l, t);
            path.lineTo(r, t);
            path.lineTo(r, b);
            path.lineTo(l, b);
            path.lineTo(l, t);

            path.moveTo(0f, 0f);
            path.lineTo(width, 0f);
            path.lineTo(width, height);
            path.lineTo(0f, height);
            path.lineTo(0f, 0f);

            canvas.drawPath(path, fillPaint);

            // stroke.

            path.reset();
            path.moveTo(l, t + strokeWidth);
            path.lineTo(l, t);
            path.lineTo(l + strokeWidth, t);

            path.moveTo(r - strokeWidth, t);
            path.lineTo(r, t);
            path.lineTo(r, t + strokeWidth);

            path.moveTo(r, b - strokeWidth);
            path.lineTo(r, b);
            path.lineTo(r - strokeWidth, b);

            path.moveTo(l + strokeWidth, b);
            path.lineTo(l, b);
            path.lineTo(l, b - strokeWidth);

            canvas.drawPath(path, strokePaint);
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        updateCropRect(right - left, bottom - top);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the measured size because getWidth is not yet assigned while measuring; onLayout
        // repeats the work with the final bounds.
        updateCropRect(getMeasuredWidth(), getMeasuredHeight());
    }

    public void setFrameVerticalBias(@FloatRange(from = 0d, to = 1d) float value) {
        verticalBias = value;
        updateCropRect(getWidth(), getHeight());
        // The rectangle comes from getWidth and getHeight, which updateCropRect ignores while
        // still zero. A redraw is requested only once the view has been laid out.
        if (isLaidOut()) invalidate();
    }
}
