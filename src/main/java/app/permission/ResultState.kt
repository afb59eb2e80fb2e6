package app.permission

/** Outcome of a runtime permission request, as BasePermissionFragment reports it. */
sealed class ResultState

/** Every permission is granted. */
class GrantedState : ResultState()

/** A rationale is to be shown first; the next request with the same code asks directly. */
class WaitingState : ResultState()

/** Denied, and the system would still show the request again. */
class DeniedState : ResultState()

/** Denied with "don't ask again": only the app settings can grant it now. */
class PermanentlyDeniedState : ResultState()
