package journey

import android.Manifest
import app.conversation.ChatConversationManager
import app.dialog2.ConfirmationDialogFragment2
import com.twilio.conversations.Conversation
import org.koin.core.context.GlobalContext
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import activity.detail.ui.MyActivitiesFragment
import com.galvara.consultation.R
import com.galvara.consultation.ui.ChatDialogFragment
import com.galvara.consultation.ui.ConsultationActivity
import com.galvara.consultation.ui.FaceVerificationActivity
import com.galvara.consultation.ui.PostConsultationFragment
import com.galvara.consultation.ui.PostConsultationSuggestionFragment
import com.galvara.consultation.ui.PostRatingFragment
import com.galvara.consultation.ui.VideoVoiceFragment
import com.galvara.core.model.consultation.GroupQuestionType
import com.galvara.core.model.consultation.QuestionId
import com.weldalia.elrotra.core.activity.ui.ActivityDetailActivity
import com.weldalia.elrotra.core.activity.ui.PreConsultationActivityFragment
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.galvara.core.model.payment.CheckOutPayload
import com.galvara.payment.ui.PaymentActivity
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.AppHost
import testing.SignIn
import testing.SignIn.texts
import testing.SignIn.idle
import testing.SignIn.until

/**
 * From the launcher: a signed-in user opens their paid video booking in My activities,
 * joins its lobby, passes the face check (the front camera's photo is uploaded to the stand-in), exchanges a chat message with
 * the doctor during the call (the doctor is played by the stand-in's route), hangs up and rates the consultation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = [AppHost.APP_PACKAGE, AppHost.AD_ID_PACKAGE],
    shadows = [AppHost.AndroidStart::class, testing.DeviceAdvertisingId::class], qualifiers = AppHost.SCREEN)
class ConsultationJourneyTest {

    companion object {
        @ClassRule
        @JvmField
        val backend = AppHost.Backend()
    }

    /** A tap on [view]; the app's icon, primary and secondary buttons take taps on their inner view. */
    private fun tap(view: View) {
        if (view is com.galvara.core.view.IconButtonView || view is com.galvara.core.view.PrimaryButtonView || view is com.galvara.core.view.SecondaryButtonView) (view as ViewGroup).getChildAt(0).performClick()
        else view.performClick()
        idle(300)
    }

    /** The doctor's side, played by the stand-in's route: POST /doctor/consultations/{bookingId}/{action}. */
    private fun doctor(action: String, body: String = "{}") {
        val connection = URL("${System.getProperty("backend.url")}/doctor/consultations/BK-7010/$action").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write(body.toByteArray()) }
        assertEquals(200, connection.responseCode)
    }

    private fun startedFor(from: Activity, type: Class<*>): Intent = until("${type.simpleName} to start") {
        generateSequence { shadowOf(from).nextStartedActivityForResult?.intent }.firstOrNull { it.component?.className == type.name }
    }

    /** The resumed fragment of [type] in [activity] or its fragments, once it shows. */
    private fun <T : androidx.fragment.app.Fragment> shownIn(activity: FragmentActivity, type: Class<T>, what: String): T = until(what) {
        var pending = activity.supportFragmentManager.fragments.filter { it.isAdded }
        var found: T? = null
        while (found == null && pending.isNotEmpty()) {
            found = pending.firstOrNull { type.isInstance(it) && it.isResumed && it.view != null }?.let { type.cast(it) }
            pending = pending.flatMap { f -> f.childFragmentManager.fragments.filter { it.isAdded } }
        }
        found
    }

    @Test
    fun aUserJoinsTheirPaidBookingPassesTheFaceCheckChatsWithTheDoctorAndRates() {
        val home = SignIn.fromLauncher()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)

        // My activities: the paid booking opens its detail, whose start button opens the consultation's lobby.
        SignIn.openTab(home, 1)
        val (rows, row) = until("the booking BK-7010 in My activities") {
            home.supportFragmentManager.fragments.filter { it.isAdded }.flatMap { f -> f.childFragmentManager.fragments }
                .filterIsInstance<MyActivitiesFragment>().mapNotNull { it.view?.findViewById<RecyclerView>(com.weldalia.elrotra.R.id.activities_recycler_view) }
                .firstNotNullOfOrNull { list ->
                    (0 until (list.adapter?.itemCount ?: 0)).firstOrNull { i -> list.findViewHolderForAdapterPosition(i)?.itemView?.let { texts(it).contains("BK-7010") } == true }
                        ?.let { list to it }
                }
        }
        while (shadowOf(app).nextStartedActivity != null) Unit
        rows.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        idle(500)
        val detail = Robolectric.buildActivity(ActivityDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val booking = shownIn(detail, PreConsultationActivityFragment::class.java, "the booking's detail")
        tap(booking.binding.doctorChatAssistButton)
        val lobby = Robolectric.buildActivity(ConsultationActivity::class.java, startedFor(detail, ConsultationActivity::class.java)).setup().get()

        // The lobby loads the session and sends a video consultation to the face check first.
        val faceIntent = startedFor(lobby, FaceVerificationActivity::class.java)
        val face = Robolectric.buildActivity(FaceVerificationActivity::class.java, faceIntent).setup().get()
        idle(500)
        // The intro's OK starts the front camera (the camera stand-in under CameraX): each frame goes to the face check,
        // which the screen draws over the preview; the face held in the frame is photographed and the photo uploaded.
        SignIn.closeNotices(face)
        val screen = Bitmap.createBitmap(face.window.decorView.width, face.window.decorView.height, Bitmap.Config.ARGB_8888)
        until("the face check to pass") {
            idle(300)
            face.window.decorView.draw(Canvas(screen))
            face.isFinishing.takeIf { it }
        }
        assertEquals(Activity.RESULT_OK, shadowOf(face).resultCode)
        shadowOf(lobby).receiveResult(faceIntent, Activity.RESULT_OK, null)

        // The call: the session's room connects, the doctor joins.
        val call = shownIn(lobby, VideoVoiceFragment::class.java, "the call")
        doctor("join")
        until("the doctor in the call") { call.binding.containerRight.takeIf { it.visibility == View.VISIBLE } }

        // Chat during the call: the user's message goes out, the doctor's reply comes in.
        tap(call.binding.speakerButton)
        val chat = shownIn(lobby, ChatDialogFragment::class.java, "the chat")
        until("the chat to connect") { chat.binding.messageInput.isEnabled.takeIf { it } }
        // The text box opens once the chat client connects; the session's conversation is joined just after.
        val chats = GlobalContext.get().get<ChatConversationManager>()
        until("the session's conversation joined") { chats.conversation?.takeIf { it.status == Conversation.ConversationStatus.JOINED } }
        chat.binding.messageInput.setText("My rash itches at night")
        tap(chat.binding.sendContainer)
        doctor("messages", """{"text":"Please show me your neck."}""")
        val list = chat.binding.messageList
        until("both messages in the chat") { texts(list).takeIf { it.containsAll(listOf("My rash itches at night", "Please show me your neck.")) } }
        chat.dismiss()
        idle(300)

        // Hanging up, confirmed, leads to the suggestions and the rating.
        tap(call.binding.bluetoothButton)
        val confirm = shownIn(lobby, ConfirmationDialogFragment2::class.java, "the end confirmation")
        tap(confirm.requireView().findViewById<View>(com.weldalia.elrotra.R.id.secondaryButton)!!)
        val suggestion = shownIn(lobby, PostConsultationSuggestionFragment::class.java, "the suggestions")
        tap(suggestion.requireView().findViewById<View>(R.id.btnOK)!!)
        val rating = shownIn(lobby, PostConsultationFragment::class.java, "the rating")
        rating.viewModel.seekAnswer(0, QuestionId.DOCTOR.type, 5, GroupQuestionType.DOCTOR.type)
        rating.viewModel.seekAnswer(0, QuestionId.VIDEO.type, 4, GroupQuestionType.APPLICATION.type)
        rating.viewModel.seekAnswer(0, QuestionId.VOICE.type, 4, GroupQuestionType.APPLICATION.type)
        tap(rating.requireView().findViewById<View>(R.id.submit_button)!!)
        val closing = shownIn(lobby, PostRatingFragment::class.java, "the rating's closing page")

        // The closing page's cross-sell banner reorders its product by the quick cart, into the checkout of that order.
        until("the cross-sell banner") { closing.parentFragmentManager.findFragmentByTag("ImagePosterDialog")?.view }.performClick()
        val checkout = startedFor(lobby, PaymentActivity::class.java)
        val order = checkout.getParcelableExtra<CheckOutPayload>("checkout-payload-extra") as CheckOutPayload.QuickOrder
        assertTrue(order.orderId, order.orderId.startsWith("ORD-Q"))
        val payment = Robolectric.buildActivity(PaymentActivity::class.java, checkout).setup().get()
        until("the reordered product on the checkout") { texts(payment.window.decorView).firstOrNull { it.contains("Vitamin C 1000 mg") } }
    }
}
