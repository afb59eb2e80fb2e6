/*
 * Fetches session info by id, using getNewSessionInfo when isNewSession is true and getSessionInfo
 * otherwise.
 */
package app.consultation2

class SessionInfoCoroutine(private val isNewSession: Boolean, private val repository: ConsultationRepository, private val sessionId: String) {
    suspend operator fun invoke() = if (isNewSession) repository.consultationApi.getNewSessionInfo(sessionId) else repository.consultationApi.getSessionInfo(sessionId)
}
