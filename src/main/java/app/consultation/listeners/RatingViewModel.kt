/*
 * Builds the rating questions for a finished consultation and submits the chosen answers. The init
 * block posts a list of application questions chosen by the session's channel type, plus a fixed
 * one-item doctor list. submitComment sends the selected answers and the comment through
 * ConsultationSessionRepository.rateConsultation only when the answer list exists and its size
 * equals the question count; otherwise it posts submitResult. The answer LiveData are filled from
 * outside this class, so they must be set before submitComment is called.
 */
package app.consultation.listeners

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.consultation.ConsultationSessionRepository
import livedata.SingleLiveEvent
import com.galvara.consultation.R
import com.galvara.core.model.consultation.ConsultationDataModel
import com.galvara.core.model.consultation.ConsultationType
import com.galvara.core.model.consultation.GroupQuestionId
import com.galvara.core.model.consultation.GroupQuestionType
import com.galvara.core.model.consultation.QuestionId
import com.galvara.core.model.consultation.QuestionUIModel

/**
 * ViewModel holding the rating questions of a consultation and submitting the answers.
 */
class RatingViewModel(
    consultationDataModel: ConsultationDataModel,
    private val ratingConsultationUseCase: ConsultationSessionRepository
) : BaseViewModel() {

    /**
     * Kept so submitComment can pass the same consultation to the repository.
     */
    private val sessionData = consultationDataModel

    val answersFlow = SingleLiveEvent<Any>()
    val groupAnswersFlow = SingleLiveEvent<Any>()
    val questionsLiveData = MutableLiveData<List<QuestionUIModel>>()
    val doctorQuestionsLiveData = MutableLiveData<List<QuestionUIModel>>()
    /**
     * One-shot event posted when there is nothing to submit or the answers are incomplete; the
     * successful path does not post it here.
     */
    val submitResult = SingleLiveEvent<Unit>()
    /**
     * Compared by size with questionsLiveData to decide whether every question was answered.
     */
    val answersLiveData = MutableLiveData<List<Any>>()
    /**
     * The answers actually sent to the repository; null means nothing has been selected.
     */
    val selectedAnswersLiveData = MutableLiveData<List<Any>>()
    var pendingCount = 0
    val questionsVersion = 2

    init {
        val questions = mutableListOf<QuestionUIModel>()
        // Chat and voice sessions get one application question. Video gets a video question
        // followed by the voice question, so its question count is 2.
        when (sessionData.sessionChannel.type) {
            ConsultationType.CHAT -> {
                questions.add(
                    QuestionUIModel(
                        groupId = GroupQuestionId.APPLICATION.type,
                        questionId = QuestionId.CHAT.type,
                        titleRes = R.string.rating_question_chat,
                        group = GroupQuestionType.APPLICATION.type
                    )
                )
            }
            ConsultationType.VOICE -> {
                questions.add(
                    QuestionUIModel(
                        groupId = GroupQuestionId.APPLICATION.type,
                        questionId = QuestionId.VOICE.type,
                        titleRes = R.string.rating_question_voice,
                        group = GroupQuestionType.APPLICATION.type
                    )
                )
            }
            ConsultationType.VIDEO -> {
                questions.add(
                    QuestionUIModel(
                        groupId = GroupQuestionId.APPLICATION.type,
                        questionId = QuestionId.VIDEO.type,
                        titleRes = R.string.rating_question_video,
                        group = GroupQuestionType.APPLICATION.type
                    )
                )
                questions.add(
                    QuestionUIModel(
                        groupId = GroupQuestionId.APPLICATION.type,
                        questionId = QuestionId.VOICE.type,
                        titleRes = R.string.rating_question_voice,
                        group = GroupQuestionType.APPLICATION.type
                    )
                )
            }
        }
        // postValue delivers later on the main thread, so questionsLiveData.value can still be
        // null right after construction.
        questionsLiveData.postValue(questions)

        val doctorQuestions = mutableListOf<QuestionUIModel>()
        doctorQuestions.add(
            QuestionUIModel(
                groupId = GroupQuestionId.DOCTOR.type,
                questionId = QuestionId.DOCTOR.type,
                titleRes = R.string.rating_question_doctor,
                group = GroupQuestionType.DOCTOR.type
            )
        )

        // The doctor question lives in its own stream and is not counted in the size check in
        // submitComment.
        doctorQuestionsLiveData.postValue(doctorQuestions)
    }

    fun submitComment(comment: String) {
        val currentAnswers = selectedAnswersLiveData.value
        // With no selected answers, submitResult is posted and nothing is sent.
        if (currentAnswers == null) {
            submitResult.postValue(Unit)
            return
        }
        // Every question must be answered before submitting
        if (answersLiveData.value != null) {
            val answersSize = answersLiveData.value?.size
            val questionsSize = questionsLiveData.value?.size
            // Example: a video session has 2 questions, so submission needs exactly 2 entries in
            // answersLiveData; 1 or 3 entries fall through to submitResult. A null question list
            // never matches, because answersSize is non-null here.
            if (answersSize == questionsSize) {
                // The repository call is handed to launchWithEmptyMessage, and the method returns
                // without posting submitResult.
                launchWithEmptyMessage {
                    ratingConsultationUseCase.rateConsultation(sessionData, currentAnswers, comment)
                }
                return
            }
        }
        // Reached when the answers are missing or their count differs from the question count.
        submitResult.postValue(Unit)
    }
}
