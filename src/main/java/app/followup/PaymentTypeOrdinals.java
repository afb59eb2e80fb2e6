/*
 * Lookup indexed by PaymentType ordinal, giving 1 for CoverageChannel, 2 for SelfPayChannel and 0
 * for any other constant. Each store catches NoSuchFieldError, so a constant missing at runtime
 * leaves its slot at 0.
 */
package app.followup;

import com.galvara.core.model.payment.PaymentType;

public abstract class PaymentTypeOrdinals
{
    public static final int[] $SwitchMap$com$galvara$core$model$payment$PaymentType;

    static
    {
        int[] ordinals = new int[PaymentType.values().length];
        try
        {
            ordinals[PaymentType.CoverageChannel.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            ordinals[PaymentType.SelfPayChannel.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
        $SwitchMap$com$galvara$core$model$payment$PaymentType = ordinals;
    }
}
