/*
 * Registers Koin definitions for the screens listed in the KDoc. View models come from viewModel
 * or viewModelOf. Shared services are single: one instance per Koin container, made on the first
 * request. Use cases are factory: a new instance on each request. Every get(), and every
 * constructor argument the ...Of helpers fill, is resolved by parameter type from all loaded
 * modules, so a missing definition only fails when a screen first asks for the object. Per-screen
 * data reaches the view models as Koin parameters that the caller passes at injection.
 */
package di

import activities.OutcomeCastGuard
import activities.RefCodeUseCase
import activities.ReplyCastGuard
import activities.SendBookingDocumentUseCase
import activities.ValueCastGuard
import activity.detail.ui.ActivityDetailViewModel
import activity.detail.ui.ConsultationDoneEvent
import activity.detail.ui.ConsultationDoneFragmentArgs
import activity.detail.ui.ConsultationFailedFragmentArgs
import activity.detail.ui.ConsultationFailedHolder
import activity.detail.ui.ConsultationFinishedFragmentArgs
import activity.detail.ui.ConsultationFinishedRequest
import activity.detail.ui.ConsultationLaunchViewModel
import activity.detail.ui.ConsultationOnlyDoneItem
import activity.detail.ui.ConsultationPharmaEvent
import activity.detail.ui.ConsultationSummarizingEvent
import activity.detail.ui.ExpiredUnpaidOrderItem
import activity.detail.ui.ExpiredUnpaidPharmaOrderItem
import activity.detail.ui.MyActivitiesViewModel
import activity.detail.ui.PaidOrderParams
import activity.detail.ui.PaidPharmaOrderHolder
import activity.detail.ui.PendingApprovalOrderFragmentArgs
import activity.detail.ui.PendingApprovalOrderState
import activity.detail.ui.PreConsultationFragmentArgs
import activity.detail.ui.PreConsultationItem
import activity.detail.ui.RejectedOrderFragmentArgs
import activity.detail.ui.RejectedOrderItem
import activity.detail.ui.UnpaidOrderEvent
import activity.detail.ui.UnpaidPharmaOrderHolder
import app.article.ArticleViewModel
import app.data.content.ApiSource
import app.data.content.ContentSource
import app.dialog2.CountdownDialog
import app.home.HomeDataSource
import app.home.HomeRepository
import app.notification2.GetRemindersUseCase
import app.reminder.ReminderListViewModel
import app.tutorial.ui.MedicineTutorialViewModel
import app.tutorials.TutorialsPlaceholderItem
import app.webapp.RefreshTokenViewModel
import app.webapp.UserSessionViewModel
import banner.ArticleResponseMapper
import banner.BannerListener
import banner.BannersResponseMapper
import banner.DoctorsResponseMapper
import banner.GetArticleUseCase
import banner.GetBannerUseCase
import com.galvara.core.model.activities.ActivityDocumentType
import com.galvara.core.model.doctor.GetDoctorResponseConverter
import com.galvara.core.model.home.GetArticleResponseConverter
import com.galvara.core.model.home.GetBannersResponseConverter
import com.google.firebase.FirebaseApp
import com.google.firebase.firestore.FirebaseFirestore
import identity.GetLocalIdUseCase
import kotlinx.coroutines.Dispatchers
import nsho.NshoService
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.viewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

/**
 * What the other screens the home opens resolve: my-activities and an activity's detail pages
 * (each page gets its activity detail from its navigation arguments), the article, reminders,
 * in-app web and tutorials; with the banner repository and the activities' use cases.
 */
val screenDefinitions: Module = module {
    // My activities and an activity's detail pages.
    viewModelOf(::MyActivitiesViewModel)
    viewModelOf(::ActivityDetailViewModel)
    // The destructured first parameter is cast to ConsultationDoneFragmentArgs, so the caller must
    // pass the navigation args object itself. Only its activityDetail reaches the constructor.
    viewModel { (args: ConsultationDoneFragmentArgs) -> ConsultationOnlyDoneItem(args.activityDetail) }
    // params.get() takes a value of the constructor's argument type from the parameters the caller
    // passes, so this screen hands over that value directly rather than its navigation args.
    viewModel { params -> ConsultationDoneEvent(params.get()) }
    viewModel { (args: ConsultationFailedFragmentArgs) -> ConsultationFailedHolder(args.activityDetail) }
    viewModel { (args: ConsultationFinishedFragmentArgs) -> ConsultationFinishedRequest(args.activityDetail) }
    viewModel { params -> ConsultationPharmaEvent(params.get()) }
    viewModel { params -> ConsultationSummarizingEvent(params.get()) }
    viewModel { params -> ExpiredUnpaidOrderItem(params.get()) }
    viewModel { params -> ExpiredUnpaidPharmaOrderItem(params.get()) }
    viewModel { (args: PendingApprovalOrderFragmentArgs) -> PendingApprovalOrderState(args.activityDetail) }
    viewModel { params -> PaidOrderParams(params.get()) }
    viewModel { params -> PaidPharmaOrderHolder(params.get()) }
    viewModel { (args: PreConsultationFragmentArgs) -> PreConsultationItem(args.activityDetail) }
    viewModel { (args: RejectedOrderFragmentArgs) -> RejectedOrderItem(args.activityDetail) }
    viewModel { params -> UnpaidOrderEvent(params.get()) }
    viewModel { params -> UnpaidPharmaOrderHolder(params.get()) }
    viewModelOf(::ConsultationLaunchViewModel)
    // Created once per container. androidContext() needs the Android context that was given when
    // Koin was started, or building the service throws.
    single { NshoService(androidContext()) }
    // The send-by-e-mail sheet of an activity's documents (named PreConsultationViewModel).
    viewModel { (bookingId: String, type: ActivityDocumentType) ->
        activity.detail.ui.PreConsultationViewModel(bookingId, type, get(), get())
    }
    // factoryOf builds a new use case on every request and fills each constructor argument from
    // the container by type.
    factoryOf(::SendBookingDocumentUseCase)
    factoryOf(::RefCodeUseCase)
    // The three legacy page use cases run on the IO dispatcher.
    factory { ValueCastGuard(Dispatchers.IO) }
    factory { OutcomeCastGuard(Dispatchers.IO) }
    factory { ReplyCastGuard(Dispatchers.IO) }

    // Banners and articles: the home API source, the back office's content (its Firestore database,
    // opened on first read) and the repository over both.
    single { ContentSource(ApiSource { FirebaseFirestore.getInstance(FirebaseApp.getInstance(), "patient-app-config") }) }
    // Registered both as app.home.HomeRepository and as HomeDataSource over one shared instance,
    // so either type can be injected.
    singleOf(::HomeRepository) { bind<HomeDataSource>() }
    // Only the BannerListener type is registered, so a request for banner.HomeRepository by its
    // own class finds no definition.
    single<BannerListener> {
        // The package is spelled out to keep this class apart from the imported
        // app.home.HomeRepository. The three mappers are built inline around their converters, so
        // nothing else can inject them. The two get() calls fill the first and last arguments by
        // type.
        banner.HomeRepository(
            get(),
            BannersResponseMapper(GetBannersResponseConverter),
            ArticleResponseMapper(GetArticleResponseConverter),
            DoctorsResponseMapper(GetDoctorResponseConverter),
            get(),
        )
    }
    factoryOf(::GetBannerUseCase)
    factoryOf(::GetArticleUseCase)
    viewModelOf(::ArticleViewModel)

    // Reminders, in-app web, tutorials and the action dialog's countdown.
    viewModelOf(::ReminderListViewModel)
    factoryOf(::GetRemindersUseCase)
    viewModelOf(::UserSessionViewModel)
    viewModelOf(::RefreshTokenViewModel)
    factoryOf(::GetLocalIdUseCase)
    // These no-argument view models are built directly. Like every viewModel definition, one
    // instance is kept per ViewModelStore owner.
    viewModel { MedicineTutorialViewModel() }
    viewModel { TutorialsPlaceholderItem() }
    viewModel { CountdownDialog() }
}
