package app.core

/** An event a view model sends to its screen (navigate, show a dialog, ...); the screen's onAction handles it. */
interface NavigationAction
