/*
 * Turns a login result into a Completable that stores the user's tokens and continues into
 * personalisation, forwarding an optional PWA exit code. invoke builds it from a
 * LaunchPwaValueSubscriber with the schema, settings, exit code, user and the value 2.
 * runOnSubscribe performs the steps on subscription. A missing or empty access token ends the
 * stream with InvalidUserException.
 */
package com.dravatro.aktivocore.controllers

import android.app.Activity
import com.dravatro.aktivocore.data.models.User
import com.dravatro.aktivocore.data.models.aktivolite.AktivoLiteToolbarTheme
import com.dravatro.aktivocore.data.models.schemas.UserSchema
import com.dravatro.aktivocore.exceptions.InvalidUserException
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableSource

internal class LaunchPwaMapper23(
        private val controller: AktivoManagerController,
        private val screenCode: String,
        private val pwaExitCode: Int?,
        private val syncMobileDataEnabled: Boolean,
        private val activity: Activity,
        private val theme: AktivoLiteToolbarTheme?,
        private val user: User
) : (UserSchema?) -> CompletableSource {
    override fun invoke(t: UserSchema?): CompletableSource {
        return Completable.create(LaunchPwaValueSubscriber(t,
                controller,
                screenCode,
                pwaExitCode,
                syncMobileDataEnabled,
                activity,
                theme,
                user,
                2)
        )
    }

    companion object {
        /**
         * The function that contains the processing logic that needs
         * to be run, when the stream subscribes
         */
        fun runOnSubscribe(
                schema: UserSchema?,
                controller: AktivoManagerController,
                screenCode: String,
                pwaExitCode: Int?,
                syncMobileDataEnabled: Boolean,
                activity: Activity,
                theme: AktivoLiteToolbarTheme?,
                user: User,
                emitter: CompletableEmitter
        ) {
            // Returns early when the downstream is already disposed, leaving the stored tokens
            // untouched.
            if (emitter.isDisposed) return

            // Only the access token is checked; with a null schema the && short-circuits before
            // the !! dereference, so the check yields false instead of throwing.
            val validTokens = schema?.accessToken != null && schema.accessToken!!.isNotEmpty()

            if (validTokens) {

                // pwaExitCode is forwarded unchanged, null included, and the emitter goes to
                // callPersonalise, which decides when the stream ends.
                controller.setUserTokens(schema!!.accessToken!!, schema.refreshToken)

                // Log in user was valid and received tokens
                // Now call personalise
                controller.callPersonalise(screenCode,
                        pwaExitCode,
                        syncMobileDataEnabled,
                        activity,
                        theme,
                        false,
                        emitter)

            } else {
                val throwable = Throwable(
                        "Access token is empty or null: ${user.userId}")
                // For userId 7 the logged message reads "Access token is empty or null: 7".
                controller.logElkErrorData(throwable.message!!)
                emitter.onError(InvalidUserException(throwable, user.userId))
            }
        }
    }
}
