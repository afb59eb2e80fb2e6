package app.consultation.ui2

/**
 * One-shot guard around the lobby countdown's end action: the action runs at most once (fired),
 * only after the countdown has reached its end (ready), and not once it was cancelled. Callers
 * lock on the guard while they check and set these flags.
 */
class CountdownGuard(val action: () -> Any?) {
    var cancelled = false
    var ready = false
    var fired = false
}
