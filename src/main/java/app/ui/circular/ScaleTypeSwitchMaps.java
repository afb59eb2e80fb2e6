/*
 * Builds three ordinal lookup tables once, when the class loads, so that gradient direction,
 * shadow gravity and image scale type each map to a small case number.
 */
package app.ui.circular;

import android.widget.ImageView;

import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class ScaleTypeSwitchMaps {
    public static final int[] $SwitchMap$com$mikhaellopez$circularimageview$CircularImageView$GradientDirection;
    public static final int[] $SwitchMap$com$mikhaellopez$circularimageview$CircularImageView$ShadowGravity;
    public static final int[] $SwitchMap$android$widget$ImageView$ScaleType;

    static {
        // Each table is sized from values().length so every constant has a slot. Listed constants
        // get 1, 2, 3 and so on in listing order, and the rest keep Java's default 0.
        int[] directions = new int[CircularImageView.GradientDirection.values().length];
        // Indexing by ordinal() at load time keeps the tables correct even if the enum constants
        // are reordered.
        directions[CircularImageView.GradientDirection.LEFT_TO_RIGHT.ordinal()] = 1;
        directions[CircularImageView.GradientDirection.RIGHT_TO_LEFT.ordinal()] = 2;
        directions[CircularImageView.GradientDirection.TOP_TO_BOTTOM.ordinal()] = 3;
        directions[CircularImageView.GradientDirection.BOTTOM_TO_TOP.ordinal()] = 4;
        $SwitchMap$com$mikhaellopez$circularimageview$CircularImageView$GradientDirection = directions;
        int[] gravities = new int[CircularImageView.ShadowGravity.values().length];
        gravities[CircularImageView.ShadowGravity.CENTER.ordinal()] = 1;
        gravities[CircularImageView.ShadowGravity.TOP.ordinal()] = 2;
        gravities[CircularImageView.ShadowGravity.BOTTOM.ordinal()] = 3;
        gravities[CircularImageView.ShadowGravity.START.ordinal()] = 4;
        gravities[CircularImageView.ShadowGravity.END.ordinal()] = 5;
        $SwitchMap$com$mikhaellopez$circularimageview$CircularImageView$ShadowGravity = gravities;
        // Only three scale types are listed: FIT_CENTER maps to 3, while FIT_XY is not listed and
        // stays 0.
        int[] scaleTypes = new int[ImageView.ScaleType.values().length];
        scaleTypes[ImageView.ScaleType.CENTER_CROP.ordinal()] = 1;
        scaleTypes[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 2;
        scaleTypes[ImageView.ScaleType.FIT_CENTER.ordinal()] = 3;
        $SwitchMap$android$widget$ImageView$ScaleType = scaleTypes;
    }
}
