/*
 * Maps a program detail Result for ProgramDetailViewModel. A success becomes a ProgramDetailUI
 * posted to detailLiveData. A failure shows the unavailable error with the exception message. Both
 * outcomes call emitDone first, and progress results are ignored.
 */
package program;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import com.galvara.core.model.Result;
import com.galvara.core.model.fit.ProgramDetail;
import com.galvara.fit.model.ProgramDetailUI;

import kotlin.coroutines.Continuation;

public final class ProgramDetailInfoCollector implements FlowCollector {

    public final ProgramDetailViewModel viewModel;

    public ProgramDetailInfoCollector(ProgramDetailViewModel programDetailViewModel) {
        this.viewModel = programDetailViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;
        Result.Progress progress = Result.Progress.INSTANCE;
        boolean success = result.isSuccess();
        ProgramDetailViewModel programDetailViewModel = this.viewModel;
        if (success) {
            ProgramDetail programDetail = (ProgramDetail) ((Result.Success) result).getData();
            programDetailViewModel.emitDone();
            // The UI model copies the name, HTML detail, tcc URL, recommend flag, image URL and
            // last update from ProgramDetail, in that order.
            programDetailViewModel.detailLiveData.postValue(new ProgramDetailUI(programDetail.getName(), programDetail.getDetailHtml(), programDetail.getTccUrl(), programDetail.isRecommend(), programDetail.getImageUrl(), programDetail.getLastUpdate()));
        }
        if (result.isFailure()) {
            Throwable throwable = ((Result.Error) result).getException();
            String message = throwable.getMessage();
            // A null exception message becomes "", so showUnavailableError never receives null.
            if (message == null) {
                message = "";
            }
            programDetailViewModel.emitDone();
            programDetailViewModel.showUnavailableError(message);
        }
        return Unit.INSTANCE;
    }
}
