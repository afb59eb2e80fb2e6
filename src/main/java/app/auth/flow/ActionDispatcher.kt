/*
 * Routes a one-argument callback to one of many handlers, picked by the integer kind fixed at
 * construction, and casts target and argument to the types that handler expects. Kinds 0, 1, 5, 6,
 * 24 and 27 update screens for terms, profile, consent, privacy settings and the playground. Kind
 * 4 reads a user profile row from a SQLite connection. Kinds 2 and 28 wire target into structures
 * held by the argument, and the remaining numbered kinds forward to helpers of CameraX, Compose,
 * Navigation, Room and Twilio media. Any other kind cancels a request job. Only target and kind
 * are stored, so a kind that does not match the real types fails with ClassCastException when the
 * callback is invoked.
 */
package app.auth.flow

import android.view.View
import android.widget.Toast

import androidx.camera.core.CameraX
import androidx.camera.core.impl.utils.MappingRedirectableLiveData
import androidx.camera.lifecycle.LifecycleCameraProvider
import androidx.camera.lifecycle.LifecycleCameraProviderImpl
import androidx.compose.foundation.contextmenu.ContextMenuGestures_androidKt
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.lazy.grid.LazyGridPrefetchStrategy
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.LazyLayoutCacheWindow
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.PlatformFontVariationSettings_androidKt
import androidx.compose.ui.unit.Density
import androidx.core.content.ContextCompat
import androidx.navigation3.runtime.EntryProviderBuilder
import androidx.navigation3.runtime.NavBackStack_androidKt
import androidx.room.CoroutinesRoom
import androidx.room.RoomConnectionManager
import androidx.room.RoomSQLiteQuery
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase

import com.bumptech.glide.Glide

import consent.ConsentCheckedListener
import database.UserProfileDao
import database.UserProfileEntity
import lambdas.ClickLambda
import util.toSpanned

import com.galvara.core.model.Gender
import com.galvara.core.model.auth.UserProfileUi
import com.galvara.core.model.tnc.Agreement
import com.galvara.iam.ui.MainTermAndConditionFragment
import com.galvara.iam.ui.MainUserProfileFragment
import com.galvara.legal.model.consent.ConsentDataUserUIModel
import com.galvara.legal.model.consent.ConsentDetailUIModel
import com.galvara.legal.ui.consent.ConsentDetailFragment
import com.galvara.legal.view.consent.ConsentView
import com.weldalia.elrotra.ui.playground.PlaygroundActivity
import com.weldalia.elrotra.ui.profile.setting.PrivacySettingActivity
import com.weldalia.elrotra.view.customviews.ProfileMenuItemView
import com.twilio.conversations.media.MediaClient
import com.twilio.conversations.media.MediaTransportImpl
import com.twilio.conversations.media.MediaUploadItem

import java.util.Date
import java.util.Locale
import java.util.concurrent.Callable

// Single-argument callback whose behaviour is chosen by kind.
class ActionDispatcher(val target: Any, val kind: Int) : Function1<Any?, Any?> {
    /**
     * The result is Unit for the screen and wiring cases, a UserProfileEntity or null for kind 4,
     * and whatever the library helper returns for the forwarding kinds.
     */
    override fun invoke(p1: Any?): Any? {
        return when(kind) {
            // The agreement text is converted with toSpanned before it is shown, so the text view
            // gets styled content rather than the raw string.
            0 -> with(target as MainTermAndConditionFragment) { binding.agreementText.text = (p1 as Agreement).text.toSpanned() }
            1 -> with(target as MainUserProfileFragment) {
                // A null profile is accepted: every field below is set to null, Glide is handed a
                // null model, and gender falls through to the else branch, which gives an empty
                // string.
                val ui = p1 as UserProfileUi?
                Glide.with(binding.profileImage).load(ui?.profileImage).into(binding.profileImage)
                binding.firstName.value = ui?.firstname
                binding.lastName.value = ui?.lastname
                binding.phoneNumber.value = ui?.phoneNumber
                binding.birthdate.value = ui?.birthdate
                // The else branch covers both a null profile and any Gender value other than the
                // three listed.
                binding.gender.value = when(ui?.gender){
                    Gender.MALE -> getString(2132018614)
                    Gender.FEMALE -> getString(2132018615)
                    Gender.OTHER -> getString(2132018616)
                    else -> ""
                }
                binding.email.setEmail(ui?.email)
                Unit
            }
            2 -> {
                val client = p1 as X9.e_2
                val installedKey = app.http.A_2.a
                val attributesFactory = B.a_2(25)
                val installed = client.i_2.a(installedKey, attributesFactory) as va.e_2
                val pluginConfigurations = client.k.b
                val plugin = target as da.z
                // The !! makes a missing configuration entry for the plugin's key throw
                // NullPointerException before a, b or e are called, so nothing is recorded under
                // that key.
                val config = pluginConfigurations[plugin.key]!!
                val prepared = plugin.a(config as (Any?) -> Unit)
                plugin.b(prepared, client)
                // The value returned by a is stored under the same key only after b has run
                // against the client.
                installed.e(plugin.key, prepared)
                Unit
            }
            3 -> with(target as ba.b_2) { close() }
            4 -> {
                val connection = p1 as SQLiteConnection
                // The statement is prepared on the caller's connection and closed in the finally
                // block, even when a column lookup or the birthdate check throws.
                val statement = connection.prepare("SELECT * from user_profile WHERE id = ?")
                try {
                    // Parameter 1 fills the id placeholder and is bound to 0, so the query reads
                    // the row whose id is 0.
                    statement.bindLong(1, 0L)
                    // Each column index is resolved by name once, before stepping, and
                    // getColumnIndexOrThrow fails if any of these columns is missing from the
                    // result.
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val profileImageIndex = getColumnIndexOrThrow(statement, "profile_image")
                    val firstNameIndex = getColumnIndexOrThrow(statement, "first_name")
                    val lastNameIndex = getColumnIndexOrThrow(statement, "last_name")
                    val phoneNumberIndex = getColumnIndexOrThrow(statement, "phone_number")
                    val emailIndex = getColumnIndexOrThrow(statement, "email")
                    val birthdateIndex = getColumnIndexOrThrow(statement, "birthdate")
                    val genderIndex = getColumnIndexOrThrow(statement, "gender")
                    val isVerifiedEmailIndex = getColumnIndexOrThrow(statement, "is_verified_email")
                    var profile: UserProfileEntity? = null
                    // If step returns false because no row matched, profile stays null and that
                    // null is the result. Only the first row is read.
                    if (statement.step()) {
                        val id = statement.getLong(idIndex)
                        val profileImage = statement.getText(profileImageIndex)
                        // Columns that may be NULL are checked with isNull before they are read.
                        // profile_image, phone_number and gender are read directly.
                        val firstName = if (statement.isNull(firstNameIndex)) null else statement.getText(firstNameIndex)
                        val lastName = if (statement.isNull(lastNameIndex)) null else statement.getText(lastNameIndex)
                        val phoneNumber = statement.getText(phoneNumberIndex)
                        val email = if (statement.isNull(emailIndex)) null else statement.getText(emailIndex)
                        // birthdate is stored as epoch milliseconds, so a stored 0 becomes
                        // Date(0). A NULL value throws IllegalStateException because the entity
                        // needs a date.
                        val birthdateMillis: Long? = if (statement.isNull(birthdateIndex)) null else statement.getLong(birthdateIndex)
                        val birthdate = birthdateMillis?.let { Date(it) }
                            ?: throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                        val gender = UserProfileDao.stringToGender(statement.getText(genderIndex))
                        // The flag is stored as an integer: any non-zero value, such as 1, becomes
                        // true, and only 0 becomes false.
                        val isVerifiedEmail = statement.getLong(isVerifiedEmailIndex).toInt() != 0
                        profile = UserProfileEntity(id, profileImage, firstName, lastName, phoneNumber, email, birthdate, gender, isVerifiedEmail)
                    }
                    profile
                } finally {
                    statement.close()
                }
            }
            5 -> with(target as ConsentDetailFragment) {
                binding.titleText.text = (p1 as ConsentDetailUIModel).title
                binding.consentInfoText.text = p1.consentInfo.toSpanned()
                // A required consent cannot be switched off, so its switch row is hidden and its
                // stored state is not shown.
                if(p1.isRequired) binding.consentSwitchLayout.visibility = View.GONE
                else {
                    binding.consentSwitchLayout.visibility = View.VISIBLE
                    // An unknown consent state (null) is shown as switched on.
                    binding.consentSwitch.isChecked = p1.consented ?: true
                }
                // The new listener is attached after the initial state is set, so it is not called
                // for that state. It is attached even when the switch row is hidden.
                binding.consentSwitch.setOnCheckedChangeListener(ConsentCheckedListener(this, 0))
            }
            6 -> with(target as ConsentView) {
                // Nothing happens when no listener is set.
                listener?.onConsentChanged(consentState)
                Unit
            }
            // Kinds 7 to 23, 25 and 26 only cast and forward to a static helper of the named
            // library class, and they return its result unchanged.
            7 -> MappingRedirectableLiveData.c(target as MappingRedirectableLiveData<*>, p1)
            8 -> LifecycleCameraProvider.Companion.a(target as LifecycleCameraProviderImpl, p1 as Void?)
            9 -> LifecycleCameraProviderImpl.b(target as CameraX, p1 as Void?)
            10 -> ContextMenuGestures_androidKt.a(target as ContextMenuState, p1 as Offset)
            11 -> LazyGridState.d(target as LazyGridState, p1 as Float)
            12 -> LazyGridState.Companion.d(target as LazyLayoutCacheWindow, p1 as List<*>)
            13 -> LazyGridState.Companion.c(target as LazyGridPrefetchStrategy, p1 as List<*>)
            14 -> LazyStaggeredGridIntervalContent.c(target as StaggeredGridItemSpan, p1 as Int)
            15 -> LazyStaggeredGridState.c(target as LazyStaggeredGridState, p1 as Float)
            16 -> SnapshotStateObserver.c(target as SnapshotStateObserver, p1)
            17 -> PlatformFontVariationSettings_androidKt.a(target as Density, p1 as FontVariation.Setting)
            18 -> EntryProviderBuilder.b(target as EntryProviderBuilder<*>, p1)
            19 -> NavBackStack_androidKt.b(target as Saver<*, *>, p1)
            20 -> CoroutinesRoom.Companion.a(target as Callable<*>, p1 as SQLiteConnection)
            21 -> RoomConnectionManager.a(target as RoomConnectionManager, p1 as SupportSQLiteDatabase)
            22 -> RoomSQLiteQuery.a(target as RoomSQLiteQuery, p1 as SQLiteStatement)
            23 -> AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.e(target as Locale, p1 as SupportSQLiteDatabase)
            // The argument must be a String, which is shown as a short toast over the activity.
            24 -> with(target as PlaygroundActivity) { Toast.makeText(this, p1 as String, Toast.LENGTH_SHORT).show() }
            25 -> MediaClient.a(target as MediaUploadItem, p1 as Long)
            26 -> MediaTransportImpl.b(target as MediaTransportImpl, p1 as ja.c_2)
            27 -> with(target as PrivacySettingActivity) {
                // Clearing the container first means each emission replaces the list instead of
                // appending to it. A null list makes the !! throw after the container has been
                // cleared.
                binding.consentContainer.removeAllViews()
                (p1 as List<ConsentDataUserUIModel>?)!!.forEach { consentText ->
                    ProfileMenuItemView(this).apply {
                        setText(consentText.title)
                        setIcon(ContextCompat.getDrawable(getContext(), 2131231267))
                        // Inside apply, this is the new item view and this@with is the activity.
                        // Both are passed, with the consent item, to a click lambda of kind 7.
                        setOnProfileMenuClickListener(ClickLambda(this, 7, consentText, this@with))
                    }.run(binding.consentContainer::addView)
                }
            }
            28 -> {
                val validatorConfig = p1 as da.q
                // The argument's c is overwritten with the target's g, and one more handler is
                // appended to a, so each invocation adds another entry.
                validatorConfig.c = (target as X9.g).g
                val handler = da.h(2, null)
                validatorConfig.a.add(handler)
                Unit
            }
            else -> with(target as rc.C0_2) {
                val cause = p1 as Throwable?
                val logger = app.http.M_2.a
                // A non-null cause goes down the failure path, which cancels with an "Engine
                // failed" exception that wraps the cause. A null cause takes the Y path instead.
                if(cause != null) {
                    logger.trace("Cancelling request because engine Job failed with error: $cause")
                    cancel(rc.D0_2.a("Engine failed", cause))
                } else {
                    logger.trace("Cancelling request because engine Job completed")
                    Y()
                }
                Unit
            }
        }
    }
}
