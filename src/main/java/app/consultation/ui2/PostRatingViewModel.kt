/*
 * Holds the post-consultation rating form. It builds the questions for the session's channel type
 * plus one doctor question, records each score, and submits the scores with an optional comment.
 * seekAnswer fills the shared scores map and either rating or selectedAnswers, and submitComment
 * checks that both are complete before it launches the request. An incomplete form posts
 * invalidRatingEvent; a successful request posts exitEvents, and a failed one posts its error text
 * on messageEvents.
 */
package app.consultation.ui2

import com.galvara.consultation.R
import androidx.lifecycle.MutableLiveData
import app.consultation.RatingConsultationParams
import app.consultation.RatingConsultationUseCase
import com.galvara.core.model.Result
import com.galvara.core.model.consultation.QuestionRequest
import com.galvara.core.model.consultation.RatingConsultationRequest
import app.coroutines2.BaseViewModel
import livedata.SingleLiveEvent
import com.galvara.core.model.consultation.ConsultationDataModel
import com.galvara.core.model.consultation.ConsultationType
import com.galvara.core.model.consultation.GroupQuestionId
import com.galvara.core.model.consultation.GroupQuestionType
import com.galvara.core.model.consultation.QuestionId
import com.galvara.core.model.consultation.QuestionUIModel

class PostRatingViewModel(
    val consultationDataModel: ConsultationDataModel,
    val ratingConsultationUseCase: RatingConsultationUseCase,
) : BaseViewModel() {

  val exitEvents = SingleLiveEvent<Unit>()

  val messageEvents = SingleLiveEvent<String>()

  var pendingCount = 0

  val pageCount = 2

  val channelQuestions = MutableLiveData<ArrayList<QuestionUIModel>>()
  val doctorQuestions = MutableLiveData<ArrayList<QuestionUIModel>>()

  val invalidRatingEvent = SingleLiveEvent<Unit>()

  val selectedAnswers = MutableLiveData<List<QuestionUIModel>>()

  val rating = MutableLiveData<Int?>()

  /** The score of each answered question, by question group id and question id. */
  private val scores = linkedMapOf<Pair<Int, Int>, Int>()

  /**
   * Chat and voice sessions get one channel question each. A video session gets two, video and
   * voice, so it needs two channel answers before it can be submitted.
   */
  init {
    val channelRating = ArrayList<QuestionUIModel>()
    when (consultationDataModel.sessionChannel.type) {
      ConsultationType.CHAT -> {
        channelRating.add(
            QuestionUIModel(
                GroupQuestionId.APPLICATION.type,
                QuestionId.CHAT.type,
                R.string.consultation_post_chat_rating_type,
                GroupQuestionType.APPLICATION.type
            )
        )
      }

      ConsultationType.VOICE -> {
        channelRating.add(
            QuestionUIModel(
                GroupQuestionId.APPLICATION.type,
                QuestionId.VOICE.type,
                R.string.consultation_post_call_rating_type,
                GroupQuestionType.APPLICATION.type
            )
        )
      }

      ConsultationType.VIDEO -> {
        channelRating.add(
            QuestionUIModel(
                GroupQuestionId.APPLICATION.type,
                QuestionId.VIDEO.type,
                R.string.consultation_post_video_rating_type,
                GroupQuestionType.APPLICATION.type
            )
        )
        channelRating.add(
            QuestionUIModel(
                GroupQuestionId.APPLICATION.type,
                QuestionId.VOICE.type,
                R.string.consultation_post_call_rating_type,
                GroupQuestionType.APPLICATION.type
            )
        )
      }
    }
    // postValue delivers on the main thread later, so channelQuestions.value can still be null
    // right after construction.
    channelQuestions.postValue(channelRating)

    val doctorQuestionArrayList = ArrayList<QuestionUIModel>()
    doctorQuestionArrayList.add(QuestionUIModel(
        GroupQuestionId.DOCTOR.type,
        QuestionId.DOCTOR.type,
        R.string.consultation_rating_doctor,
        GroupQuestionType.DOCTOR.type
    ))
    doctorQuestions.postValue(doctorQuestionArrayList)
  }

  /**
   * Records [rate] for one question. A doctor-group question sets the rating; a channel question
   * joins the selected answers, replacing an earlier answer to the same question.
   */
  fun seekAnswer(title: Int, questionId: Int, rate: Int, questionType: String) {
    if (questionType == GroupQuestionType.DOCTOR.type) {
      // Keys are pairs of group id and question id in an insertion-ordered map, so answering the
      // same question again overwrites its score but keeps its first position in the request.
      scores[GroupQuestionId.DOCTOR.type to questionId] = rate
      // Assigning value rather than posting must happen on the main thread, and the same holds for
      // selectedAnswers below.
      rating.value = rate
    } else {
      scores[GroupQuestionId.APPLICATION.type to questionId] = rate
      // Any earlier answer with this question id is dropped before appending, which keeps one
      // entry per question. For example, answering voice with 4 and then with 5 leaves one voice
      // answer, scored 5.
      selectedAnswers.value = selectedAnswers.value.orEmpty().filterNot { it.questionId == questionId } +
          QuestionUIModel(GroupQuestionId.APPLICATION.type, questionId, title, questionType)
    }
  }

  /** Submits the scores without a comment. */
  fun submitRating() = submitComment("")

  fun submitComment(comment: String) {
    val rating = rating.value

    if (rating == null) {
      invalidRatingEvent.postValue(Unit)
      return
    }

    // Every channel question must have an answer before submitting.
    if (selectedAnswers.value == null ||
        (selectedAnswers.value?.size != channelQuestions.value?.size)) {
      // For a video session with only the video question answered, the sizes are 1 and 2, so the
      // submit is refused.
      invalidRatingEvent.postValue(Unit)
      return
    }

    launchWithMessage {
      // Every recorded score becomes one question in the request, doctor and channel together, in
      // the order the questions were first answered.
      val questions = scores.map { (key, score) -> QuestionRequest(key.first, key.second, score) }
      val request = RatingConsultationRequest(consultationDataModel.appointmentNumber, comment, questions)
      // Only success and error results produce an event; any other result does nothing.
      when (val result = ratingConsultationUseCase(RatingConsultationParams(request))) {
        is Result.Success -> exitEvents.postValue(Unit)
        is Result.Error -> messageEvents.postValue(result.exception.message.orEmpty())
        else -> Unit
      }
    }
  }
}
