package ekyc

import app.core.NavigationAction

/** The actions of the e-KYC screen (EKYCActivity): start a session, or the session has finished. */
abstract class EKYCAction : NavigationAction

object EKYCSessionFinished : EKYCAction()
