package app.di2

import allergy.AnalyticsTracker
import app.allergy.AllergyRepository
import app.allergy.mapper.AllergiesResponseMapper
import app.allergy.usecase.GetAllergiesUseCase
import app.consent.usecase.AcceptConsentUseCase
import app.consent.usecase.AcceptOrRejectConsentUseCase
import app.consent.usecase.AuthRepository
import app.consent.usecase.GetConsentDetailUseCase
import app.consent.usecase.GetConsentListUseCase
import app.consent.usecase.GetConsentListUserUseCase
import app.consent.usecase.RejectConsentUseCase
import app.continuation.GetShortcutMenusUseCase
import app.continuation.ShortcutMenusRepository
import app.core.mapper.DispatcherProvider
import app.coroutine2.ConsentDataSource
import app.coroutine3.ConsentRepository
import app.data.content.ContentSource
import app.home.HomeDataSource
import banner.ArticleResponseMapper
import banner.BannerListener
import banner.BannersResponseMapper
import banner.DoctorListTransform
import banner.DoctorListTransformer
import banner.DoctorsResponseMapper
import banner.GetArticleUseCase
import banner.GetBannerPageUseCase
import banner.GetBannerUseCase
import banner.GetBannersUseCase
import banner.GetDoctorUseCase
import banner.HomeRepository
import data.consent.mapper.AcceptConsentMapper
import data.consent.mapper.AcceptOrRejectConsentMapper
import data.consent.mapper.GetConsentDetailMapper
import data.consent.mapper.GetConsentListMapper
import data.consent.mapper.GetConsentListUserMapper
import data.consent.mapper.RejectConsentMapper
import com.galvara.core.model.consent.AcceptConsentResponseConverter
import com.galvara.core.model.consent.AcceptOrRejectConsentResponseConverter
import com.galvara.core.model.consent.GetConsentDetailUserResponseConverter
import com.galvara.core.model.consent.GetConsentListResponseConverter
import com.galvara.core.model.consent.GetConsentListUserResponseConverter
import com.galvara.core.model.consent.RejectConsentResponseConverter
import com.galvara.core.model.doctor.GetDoctorResponseConverter
import com.galvara.core.model.ehr.AllergiesResponseConverter
import com.galvara.core.model.home.GetArticleResponseConverter
import com.galvara.core.model.home.GetBannersResponseConverter
import kotlin.jvm.functions.Function2

// Dependency definition bodies, selected by `$id`; each builds one instance from the scope.
class DefinitionFactory(val `$id`: Int) : Function2<vb.b_2, sb.a_2, Any> {
  public override fun invoke(scope: vb.b_2, parameters: sb.a_2): Any {
    // Each id from 0 to 28 selects one type, and every call builds a fresh object returned as Any,
    // so the caller must cast it to the type bound to that `$id`; an id outside that range is not
    // rejected but falls to the else branch.
    when(`$id`) {
      0 -> {
         // The mapper branches (ids 0, 7, 11, 12, 16, 21, 26, 27, 28 and the else branch) read
         // nothing from scope; each wraps a converter object directly, so they can be built before
         // any other binding exists.
         return AllergiesResponseMapper(AllergiesResponseConverter)
      }
      1 -> {
         // The allergy chain runs from id 0 to id 2: this repository needs the mapper built by id
         // 0 plus an AnalyticsTracker, and the use case at id 2 needs this repository plus a
         // DispatcherProvider.
         return AllergyRepository(scope.get<AllergiesResponseMapper>(), scope.get<AnalyticsTracker>())
      }
      2 -> {
         return GetAllergiesUseCase(scope.get<DispatcherProvider>(), scope.get<AllergyRepository>())
      }
      3 -> {
         // Ids 3 and 4 build two different transform types from the same single input, the
         // dispatcher held by the DispatcherProvider.
         val dispatcherProvider: DispatcherProvider = scope.get<DispatcherProvider>()
         // resolved, but only the dispatcher is passed on
         scope.a<BannerListener>(null, BannerListener::class, null)
         return DoctorListTransform(dispatcherProvider.dispatcher)
      }
      4 -> {
         val dispatcherProvider: DispatcherProvider = scope.get<DispatcherProvider>()
         // resolved, but only the dispatcher is passed on
         scope.a<BannerListener>(null, BannerListener::class, null)
         return DoctorListTransformer(dispatcherProvider.dispatcher)
      }
      5 -> {
         // The use cases at ids 5, 9, 10, 14 and 15 share one shape: a DispatcherProvider and a
         // BannerListener, both taken from scope.
         return GetBannersUseCase(scope.get<DispatcherProvider>(), scope.get<BannerListener>())
      }
      6 -> {
         // The shortcut-menu path runs from id 6 to id 8: this repository wraps ContentSource, and
         // the use case at id 8 pairs it with a DispatcherProvider.
         return ShortcutMenusRepository(scope.get<ContentSource>())
      }
      7 -> {
         return BannersResponseMapper(GetBannersResponseConverter)
      }
      8 -> {
         return GetShortcutMenusUseCase(scope.get<DispatcherProvider>(), scope.get<ShortcutMenusRepository>())
      }
      9 -> {
         return GetDoctorUseCase(scope.get<DispatcherProvider>(), scope.get<BannerListener>())
      }
      10 -> {
         return GetArticleUseCase(scope.get<DispatcherProvider>(), scope.get<BannerListener>())
      }
      11 -> {
         return DoctorsResponseMapper(GetDoctorResponseConverter)
      }
      12 -> {
         return ArticleResponseMapper(GetArticleResponseConverter)
      }
      13 -> {
         // HomeRepository combines five inputs in constructor order: HomeDataSource, the banner,
         // article and doctor mappers built by ids 7, 12 and 11, and ContentSource; each must be
         // resolvable in scope before this branch runs.
         return HomeRepository(scope.get<HomeDataSource>(), scope.a(null,
            BannersResponseMapper::class, null), scope.a(null, ArticleResponseMapper::class,
            null), scope.get<DoctorsResponseMapper>(), scope.a(null,
            ContentSource::class, null))
      }
      14 -> {
         return GetBannerPageUseCase(scope.get<DispatcherProvider>(),
            scope.get<BannerListener>())
      }
      15 -> {
         return GetBannerUseCase(scope.get<DispatcherProvider>(),
            scope.get<BannerListener>())
      }
      16 -> {
         return AcceptOrRejectConsentMapper(AcceptOrRejectConsentResponseConverter)
      }
      17 -> {
         // ConsentRepository takes one mapper per consent operation (list, user list, detail,
         // accept, reject, and accept-or-reject), built by ids 21, 26, 27, 28, the else branch and
         // 16, followed by ConsentDataSource as the last argument.
         return ConsentRepository(scope.get<GetConsentListMapper>(), scope.a(null,
            GetConsentListUserMapper::class, null), scope.a(null, GetConsentDetailMapper::class,
            null), scope.get<AcceptConsentMapper>(), scope.a(null,
            RejectConsentMapper::class, null), scope.a(null, AcceptOrRejectConsentMapper::class,
            null), scope.get<ConsentDataSource>())
      }
      18 -> {
         // Ids 18, 19, 20 and 22 to 25 all pair a DispatcherProvider with the ConsentRepository
         // built by id 17. A change to that repository's own dependencies touches only branch 17,
         // and these branches stay the same.
         return GetConsentListUseCase(scope.get<DispatcherProvider>(), scope.a(null,
            ConsentRepository::class, null))
      }
      19 -> {
         return GetConsentListUserUseCase(scope.get<DispatcherProvider>(), scope.a(null,
            ConsentRepository::class, null))
      }
      20 -> {
         // Although named a repository, AuthRepository is built exactly like the consent use cases
         // around it, from a DispatcherProvider and the ConsentRepository.
         return AuthRepository(scope.get<DispatcherProvider>(), scope.a(null,
            ConsentRepository::class, null))
      }
      21 -> {
         return GetConsentListMapper(GetConsentListResponseConverter)
      }
      22 -> {
         return GetConsentDetailUseCase(scope.get<DispatcherProvider>(), scope.a(null,
            ConsentRepository::class, null))
      }
      23 -> {
         return AcceptConsentUseCase(scope.get<DispatcherProvider>(), scope.a(null,
            ConsentRepository::class, null))
      }
      24 -> {
         return RejectConsentUseCase(scope.get<DispatcherProvider>(), scope.a(null,
            ConsentRepository::class, null))
      }
      25 -> {
         return AcceptOrRejectConsentUseCase(scope.get<DispatcherProvider>(), scope.a(null,
            ConsentRepository::class, null))
      }
      26 -> {
         return GetConsentListUserMapper(GetConsentListUserResponseConverter)
      }
      27 -> {
         return GetConsentDetailMapper(GetConsentDetailUserResponseConverter)
      }
      28 -> {
         // After id 28 comes the fallback branch. It builds the reject mapper that
         // ConsentRepository needs, and it is also reached by every id not matched above, for
         // example 29, 100 or -1.
         return AcceptConsentMapper(AcceptConsentResponseConverter)
      }
      else ->
         return RejectConsentMapper(RejectConsentResponseConverter)
    }
  }
}
