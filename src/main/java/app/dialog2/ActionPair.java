package app.dialog2;

import I8.a_2;

public final class ActionPair {
    public final a_2 positive;
    public final a_2 negative;

    /**
     * Neither argument is checked, so either field may be null.
     */
    public ActionPair(a_2 positive, a_2 negative){
        this.positive = positive;
        this.negative = negative;
    }
}
