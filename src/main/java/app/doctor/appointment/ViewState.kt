package app.doctor.appointment

/** The home view model's name for ViewStateBase, the navigation it asks of its screen. */
typealias ViewState = ViewStateBase
