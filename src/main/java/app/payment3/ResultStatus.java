package app.payment3;

public enum ResultStatus {
    SUCCESS,
    FAILED;

    /**
     * Built once from values() at class load; getEntries returns it.
     */
    private static final Qa.a_2 $ENTRIES = t1.i.i(values());

    public static Qa.a_2 getEntries() {
        return $ENTRIES;
    }
}
