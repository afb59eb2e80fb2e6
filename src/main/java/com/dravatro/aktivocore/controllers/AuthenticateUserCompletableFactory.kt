/*
 * Builds, per subscription, a Completable that checks the received UserSchema's access token,
 * stores the tokens on the controller and passes the emitter to the controller's personalise call,
 * which signals the outcome. Control runs from invoke through Completable.create to
 * emitAuthentication, then to authenticateOrEmitError. A null schema or a missing token fails with
 * InvalidUserException and is logged first.
 */
package com.dravatro.aktivocore.controllers

import android.app.Activity
import com.dravatro.aktivocore.data.models.User
import com.dravatro.aktivocore.data.models.schemas.UserSchema
import com.dravatro.aktivocore.exceptions.InvalidUserException
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableSource

/**
 * Builds a [Completable] that stores the tokens of the received [UserSchema] and personalises,
 * or fails with [InvalidUserException] when no access token is present.
 */
internal class AuthenticateUserCompletableFactory(
    private val controller: AktivoManagerController,
    private val activity: Activity,
    private val user: User
) : (UserSchema?) -> CompletableSource {

    /**
     * Nothing runs here: the work starts only when the returned Completable is subscribed, and
     * each new subscription stores tokens and personalises again.
     */
    override fun invoke(schema: UserSchema?): CompletableSource =
        Completable.create { emitter -> emitAuthentication(schema, controller, activity, user, emitter) }

    companion object {
        /**
         * The JvmStatic annotation makes this callable from Java as a static method, so a caller
         * that already holds an emitter can reuse the check.
         */
        @JvmStatic
        fun emitAuthentication(
            schema: UserSchema?,
            controller: AktivoManagerController,
            activity: Activity,
            user: User,
            emitter: CompletableEmitter
        ) {
            authenticateOrEmitError(
                schema = schema,
                controller = controller,
                activity = activity,
                user = user,
                emitter = emitter
            )
        }

        private fun authenticateOrEmitError(
            schema: UserSchema?,
            controller: AktivoManagerController,
            activity: Activity,
            user: User,
            emitter: CompletableEmitter
        ) {
            // If the subscriber has already disposed, nothing is stored, logged or emitted.
            if (emitter.isDisposed) return
            // This passes only for a non-null schema with a non-empty access token, so a schema
            // whose accessToken is "" takes the error branch.
            if (schema?.accessToken.isNullOrEmpty().not() && schema!!.accessToken!!.isNotEmpty()) {
                controller.setUserTokens(schema.accessToken!!, schema.refreshToken)
                // On this path this method never completes the emitter itself; callPersonalise
                // receives it and must end it.
                controller.callPersonalise(activity, emitter)
            } else {
                val exception = Throwable("Access token is empty or null: ${user.userId}")
                controller.logElkErrorData(exception.message!!)
                // The logged text and the exception carry the same message, and the exception also
                // carries the user's id.
                emitter.onError(InvalidUserException(exception, user.userId))
            }
        }
    }
}
