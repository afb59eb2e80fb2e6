package app.base

import app.core.NavigationAction

/** An error a view model sends to its screen; the base screens show the matching dialog. */
abstract class ErrorState : NavigationAction
