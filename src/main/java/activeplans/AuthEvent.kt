package activeplans

import app.core.NavigationAction

/** What AuthAktivoViewModel sends to FitLandingActivity: close, sign in with Aktivo, launch the web app. */
interface AuthEvent : NavigationAction {
    object Close : AuthEvent
}
