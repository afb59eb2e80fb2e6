package app.home2

import java.net.URL

// Home events CoreActivity handles that carry data.

data class NavigateToPrivilege(val providerId: Int?) : AppEvent()

data class NavigateToPrivilegeBinding(val privilegeCode: String?) : AppEvent()

data class NavigateToSearch(val keyword: String?) : AppEvent()

data class RegisterFCMToken(val token: String?) : AppEvent()

object NavigateToHealthRecord : AppEvent()

object ShowCompanyInfoDialog : AppEvent()

object ShowCompanyInfoSuccess : AppEvent()

object ShowCompanyInfoFailed : AppEvent()

/** Opens the checkout of a quick cart the debug button placed (NavigationViewModel.createOrder). */
data class NavigateToQuickCartCheckOut(val payload: com.galvara.core.model.payment.CheckOutPayload.QuickOrder) : AppEvent()

/** The debug order could not be placed: shown in an error dialog. */
data class ShowDebugOrderFailed(val message: String) : AppEvent()

// The names NavigationViewModel dispatches, joined to the events CoreActivity handles.

val RefreshHome: HomeEvent get() = HomeEvent.RefreshHome

val RefreshReminders: HomeEvent get() = HomeEvent.RefreshReminders

val LaunchTokeshoDialog: HomeEvent get() = HomeEvent.LaunchTokeshoDialog

val NavigateToRegistration: HomeEvent get() = HomeEvent.NavigateToRegistration

val ShowPdpaWhenUserDidntAccept: HomeEvent get() = HomeEvent.ShowPDPAUI

val NavigateToSupport: HomeEvent get() = HomeEvent.OpenChatbot

val NavigateToAllMenu: HomeEvent get() = HomeEvent.ShowAllMenu

val NavigateToNSHOFlow: HomeEvent get() = HomeEvent.NavigateToShop

val NavigateToMeetDoctor: HomeEvent get() = HomeEvent.NavigateToMeetDoctor

val NavigateToMyActivity: HomeEvent get() = HomeEvent.ShowOrders

fun LaunchWebView(url: URL, hasToolbar: Boolean) = WebViewNavigation(url, hasToolbar)

fun LaunchAuthWebView(url: URL, hasToolbar: Boolean) = NavigateToAuthWebView(url, hasToolbar)

fun LaunchExternalWeb(url: URL) = NavigateToExternalWeb(url)

fun LaunchDoctorSearch(keyword: String?) = NavigateToSearch(keyword)

fun NavigateToLegacyPrivilegeBinding(privilegeCode: String?) = NavigateToPrivilegeBinding(privilegeCode)

fun NavigateToDoctorProfileScheduling(doctorId: String) = NavigateToDoctorProfile(doctorId)

fun LaunchPrivilegeApp(providerId: Int?) = NavigateToPrivilege(providerId)

fun NavigateToPrescriptionOrder(orderNumber: String?, bookingId: String?) =
    PrescriptionOrderNavigation(orderNumber, bookingId)

/** Whether a home request is loading (the collectors post true / false). */
typealias NetworkState = Boolean

/** Whether the company-info update is in progress (posted by CompanyInfoCollector2). */
typealias DialogMessageModel = Boolean

data class SnackbarMessageModel(val message: String)
