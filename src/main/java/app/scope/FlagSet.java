/*
 * Singleton flag whose mask is computed once during class initialization: the base mask with the
 * bits of both excluded masks cleared. Example: base 0b1111 with excluded 0b0001 and 0b0100 gives
 * 0b1010.
 */
package app.scope;

public final class FlagSet extends BaseFlag {

    public static final FlagSet INSTANCE;
    public static final int MASK;

    static {
        FlagSet flagSet = new FlagSet();
        INSTANCE = flagSet;
        AgreementsRepository agreementsRepository = PrescriptionDetailContinuation.COMPANION;
        agreementsRepository.getClass();
        int baseMask = PrescriptionDetailContinuation.BASE_MASK;
        agreementsRepository.getClass();
        int firstExcludedMask = PrescriptionDetailContinuation.FIRST_EXCLUDED_MASK;
        agreementsRepository.getClass();
        MASK = baseMask & (~(firstExcludedMask | PrescriptionDetailContinuation.SECOND_EXCLUDED_MASK));
    }

    @Override // app.scope.BaseFlag
    public final int mask() {
        return MASK;
    }
}
