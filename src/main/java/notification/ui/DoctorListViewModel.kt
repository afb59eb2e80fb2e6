package notification.ui

import app.coroutines2.BaseViewModel

/**
 * View model of the My Activities tab host (HomeFragment): the host has no data of its own, its
 * pages share MyActivitiesViewModel; this one carries the base's error and loading events.
 */
class DoctorListViewModel : BaseViewModel()
