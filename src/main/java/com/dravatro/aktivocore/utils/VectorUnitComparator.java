/*
 * Raw Comparator that casts both arguments to MotionSensorUtils.VectorUnit and delegates to
 * compareByTimestamp. Any other element type throws ClassCastException.
 */
package com.dravatro.aktivocore.utils;

import java.util.Comparator;

public final class VectorUnitComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return MotionSensorUtils.compareByTimestamp((MotionSensorUtils.VectorUnit) first, (MotionSensorUtils.VectorUnit) second);
    }
}
