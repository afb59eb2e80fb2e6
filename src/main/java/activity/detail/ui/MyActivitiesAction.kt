package activity.detail.ui

import app.core.NavigationAction

/** Sent to MyActivitiesViewModel when the My Activities tab comes back into view: reload the lists. */
object MyActivitiesAction : NavigationAction
