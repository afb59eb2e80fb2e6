/*
 * Holds integer constants for attr, dimen, id and styleable groups in non-instantiable holder
 * classes; styleable.RecyclerView lists twelve ascending values, and each RecyclerView_ constant
 * is the position of one of them, e.g. RecyclerView_spanCount = 10 picks 2130969877, equal to
 * attr.spanCount.
 */
package androidx.recyclerview;

public final class R_2 {

    private R_2() { }

    public static final class attr {
        private attr() { }

        /**
         * Declared blank and assigned in the static block below, so unlike its neighbours it is
         * not a compile-time constant: readers fetch it at run time, and it cannot serve as a
         * switch case label.
         */
        public static final int recyclerViewStyle;

        public static final int spanCount = 2130969877;

        public static final int reverseLayout = 2130969807;

        public static final int layoutManager = 2130969421;

        public static final int fastScrollHorizontalTrackDrawable = 2130969193;

        public static final int fastScrollVerticalThumbDrawable = 2130969194;

        public static final int fastScrollVerticalTrackDrawable = 2130969195;

        public static final int fastScrollHorizontalThumbDrawable = 2130969192;

        public static final int fastScrollEnabled = 2130969191;

        static {
            // Runs once during class initialization; as a blank final the field must be assigned
            // exactly once here.
            recyclerViewStyle = 2130969800;
        }

        public static final int stackFromEnd = 2130969914;
    }

    public static final class dimen {
        private dimen() { }

        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165421;

        public static final int fastscroll_default_thickness = 2131165397;

        public static final int fastscroll_margin = 2131165398;

        public static final int fastscroll_minimum_range = 2131165399;

        public static final int item_touch_helper_swipe_escape_velocity = 2131165423;

        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165422;
    }

    public static final class id {
        private id() { }

        public static final int item_touch_helper_previous_elevation = 2131362733;
    }

    public static final class styleable {
        private styleable() { }

        public static final int RecyclerView_fastScrollEnabled = 3;

        public static final int RecyclerView_android_orientation = 0;

        public static final int RecyclerView_android_descendantFocusability = 2;

        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;

        public static final int RecyclerView_android_clipToPadding = 1;

        public static final int RecyclerView_spanCount = 10;

        public static final int RecyclerView_reverseLayout = 9;

        public static final int RecyclerView_layoutManager = 8;

        /**
         * Three smaller values fill indices 0 to 2 (orientation, clipToPadding,
         * descendantFocusability), then the nine attr values in ascending order fill 3 to 11;
         * attr.recyclerViewStyle is not among them.
         */
        public static final int[] RecyclerView = {16842948, 16842987, 16842993, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969421, 2130969807, 2130969877, 2130969914};

        public static final int RecyclerView_stackFromEnd = 11;

        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;

        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;

        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
    }
}
