/*
 * Keeps the progress of QuickCartCollector.emit across a suspension so it can resume; the mutable
 * fields carry the ads, the view model and label between calls.
 */
package app.consultation.ui2;

import com.galvara.consultation.model.ProductAds;
import com.galvara.core.model.Result;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumption frame for QuickCartCollector.emit. invokeSuspend writes only suspendResult and
 * never the field named result.
 */
public final class ProductAdsContinuation extends ContinuationImpl {
    public ProductAds productAds;
    public QuickCartRetryViewModel state;
    public Result result;
    public int label;
    public Object suspendResult;
    public final QuickCartCollector adsRepository;


    public ProductAdsContinuation(QuickCartCollector adsRepository, Continuation continuation) {
        super(continuation);
        this.adsRepository = adsRepository;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.suspendResult = outcome;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and keeps the state in the low bits,
        // so state 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // Null is passed as the emitted value, and whatever emit returns goes straight back to the
        // resumer.
        return this.adsRepository.emit(null, this);
    }
}
