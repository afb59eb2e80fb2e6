package app.privilege

import app.coroutines2.BaseViewModel

/** View model of the privilege host activity; the list screens in its nav graph have their own. */
class PrivilegeListViewModel : BaseViewModel()
