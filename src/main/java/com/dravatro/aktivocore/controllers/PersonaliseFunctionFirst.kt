/*
 * Maps a UserSchema to a Completable that either stores the schema's tokens and starts
 * personalisation through the controller, or fails with InvalidUserException. invoke only wraps
 * the static emitPersonalise in Completable.create with the constructor's values, so the work runs
 * on each subscription, not when invoke is called.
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

internal class PersonaliseFunctionFirst(private val controller: AktivoManagerController,
                              private val screenUrl: String,
                              private val screenCode: String,
                              private val syncMobileDataEnabled: Boolean,
                              private val activity: Activity,
                              private val aktivoLiteToolbarTheme: AktivoLiteToolbarTheme?,
                              private val user: User)
    :Function1<UserSchema?, CompletableSource> {



    companion object {

        @JvmStatic
        fun emitPersonalise(schema: UserSchema?,
                            controller: AktivoManagerController, screenUrl: String,
                            screenCode: String, syncMobileDataEnabled: Boolean, activity: Activity,
                            aktivoLiteToolbarTheme: AktivoLiteToolbarTheme?, user: User, emitter: CompletableEmitter) {


            // If the subscriber has already disposed, nothing runs: no tokens are set, nothing is
            // logged and the emitter gets no signal.
            if (!emitter.isDisposed) {
                // A null schema, a null token and an empty token are all invalid; for example,
                // accessToken "" makes isNullOrEmpty true and takes the error branch.
                val tokenIsValid = (schema != null && !schema.accessToken.isNullOrEmpty())
                if (tokenIsValid) {
                    // Tokens are stored before callPersonalise starts; the emitter is handed to
                    // that call, so this branch never completes it itself.
                    controller.setUserTokens(schema?.accessToken!!, schema.refreshToken)
                    controller.callPersonalise(screenUrl, screenCode, null,
                            syncMobileDataEnabled, activity, aktivoLiteToolbarTheme, false,
                            emitter)
                } else {
                    // The message uses the constructor's user id because the schema may be null;
                    // it is logged first, then passed as the exception's cause.
                    val throwable = Throwable("Access token is empty or null: " + user.userId)
                    controller.logElkErrorData(throwable.message!!)
                    emitter.onError(InvalidUserException(throwable, user.userId))
                }
            }

        }
    }

    override fun invoke(schema: UserSchema?): CompletableSource {
        // Builds a new Completable for each schema.
        return Completable.create { emitter -> emitPersonalise(schema, controller, screenUrl, screenCode, syncMobileDataEnabled, activity, aktivoLiteToolbarTheme, user, emitter) }
    }




}
