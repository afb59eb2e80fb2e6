/*
 * Builds PostRatingViewModel for a video session of appointment A-5 and waits until it posts its
 * channel questions. The tests then answer through seekAnswer and submit. A submission missing the
 * voice answer raises invalidRatingEvent and sends nothing. A complete one posts the booking id,
 * the comment and one entry per question, then raises exitEvents. An error-typed reply raises
 * messageEvents and leaves exitEvents unset.
 */
package app.consultation.ui2

import com.galvara.core.model.consultation.ConsultationDataModel
import com.galvara.core.model.consultation.ConsultationType
import com.galvara.core.model.consultation.DoctorProfile
import com.galvara.core.model.consultation.GroupQuestionType
import com.galvara.core.model.consultation.QuestionId
import com.galvara.core.model.consultation.SessionChannel
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.parameter.parametersOf
import testing.FakeHost
import testing.ProgramTest
import testing.untilOnMain

/** After the consultation: the rating asks about each channel of the session and the doctor, then is sent. */
class PostRatingTest : ProgramTest() {

    private var reply = """{"__type":"CREATE_APPOINTMENT_FEEDBACK_SUCCEEDED"}"""
    private val host = FakeHost { call, _ ->
        if (call == "POST /v1/feedback/appointment") 200 to reply else 404 to "{}"
    }
    private val koin = startProgram(host)

    /** A video session's rating page, as di/ConsultationDefinitions.kt builds it, once its questions are posted. */
    private fun videoRating() = koin.get<PostRatingViewModel> { parametersOf(PostConsultationFragmentArgs(
        ConsultationDataModel("A-5", "10:00", "10:15", DoctorProfile("", "Dr A"), SessionChannel(ConsultationType.VIDEO, null, "chat", "tok"))))
    }.also { model -> untilOnMain { model.channelQuestions.value != null } }

    /**
     * Passes the numeric types of the question and its group, with 0 as the first argument.
     */
    private fun PostRatingViewModel.answer(question: QuestionId, rate: Int, type: GroupQuestionType) =
        seekAnswer(0, question.type, rate, type.type)

    @Test
    fun aVideoSessionNeedsBothChannelAnswersAndTheDoctorsStarsBeforeItIsSent() {
        val rating = videoRating()
        // A video session asks about both video and voice.
        assertEquals(listOf(QuestionId.VIDEO.type, QuestionId.VOICE.type), rating.channelQuestions.value!!.map { it.questionId })

        rating.answer(QuestionId.DOCTOR, 5, GroupQuestionType.DOCTOR)
        rating.answer(QuestionId.VIDEO, 2, GroupQuestionType.APPLICATION)
        rating.submitComment("ok")
        // The voice answer is missing, so the rating is refused before any request is made.
        untilOnMain { rating.invalidRatingEvent.value != null }
        assertTrue(host.calls.isEmpty())

        // Answering video again replaces the earlier 2: the sent video entry below carries score
        // 3.
        rating.answer(QuestionId.VIDEO, 3, GroupQuestionType.APPLICATION)
        rating.answer(QuestionId.VOICE, 4, GroupQuestionType.APPLICATION)
        rating.submitComment("clear")
        untilOnMain { rating.exitEvents.value != null }

        val sent = JsonParser.parseString(host.calls.single().second).asJsonObject
        assertEquals("A-5", sent["bookingId"].asString)
        assertEquals("clear", sent["comment"].asString)
        // Each entry is group id, question id, score; the doctor's 5 comes first, then video's 3
        // and voice's 4.
        assertEquals(listOf(listOf(2, 4, 5), listOf(1, 3, 3), listOf(1, 2, 4)),
            sent["feedbackQuestions"].asJsonArray.map { q -> listOf("questionGroupId", "questionId", "feedbackScore").map { q.asJsonObject[it].asInt } })
    }

    @Test
    fun aRefusedRatingStaysOnThePageWithItsMessage() {
        reply = """{"__type":"CREATE_APPOINTMENT_FEEDBACK_ERROR","message":{"traceId":null,"message":"closed"}}"""
        val rating = videoRating()
        rating.answer(QuestionId.DOCTOR, 1, GroupQuestionType.DOCTOR)
        rating.answer(QuestionId.VIDEO, 1, GroupQuestionType.APPLICATION)
        rating.answer(QuestionId.VOICE, 1, GroupQuestionType.APPLICATION)

        // All three questions are answered, so the refusal comes from the reply's error type, not
        // from validation.
        rating.submitRating()
        untilOnMain { rating.messageEvents.value != null }
        assertNull(rating.exitEvents.value)
    }
}
