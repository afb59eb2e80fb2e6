/*
 * Exposes LiveData for one transaction, looked up by id in the shared transaction repository,
 * together with a loading flag. The raw query feeds page and is mapped into summary and details.
 * The query combined with the loading flag gives transactions, and details combined with the
 * loading flag gives status. The repository must be set before this view model is built.
 */
package app.transaction.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import livedata.LiveDataUtils;

import provider.SemanticVersion;

import repository.TransactionRepository;

public final class TransactionViewModel extends ViewModel {
    public final LiveData details;
    public final MediatorLiveData page;
    public final MutableLiveData loading;
    public final MutableLiveData loadingState;
    public final MediatorLiveData status;
    public final LiveData summary;
    public final MediatorLiveData transactions;

    public TransactionViewModel(long transactionId) {
        super();
        // loading and loadingState are the same object, starting false, so a write through either
        // one reaches both combined streams.
        MutableLiveData loadingData = new MutableLiveData<>(Boolean.FALSE);
        this.loading = loadingData;
        this.loadingState = loadingData;
        // The repository is read again and checked before each of the four queries; if it is null,
        // construction throws IllegalStateException.
        TransactionRepository repository = SemanticVersion.transactionRepository;
        if (repository == null) {
            throw new IllegalStateException("You can't access the transaction repository if you don't initialize it!");
        }
        this.transactions = LiveDataUtils.combineLatest(repository.queryTransactionById(transactionId), this.loadingState, MeetDoctorViewModel.TRANSACTIONS_COMBINER);
        repository = SemanticVersion.transactionRepository;
        if (repository == null) {
            throw new IllegalStateException("You can't access the transaction repository if you don't initialize it!");
        }
        this.summary = Transformations.map(repository.queryTransactionById(transactionId), AgreementAcceptanceCoroutine.SUMMARY_MAPPER);
        repository = SemanticVersion.transactionRepository;
        if (repository == null) {
            throw new IllegalStateException("You can't access the transaction repository if you don't initialize it!");
        }
        this.details = Transformations.map(repository.queryTransactionById(transactionId), AgreementAcceptanceCoroutine.DETAILS_MAPPER);
        repository = SemanticVersion.transactionRepository;
        if (repository == null) {
            throw new IllegalStateException("You can't access the transaction repository if you don't initialize it!");
        }
        this.page = repository.queryTransactionById(transactionId);
        // status is built last because it needs details to be assigned already.
        this.status = LiveDataUtils.combineLatest(this.details, this.loadingState, MeetDoctorViewModel.STATUS_COMBINER);
    }
}
