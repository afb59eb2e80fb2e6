/*
 * Routes one single-argument callback to one of many unrelated behaviours, chosen by an integer
 * kind fixed at construction, so a single class can stand in for many different lambdas. Each call
 * to invoke casts the captured target and the incoming argument to the types that kind expects,
 * then acts: it may read a user profile row, fill the appointment, consent or countdown screens,
 * forward clicks, install HTTP client plugins, complete or cancel tasks, build video bandwidth
 * options, or percent-encode bytes. The caller must pair each kind with the right target type; a
 * mismatch fails with a ClassCastException at the first cast. Most kinds return Unit, while a few
 * return a value.
 */
package app.dispatch

import android.content.Intent
import android.icu.util.Calendar
import android.view.View
import android.widget.Toast
import androidx.camera.core.CameraX
import androidx.camera.core.impl.utils.MappingRedirectableLiveData
import androidx.camera.lifecycle.LifecycleCameraProvider
import androidx.camera.lifecycle.LifecycleCameraProviderImpl
import androidx.core.content.ContextCompat
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.actions.PendingAction
import app.agreements.AgreementsRepository
import app.camera.CameraSwitcher
import app.countdown.CountdownFragment
import app.coroutines.CancellableTask
import app.coroutines.CompletableTask
import app.coroutines.DisposableTask
import app.coroutines.createCancellation
import app.dialogs2.UiActionLambda
import app.http.HttpClientScope
import app.http.HttpClientSettings
import app.http.attributes.AttributeStore
import app.http.encoding.UrlCodecs
import app.http.engine.ClientEngine
import app.http3.DefaultResponseValidator
import app.http3.EngineLogs
import app.http3.PluginAttributes
import app.http3.PluginInstaller
import app.http3.TransformerRegistry
import app.legal.CategoryGroupViewHolder
import app.payment.address.DeliveryAddress
import app.payment.checkout.ActionDispatcher2
import app.payment.checkout.DefaultValueSupplier
import app.settings.ActionRunner
import app.time.DateParsers
import app.tutorials.TutorialsFragment
import app.ui.components.SummaryItemView
import app.util.DateTextUtils
import app.video.VideoSettings
import com.galvara.consultation.model.CameraPosition
import com.galvara.core.model.activities.AppointmentStatus
import com.galvara.core.model.activities.getWithLanguage
import com.galvara.core.model.common.BannerItemUI
import com.galvara.core.model.common.CountDownState
import com.galvara.core.model.consultation.ConsultationType
import com.galvara.core.model.doctor.MinimalDoctorUI
import com.galvara.core.model.order.Order
import com.galvara.core.model.payment.SummaryItemUIModel
import com.galvara.core.model.tutorials.TutorialsUIModel
import com.galvara.core.view.BannersView
import com.galvara.core.view.reminder.ReminderToastView
import com.galvara.legal.model.consent.ConsentDataUserUIModel
import com.galvara.payment.ui.DeliveryAddressFragment
import com.galvara.payment.ui.PaymentTrueMoneyFullSheetFragment
import com.galvara.search.model.CategorySearchItemUI
import com.galvara.search.model.CategorySearchViewHolderUI
import com.galvara.search.ui.SearchCategoryActivity
import com.galvara.search.view.CategorySearchGroup
import com.weldalia.elrotra.order.AppointmentOrderActivity
import com.weldalia.elrotra.ui.playground.PlaygroundActivity
import com.weldalia.elrotra.ui.profile.setting.PrivacySettingActivity
import com.weldalia.elrotra.ui.profile.setting.tutorials.appointment.AppointmentTutorialActivity
import com.weldalia.elrotra.ui.profile.setting.tutorials.consult.ConsultDoctorTutorialActivity
import com.weldalia.elrotra.ui.profile.setting.tutorials.medicine.MedicineTutorialActivity
import com.weldalia.elrotra.ui.profile.setting.tutorials.privilege.AddPrivilegeTutorialActivity
import com.weldalia.elrotra.view.customviews.ProfileMenuItemView
import com.twilio.video.BandwidthProfileMode
import com.twilio.video.ClientTrackSwitchOffControl
import com.twilio.video.TrackPriority
import com.twilio.video.TrackSwitchOffMode
import com.twilio.video.VideoBandwidthProfileOptions
import com.twilio.video.VideoContentPreferencesMode
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Single-argument callback whose behaviour is selected by [kind]; [target] is the captured receiver.
 */
class ActionDispatcher(val target: Any?, val kind: Int) : (Any?) -> Any? {

    /**
     * Wraps a no-argument block as kind 22. That branch calls the block and ignores the input, so
     * the block's result becomes the result of invoke.
     */
    constructor(block: () -> Any?) : this(block, 22)

    /**
     * Covers the casts to function types and to a generic list below, which are checked at runtime
     * only against the raw type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        // Any kind outside 0 to 28 falls to the last branch, so an unexpected kind is handled as a
        // navigator callback rather than rejected.
        return when (kind) {
            0 -> {
                // Reads the user_profile row whose id is bound as 0 from the given connection,
                // returning null when no row matches.
                val connection = input as SQLiteConnection
                val statement = connection.prepare("SELECT * from user_profile WHERE id = ?")
                var profile: UserProfileEntity? = null
                // The try/finally closes the statement on every path, including when a column is
                // missing or the birthdate check throws.
                try {
                    statement.bindLong(1, 0L)
                    // Column indexes are resolved by name before stepping, so a result missing any
                    // of these columns throws here instead of yielding a partial profile.
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val profileImageIndex = getColumnIndexOrThrow(statement, "profile_image")
                    val firstNameIndex = getColumnIndexOrThrow(statement, "first_name")
                    val lastNameIndex = getColumnIndexOrThrow(statement, "last_name")
                    val phoneNumberIndex = getColumnIndexOrThrow(statement, "phone_number")
                    val emailIndex = getColumnIndexOrThrow(statement, "email")
                    val birthdateIndex = getColumnIndexOrThrow(statement, "birthdate")
                    val genderIndex = getColumnIndexOrThrow(statement, "gender")
                    val verifiedEmailIndex = getColumnIndexOrThrow(statement, "is_verified_email")
                    // Only the first row is read; when step() returns false, profile stays null.
                    if (statement.step()) {
                        val id = statement.getLong(idIndex)
                        val profileImage = statement.getText(profileImageIndex)
                        // First name, last name, email and birthdate are null-checked, while
                        // profile image, phone number and gender are read directly.
                        val firstName = if (statement.isNull(firstNameIndex)) null else statement.getText(firstNameIndex)
                        val lastName = if (statement.isNull(lastNameIndex)) null else statement.getText(lastNameIndex)
                        val phoneNumber = statement.getText(phoneNumberIndex)
                        val email = if (statement.isNull(emailIndex)) null else statement.getText(emailIndex)
                        val birthdateMillis: Long? =
                            if (statement.isNull(birthdateIndex)) null else statement.getLong(birthdateIndex)
                        // The birthdate column holds epoch milliseconds, which are rebuilt into a
                        // Date.
                        val birthdate = if (birthdateMillis != null) Date(birthdateMillis) else null
                        // A NULL birthdate column aborts the whole read with an exception instead
                        // of producing a profile without a date.
                        if (birthdate == null) {
                            throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                        }
                        val gender = UserProfileDao.stringToGender(statement.getText(genderIndex))
                        // The flag is stored as an integer: 0 gives false, and any other value,
                        // such as 1, gives true.
                        val isVerifiedEmail = statement.getLong(verifiedEmailIndex).toInt() != 0
                        profile = UserProfileEntity(
                            id, profileImage, firstName, lastName, phoneNumber, email, birthdate, gender, isVerifiedEmail
                        )
                    }
                } finally {
                    statement.close()
                }
                profile
            }

            1 -> {
                // Passes only the chosen address's id to the fragment's view model; the address
                // object itself is not kept.
                val selectedAddress = input as DeliveryAddress
                (target as DeliveryAddressFragment).viewModel.selectAddress(selectedAddress.id)
                Unit
            }

            2 -> {
                // Loads the received URL string into the fragment's web view.
                val url = input as String
                (target as PaymentTrueMoneyFullSheetFragment).binding.webView.loadUrl(url)
                Unit
            }

            // Returns the captured target unchanged and ignores the input.
            3 -> target

            4 -> {
                // Fills the appointment order screen from one order detail. The content layout is
                // made visible before any field is bound.
                val detail = input as Order.AppointmentOrderDetail
                val activity = target as AppointmentOrderActivity
                activity.binding.contentLayout.visibility = View.VISIBLE
                val toolbar = activity.binding.toolbar
                // The toolbar title is chosen by status, and several statuses share one string.
                // DONE also splits on whether the appointment has a prescription. Because this
                // when is used as a value, every status needs a branch.
                val title = when (detail.appointment.appointmentStatus) {
                    AppointmentStatus.PENDING_PAYMENT,
                    AppointmentStatus.DRAFT,
                    AppointmentStatus.CREATED,
                    AppointmentStatus.READY,
                    AppointmentStatus.STARTED,
                    AppointmentStatus.JOIN -> activity.getString(2132017189)
                    AppointmentStatus.CANCELLED -> activity.getString(2132017183)
                    AppointmentStatus.ABSENCE,
                    AppointmentStatus.DOCTOR_ABSENCE,
                    AppointmentStatus.PATIENT_ABSENCE -> activity.getString(2132017182)
                    AppointmentStatus.FINISHED,
                    AppointmentStatus.SUMMARIZED -> activity.getString(2132017186)
                    AppointmentStatus.DONE -> activity.getString(
                        if (!detail.appointment.hasPrescription) 2132017185 else 2132017184
                    )
                    AppointmentStatus.SUMMARIZATION_EXPIRED -> activity.getString(2132017187)
                }
                toolbar.setTitle(title)
                // The appointment number is passed as the format argument of a string resource.
                activity.binding.appointmentNumberTextView.text =
                    activity.getString(2132018428, detail.appointment.appointmentNumber)
                activity.binding.appointmentDateTextView.text =
                    DateTextUtils.formatAppointmentDate(detail.appointment.appointmentStart)

                // Shows "HH:mm - HH:mm", accepting timestamps with or without milliseconds
                val timeTextView = activity.binding.appointmentTimeTextView
                val appointmentStart = detail.appointment.appointmentStart
                val appointmentEnd = detail.appointment.appointmentEnd
                val timeRange: String
                // If either timestamp is empty, the time text is left blank and no parsing is
                // tried.
                if (appointmentStart.length == 0 || appointmentEnd.length == 0) {
                    timeRange = ""
                } else {
                    // Both timestamps are parsed as GMT. The output formatter has no zone set, so
                    // the hours shown follow the device's default time zone.
                    val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale("th-TH"))
                    parser.timeZone = TimeZone.getTimeZone("GMT")
                    val timeFormat = SimpleDateFormat("HH:mm")
                    // If either value fails the seconds-only pattern, both are parsed again with
                    // the pattern that includes milliseconds. For example, a value with a
                    // fractional-seconds part fails the first pattern at the dot and then succeeds
                    // with the second.
                    timeRange = try {
                        val startDate = parser.parse(appointmentStart)
                        val endDate = parser.parse(appointmentEnd)
                        timeFormat.format(startDate) + " - " + timeFormat.format(endDate)
                    } catch (e: ParseException) {
                        val fallbackParser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale("th-TH"))
                        fallbackParser.timeZone = TimeZone.getTimeZone("GMT")
                        try {
                            val startDate = fallbackParser.parse(appointmentStart)
                            val endDate = fallbackParser.parse(appointmentEnd)
                            timeFormat.format(startDate) + " - " + timeFormat.format(endDate)
                        } catch (e2: ParseException) {
                            e2.printStackTrace()
                            ""
                        }
                    }
                }
                timeTextView.text = timeRange

                // Each consultation type maps to its own icon drawable.
                when (detail.appointment.consultationType) {
                    ConsultationType.CHAT -> activity.binding.consultationTypeImageView
                        .setImageDrawable(ContextCompat.getDrawable(activity, 2131231288))
                    ConsultationType.VOICE -> activity.binding.consultationTypeImageView
                        .setImageDrawable(ContextCompat.getDrawable(activity, 2131231274))
                    ConsultationType.VIDEO -> activity.binding.consultationTypeImageView
                        .setImageDrawable(ContextCompat.getDrawable(activity, 2131231540))
                }

                // The summary container is cleared before its two rows are added, so binding again
                // does not stack duplicate rows.
                activity.binding.summaryContainer.removeAllViews()
                val summaryContainer = activity.binding.summaryContainer
                val priceItemView = SummaryItemView(activity)
                val priceLabel = activity.getString(2132018471)
                priceItemView.bind(SummaryItemUIModel.CommonItem(priceLabel, detail.orderGrandTotal))
                summaryContainer.addView(priceItemView)
                val totalContainer = activity.binding.summaryContainer
                // The second row uses its own value colour; both rows show the order grand total.
                val totalItemView = SummaryItemView(activity, valueColorRes = 2131099895)
                val totalLabel = activity.getString(2132018580)
                totalItemView.bind(SummaryItemUIModel.CommonItem(totalLabel, detail.orderGrandTotal))
                totalContainer.addView(totalItemView)

                // The doctor's name is picked in the activity's language, and a missing workplace
                // is shown as a dash.
                activity.binding.doctorView.bind(
                    MinimalDoctorUI(
                        detail.appointment.doctor.id,
                        detail.appointment.doctor.name.getWithLanguage(activity.getLanguage()),
                        detail.appointment.doctor.profileImage,
                        detail.appointment.doctor.rating.toFloat(),
                        detail.appointment.doctor.specialties.map { it.name },
                        detail.appointment.doctor.workPlace ?: "-",
                        detail.appointment.doctor.consultationCase
                    )
                )
                activity.binding.specialtiesTextView.text =
                    detail.appointment.doctor.specialties.joinToString { it.name }
                activity.binding.descriptionTextView.text = detail.appointment.appointmentDescription

                // Every status except SUMMARIZED and FINISHED shows the waiting area and join
                // button, hides the doctor note and resets it to a dash. Those two statuses hide
                // the waiting parts and show the doctor's note instead.
                if (detail.appointment.appointmentStatus != AppointmentStatus.SUMMARIZED &&
                    detail.appointment.appointmentStatus != AppointmentStatus.FINISHED
                ) {
                    activity.binding.waitingLayout.visibility = View.VISIBLE
                    activity.binding.waitingDivider.visibility = View.VISIBLE
                    activity.binding.joinButton.visibility = View.VISIBLE
                    activity.binding.doctorNoteLayout.visibility = View.GONE
                    activity.binding.doctorNoteTextView.text = "-"
                } else {
                    activity.binding.waitingLayout.visibility = View.GONE
                    activity.binding.waitingDivider.visibility = View.GONE
                    activity.binding.joinButton.visibility = View.GONE
                    activity.binding.doctorNoteLayout.visibility = View.VISIBLE
                    activity.binding.doctorNoteTextView.text = detail.appointment.doctorNote
                }

                // The join button is only enabled while the appointment is in progress
                val startDate = DateParsers.parseDate(detail.appointment.appointmentStart)
                val endDate = DateParsers.parseDate(detail.appointment.appointmentEnd)
                // The enabled state is set only when both dates parse; otherwise the button keeps
                // its earlier state. The range is inclusive, so a current time equal to the start
                // or the end still enables the button.
                if (startDate != null && endDate != null) {
                    val joinButton = activity.binding.joinButton
                    val now = Calendar.getInstance().time
                    joinButton.setButtonEnabled(!(now < startDate || now > endDate))
                }
                // A new click listener carrying this detail is set on every bind and replaces the
                // previous one.
                activity.binding.joinButton.setOnClickListener(ActionDispatcher2(8, activity, detail))
                Unit
            }

            // Installs one plugin into the client scope. It fetches or creates the scope's store
            // of installed plugins, looks up this plugin's configuration by key, prepares the
            // plugin data from it, installs the plugin, and only then records the data under the
            // same key.
            5 -> {
                val scope = input as HttpClientScope
                val installedPlugins = scope.attributes
                    .computeIfAbsent(PluginAttributes.INSTALLED_PLUGINS, DefaultValueSupplier(14)) as AttributeStore
                val plugin = target as PluginInstaller
                // A plugin with no registered configuration throws a NullPointerException here,
                // before anything is prepared, installed or recorded.
                val pluginConfig = scope.config.pluginConfigurations[plugin.key]!!
                val pluginData = plugin.prepare(pluginConfig as (Any?) -> Any?)
                plugin.install(pluginData, scope)
                // Recording happens after install, so a failing install leaves the plugin
                // unrecorded.
                installedPlugins.put(plugin.key, pluginData)
                Unit
            }

            6 -> {
                (target as ClientEngine).close()
                Unit
            }

            7 -> {
                // Forwards the tapped banner to the view's click listener; nothing happens when no
                // listener is set.
                val banner = input as BannerItemUI
                (target as BannersView).onBannerClickListener?.invoke(banner)
                Unit
            }

            8 -> {
                // Shows the result string as a short toast on the playground activity.
                val result = input as String
                Toast.makeText(target as PlaygroundActivity, result, Toast.LENGTH_SHORT).show()
                Unit
            }

            // Runs the reminder view's action listener, if one is set; the input is ignored.
            9 -> {
                (target as ReminderToastView).onActionClickListener?.invoke()
                Unit
            }

            // Runs the runner's stored action, which must be a PendingAction or the cast throws.
            10 -> {
                ((target as ActionRunner).action as PendingAction).invoke()
                Unit
            }

            11 -> {
                // Rebuilds the consent list. The container is emptied, then one menu row per
                // consent is added in list order, each with its title, a shared icon, and a click
                // handler built from that row, the consent and the activity.
                val consents = input as List<ConsentDataUserUIModel>?
                val activity = target as PrivacySettingActivity
                activity.binding.consentContainer.removeAllViews()
                // A null list throws here, after the container has already been cleared. An empty
                // list leaves the container empty.
                for (model in consents!!) {
                    val container = activity.binding.consentContainer
                    val view = ProfileMenuItemView(activity)
                    view.setText(model.title)
                    view.setIcon(ContextCompat.getDrawable(view.context, 2131231278))
                    view.setOnProfileMenuClickListener(UiActionLambda(view, 0, model, activity))
                    container.addView(view)
                }
                Unit
            }

            12 -> {
                // Returns the picked category to the calling screen under the key
                // category-search-result with result code 200, then closes the search screen.
                val item = input as CategorySearchItemUI
                val intent = Intent().putExtra("category-search-result", item)
                val activity = target as SearchCategoryActivity
                activity.setResult(200, intent)
                activity.finish()
                Unit
            }

            13 -> {
                // Opens the tutorial screen that matches the type string; any other type does
                // nothing.
                val tutorials = input as TutorialsUIModel
                val fragment = target as TutorialsFragment
                when (tutorials.type) {
                    "appointment" -> fragment.openTutorial(AppointmentTutorialActivity::class.java)
                    "meet_doctor" -> fragment.openTutorial(ConsultDoctorTutorialActivity::class.java)
                    "buy_prescription" -> fragment.openTutorial(MedicineTutorialActivity::class.java)
                    "add_privilege" -> fragment.openTutorial(AddPrivilegeTutorialActivity::class.java)
                }
                Unit
            }

            14 -> {
                // Copies the client's expectSuccess flag into the validator setup and appends one
                // default validator, so each call adds another validator to the list.
                val validatorConfig = input as TransformerRegistry
                validatorConfig.expectSuccess = (target as HttpClientSettings).expectSuccess
                validatorConfig.validators.add(DefaultResponseValidator(2, null))
                Unit
            }

            15 -> {
                // Ties a request task to the end of the engine job. A non-null cause cancels the
                // task with an "Engine failed" cancellation wrapping that cause; a null cause,
                // meaning a normal end, completes the task.
                val cause = input as Throwable?
                val logger = EngineLogs.LOGGER
                val requestTask = target as CompletableTask
                if (cause != null) {
                    logger.trace("Cancelling request because engine Job failed with error: $cause")
                    requestTask.cancel(createCancellation("Engine failed", cause))
                } else {
                    logger.trace("Cancelling request because engine Job completed")
                    requestTask.complete()
                }
                Unit
            }

            // Disposes the captured task and ignores the input.
            16 -> {
                (target as DisposableTask).dispose()
                Unit
            }

            // Cancels the captured task with no cause.
            17 -> {
                (target as CancellableTask).cancel(null)
                Unit
            }

            18 -> {
                // Copies the clicked item's icon and keyword into a result model and passes it to
                // the group's listener, if one is set.
                val item = input as CategorySearchViewHolderUI.CategorySearchItem
                (target as CategorySearchGroup).onItemClickListener
                    ?.invoke(CategorySearchItemUI(item.icon, item.keyword))
                Unit
            }

            19 -> {
                // Performs the same conversion as kind 18, but here the view holder's callback is
                // non-null, so it is always invoked.
                val item = input as CategorySearchViewHolderUI.CategorySearchItem
                (target as CategoryGroupViewHolder).onItemClick.invoke(CategorySearchItemUI(item.icon, item.keyword))
                Unit
            }

            20 -> {
                // Updates the countdown label for whichever of the two states arrives.
                val state = input as CountDownState
                val fragment = target as CountdownFragment
                when (state) {
                    is CountDownState.OnCountingDown -> {
                        // While counting down, the remaining milliseconds are formatted into a
                        // string resource. If the fragment has no activity, the ?. call yields
                        // null and the text is cleared.
                        val countdownTextView = fragment.binding.countdownTextView
                        countdownTextView.text = fragment.activity?.getString(
                            2132018683,
                            DateTextUtils.formatCountdown(state.milliLeft)
                        )
                    }
                    // When finished, both the background and the text change. requireContext
                    // throws if the fragment is not attached at that moment.
                    CountDownState.OnFinished -> {
                        fragment.binding.countdownTextView.background =
                            ContextCompat.getDrawable(fragment.requireContext(), 2131231071)
                        fragment.binding.countdownTextView.text = fragment.getString(2132018671)
                    }
                }
                Unit
            }

            21 -> {
                // Builds video bandwidth profile options from stored preferences, each read with a
                // default: GRID mode, bitrate 2400, STANDARD dominant speaker priority, and Server
                // Default for the two switch-off settings and the content mode.
                val builder = input as VideoBandwidthProfileOptions.Builder
                val settings = target as VideoSettings
                val modeName = settings.mediaPreferences.preferences()
                    .getString("pref_bandwidth_profile_mode", "GRID") ?: "GRID"
                // An unrecognised mode name maps to null, and that null is still passed to the
                // builder.
                val mode = when (modeName) {
                    "PRESENTATION" -> BandwidthProfileMode.PRESENTATION
                    "COLLABORATION" -> BandwidthProfileMode.COLLABORATION
                    "GRID" -> BandwidthProfileMode.GRID
                    else -> null
                }
                builder.mode(mode)
                val mediaPreferences = settings.mediaPreferences
                builder.maxSubscriptionBitrate(
                    mediaPreferences.preferences()
                        .getInt("pref_bandwidth_profile_max_subscription_bitrate", 2400).toLong()
                )
                val priorityName = mediaPreferences.preferences()
                    .getString("pref_bandwidth_profile_dominant_speaker_priority", "STANDARD") ?: "STANDARD"
                val priority = when (priorityName) {
                    "LOW" -> TrackPriority.LOW
                    "HIGH" -> TrackPriority.HIGH
                    "STANDARD" -> TrackPriority.STANDARD
                    else -> null
                }
                // As with the mode, an unrecognised priority name passes null to the builder.
                builder.dominantSpeakerPriority(priority)
                val preferences = mediaPreferences.preferences()
                val serverDefault = "Server Default"
                val switchOffModeName = preferences.getString(
                    "pref_bandwidth_profile_track_switch_off_mode",
                    "Server Default"
                ) ?: "Server Default"
                // This name is not uppercased, so the match is case-sensitive. The Server Default
                // value matches no case, so null is passed.
                val switchOffMode = when (switchOffModeName) {
                    "DISABLED" -> TrackSwitchOffMode.DISABLED
                    "PREDICTED" -> TrackSwitchOffMode.PREDICTED
                    "DETECTED" -> TrackSwitchOffMode.DETECTED
                    else -> null
                }
                builder.trackSwitchOffMode(switchOffMode)
                // These two names are uppercased with the root locale, so manual and Manual both
                // match MANUAL. Server Default becomes SERVER DEFAULT, matches nothing, and the
                // setter is skipped, which leaves the builder's setting untouched.
                val controlName = (
                    mediaPreferences.preferences()
                        .getString("pref_bandwidth_profile_track_switch_off_control", "Server Default")
                        ?: "Server Default"
                    ).uppercase(Locale.ROOT)
                val control = when (controlName) {
                    "MANUAL" -> ClientTrackSwitchOffControl.MANUAL
                    "AUTO" -> ClientTrackSwitchOffControl.AUTO
                    else -> null
                }
                if (control != null) {
                    builder.clientTrackSwitchOffControl(control)
                }
                val contentModeName = (
                    mediaPreferences.preferences()
                        .getString("pref_bandwidth_profile_video_content_preferences_mode", "Server Default")
                        ?: serverDefault
                    ).uppercase(Locale.ROOT)
                val contentMode = when (contentModeName) {
                    "MANUAL" -> VideoContentPreferencesMode.MANUAL
                    "AUTO" -> VideoContentPreferencesMode.AUTO
                    else -> null
                }
                if (contentMode != null) {
                    builder.videoContentPreferencesMode(contentMode)
                }
                Unit
            }

            // Calls the block wrapped by the secondary constructor.
            22 -> (target as () -> Any?).invoke()

            // Returns the repository item for the integer passed as input.
            23 -> (target as AgreementsRepository).getItem(input as Int)

            24 -> {
                // Reports true to the switcher for the front camera and false for any other
                // position.
                val position = input as CameraPosition
                (target as CameraSwitcher).onFrontCameraSelected.invoke(position == CameraPosition.FRONT)
                Unit
            }

            25 -> {
                // Percent-encodes one byte, writing spaces as "%20"
                val byte = input as Byte
                val builder = target as StringBuilder
                // Byte 32 is the ASCII space. A byte in either the URL alphabet or the
                // special-character set is appended as its own character; for example, byte 97
                // appends a. Any other byte is passed through percentEncode.
                if (byte.toInt() == 32) {
                    builder.append("%20")
                } else if (!UrlCodecs.urlAlphabet.contains(byte) && !UrlCodecs.specialCharacters.contains(byte)) {
                    builder.append(UrlCodecs.percentEncode(byte))
                } else {
                    builder.append(byte.toInt().toChar())
                }
                Unit
            }

            // Forwards the target and the input unchanged to the static helper c.
            26 -> MappingRedirectableLiveData.c(target as MappingRedirectableLiveData<*>, input)

            // Forwards the provider and the input, cast to Void, to the companion helper a.
            27 -> LifecycleCameraProvider.Companion.a(target as LifecycleCameraProviderImpl, input as Void?)

            // Forwards the target and the input, cast to Void, to the static helper b.
            28 -> LifecycleCameraProviderImpl.b(target as CameraX, input as Void?)

            else -> FragmentNavigator.i(target as FragmentNavigator, input as NavBackStackEntry)
        }
    }
}
