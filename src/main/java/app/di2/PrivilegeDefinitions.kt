/*
 * Constructs privilege, company-info and search objects, selecting which one from a fixed index in
 * one when expression. Privilege branches form a small graph. The seven mappers at indices 0 to 6
 * and index 9 are built from converter objects alone. PrivilegeCoordinator at index 7 pulls those
 * mappers, the repository and the limiter from the scope. The privilege use cases then take the
 * coordinator plus a DispatcherProvider. Search branches are split differently: some use
 * DoctorSearchRepository, and indices 21 and 22 use the SearchConfigRepository built at index 20.
 * Lookups go by type, so the order of branches imposes no order of construction.
 */
package app.di2

import account.AccountRepository
import analytics.AnalyticsTracker
import privilege.usecase.BindablePrivilegeUseCase
import privilege.usecase.BindablePrivilegesMapper
import privilege.usecase.PrivilegeUseCase
import com.galvara.core.model.privilege.bindable.GetBindablePrivilegesResponseConverter
import com.galvara.core.model.privilege.binding.ResendVerificationResponseConverter
import com.galvara.core.model.privilege.companyinfo.IsMissingCompanyInfoResponseConverter
import com.galvara.core.model.privilege.companyinfo.SearchCompanyInfoSuggestionResponseConverter
import com.galvara.core.model.privilege.companyinfo.UpdateCompanyInfoResponseConverter
import com.galvara.core.model.privilege.promotion.GetPrivilegeBenefitsResponseConverter
import com.galvara.core.model.privilege.user.CancelUserPrivilegeBindingResponseConverter
import com.galvara.core.model.privilege.user.GetUserPrivilegesResponseConverter
import com.galvara.core.model.search.converters.PopularSearchListResponseConverter
import companyinfo.FetchIsMissingCompanyInfoUseCase
import companyinfo.IsMissingCompanyInfoMapper
import companyinfo.MissingCompanyInfoLimiter
import companyinfo.SearchCompanyInfoMapper
import companyinfo.SearchCompanyInfoUseCase
import companyinfo.UpdateCompanyInfoMapper
import companyinfo.UpdateCompanyInfoUseCase
import app.data.content.ContentSource
import app.core.mapper.DispatcherProvider
import data.PrivilegeRepository
import definition.DefinitionFunction
import kotlin.jvm.internal.Reflection
import parameters.ArgsRoute
import app.privilege.coordinator.PrivilegeCoordinator
import app.privilege2.PrivilegeBenefitMapper
import scope.KoinScope
import search.ClearRecentSearchesUseCase
import search.DeleteSearchHistoryUseCase
import search.GetRecentSearchesUseCase
import search.GetSearchCategoriesUseCase
import search.GetSearchFiltersUseCase
import search.GetSearchSuggestionsUseCase
import search.InsertSearchHistoryUseCase
import search.SearchProductsUseCase
import app.search2.CategoriesUseCase
import app.search2.FiltersUseCase
import app.search2.SearchConfigRepository
import app.search3.DoctorSearchRepository
import search2.PopularSearchMapper
import app.consent.CancelPrivilegeBindingMapper
import app.consent.CancelPrivilegeBindingUseCase
import app.consent.GetUserPrivilegesMapper
import app.consent.GetUserPrivilegesUseCase
import privilege.verification.ResendVerificationMapper
import privilege.verification.ResendVerificationUseCase

/**
 * An instance is bound to one index for life, so registering the full set means creating one
 * instance for each value the when handles.
 */
class PrivilegeDefinitions(@JvmField val moduleIndex: Int) : DefinitionFunction<KoinScope, ArgsRoute, Any> {
    override fun invoke(
        scope: KoinScope,
        params: ArgsRoute,
    ): Any {
        // Values 0 through 28 select explicit branches. Any other value, negative or larger, ends
        // in else and returns SearchProductsUseCase.
        return when (moduleIndex) {
            // Indices 0 to 6 each wrap a single converter object and fetch nothing, so they can be
            // built before anything else is bound.
            0 ->
                GetUserPrivilegesMapper(GetUserPrivilegesResponseConverter)

            1 ->
                CancelPrivilegeBindingMapper(CancelUserPrivilegeBindingResponseConverter)

            2 ->
                ResendVerificationMapper(ResendVerificationResponseConverter)

            3 ->
                IsMissingCompanyInfoMapper(IsMissingCompanyInfoResponseConverter)

            4 ->
                SearchCompanyInfoMapper(SearchCompanyInfoSuggestionResponseConverter)

            5 ->
                UpdateCompanyInfoMapper(UpdateCompanyInfoResponseConverter)

            6 ->
                PrivilegeBenefitMapper(GetPrivilegeBenefitsResponseConverter)

            // Building the coordinator resolves eight dependencies from the scope by type. When
            // these definitions back those types, asking for index 7 triggers index 9, then 0, 1
            // and 2, then index 14 for the limiter, which in turn triggers index 3, then 4, 5 and
            // 6. A missing binding for any of them stops the coordinator from being built.
            7 ->
                PrivilegeCoordinator(
                    scope.get<PrivilegeRepository>(null, Reflection.getOrCreateKotlinClass(PrivilegeRepository::class.java), null),
                    scope.get<BindablePrivilegesMapper>(null, Reflection.getOrCreateKotlinClass(BindablePrivilegesMapper::class.java), null),
                    scope.get<GetUserPrivilegesMapper>(null, Reflection.getOrCreateKotlinClass(GetUserPrivilegesMapper::class.java), null),
                    scope.get<CancelPrivilegeBindingMapper>(null, Reflection.getOrCreateKotlinClass(CancelPrivilegeBindingMapper::class.java), null),
                    scope.get<ResendVerificationMapper>(null, Reflection.getOrCreateKotlinClass(ResendVerificationMapper::class.java), null),
                    scope.get<MissingCompanyInfoLimiter>(null, Reflection.getOrCreateKotlinClass(MissingCompanyInfoLimiter::class.java), null),
                    scope.get<SearchCompanyInfoMapper>(null, Reflection.getOrCreateKotlinClass(SearchCompanyInfoMapper::class.java), null),
                    scope.get<UpdateCompanyInfoMapper>(null, Reflection.getOrCreateKotlinClass(UpdateCompanyInfoMapper::class.java), null),
                    scope.get<PrivilegeBenefitMapper>(null, Reflection.getOrCreateKotlinClass(PrivilegeBenefitMapper::class.java), null),
                )

            // Indices 8, 10 to 13 and 15 to 17 all take the DispatcherProvider plus the
            // coordinator. Changing how the coordinator is built therefore affects every one of
            // them.
            8 ->
                GetUserPrivilegesUseCase(
                    scope.get<DispatcherProvider>(null, Reflection.getOrCreateKotlinClass(DispatcherProvider::class.java), null),
                    scope.get<PrivilegeCoordinator>(null, Reflection.getOrCreateKotlinClass(PrivilegeCoordinator::class.java), null),
                )

            // Index 9 sits after the coordinator that needs it, which is fine because resolution
            // goes by type at call time, not by branch position.
            9 ->
                BindablePrivilegesMapper(GetBindablePrivilegesResponseConverter)

            10 ->
                BindablePrivilegeUseCase(
                    scope.get<DispatcherProvider>(null, Reflection.getOrCreateKotlinClass(DispatcherProvider::class.java), null),
                    scope.get<PrivilegeCoordinator>(null, Reflection.getOrCreateKotlinClass(PrivilegeCoordinator::class.java), null),
                )

            11 ->
                PrivilegeUseCase(
                    scope.get<DispatcherProvider>(null, Reflection.getOrCreateKotlinClass(DispatcherProvider::class.java), null),
                    scope.get<PrivilegeCoordinator>(null, Reflection.getOrCreateKotlinClass(PrivilegeCoordinator::class.java), null),
                )

            12 ->
                CancelPrivilegeBindingUseCase(
                    scope.get<DispatcherProvider>(null, Reflection.getOrCreateKotlinClass(DispatcherProvider::class.java), null),
                    scope.get<PrivilegeCoordinator>(null, Reflection.getOrCreateKotlinClass(PrivilegeCoordinator::class.java), null),
                )

            13 ->
                ResendVerificationUseCase(
                    scope.get<DispatcherProvider>(null, Reflection.getOrCreateKotlinClass(DispatcherProvider::class.java), null),
                    scope.get<PrivilegeCoordinator>(null, Reflection.getOrCreateKotlinClass(PrivilegeCoordinator::class.java), null),
                )

            // The limiter needs the account repository, the privilege repository, the mapper built
            // at index 3 and the analytics tracker. The privilege repository is the same type the
            // coordinator also receives.
            14 ->
                MissingCompanyInfoLimiter(
                    scope.get<AccountRepository>(null, Reflection.getOrCreateKotlinClass(AccountRepository::class.java), null),
                    scope.get<PrivilegeRepository>(null, Reflection.getOrCreateKotlinClass(PrivilegeRepository::class.java), null),
                    scope.get<IsMissingCompanyInfoMapper>(null, Reflection.getOrCreateKotlinClass(IsMissingCompanyInfoMapper::class.java), null),
                    scope.get<AnalyticsTracker>(null, Reflection.getOrCreateKotlinClass(AnalyticsTracker::class.java), null),
                )

            // This use case reaches company-info state through the coordinator. It does not take
            // the limiter directly; the limiter is only passed into the coordinator.
            15 ->
                FetchIsMissingCompanyInfoUseCase(
                    scope.get<DispatcherProvider>(null, Reflection.getOrCreateKotlinClass(DispatcherProvider::class.java), null),
                    scope.get<PrivilegeCoordinator>(null, Reflection.getOrCreateKotlinClass(PrivilegeCoordinator::class.java), null),
                )

            16 ->
                SearchCompanyInfoUseCase(
                    scope.get<DispatcherProvider>(null, Reflection.getOrCreateKotlinClass(DispatcherProvider::class.java), null),
                    scope.get<PrivilegeCoordinator>(null, Reflection.getOrCreateKotlinClass(PrivilegeCoordinator::class.java), null),
                )

            17 ->
                UpdateCompanyInfoUseCase(
                    scope.get<DispatcherProvider>(null, Reflection.getOrCreateKotlinClass(DispatcherProvider::class.java), null),
                    scope.get<PrivilegeCoordinator>(null, Reflection.getOrCreateKotlinClass(PrivilegeCoordinator::class.java), null),
                )

            // Indices 18 and 19 take only DoctorSearchRepository, with no DispatcherProvider,
            // unlike the other search use cases.
            18 ->
                GetSearchCategoriesUseCase(scope.get<DoctorSearchRepository>(null, Reflection.getOrCreateKotlinClass(DoctorSearchRepository::class.java), null))

            19 ->
                GetSearchFiltersUseCase(scope.get<DoctorSearchRepository>(null, Reflection.getOrCreateKotlinClass(DoctorSearchRepository::class.java), null))

            // SearchConfigRepository is built here from ContentSource. Indices 21 and 22 resolve
            // it back by type, so they depend on this branch, or another binding for that type,
            // being registered.
            20 ->
                SearchConfigRepository(scope.get<ContentSource>(null, Reflection.getOrCreateKotlinClass(ContentSource::class.java), null))

            21 ->
                CategoriesUseCase(
                    scope.get<DispatcherProvider>(null, Reflection.getOrCreateKotlinClass(DispatcherProvider::class.java), null),
                    scope.get<SearchConfigRepository>(null, Reflection.getOrCreateKotlinClass(SearchConfigRepository::class.java), null),
                )

            22 ->
                FiltersUseCase(
                    scope.get<DispatcherProvider>(null, Reflection.getOrCreateKotlinClass(DispatcherProvider::class.java), null),
                    scope.get<SearchConfigRepository>(null, Reflection.getOrCreateKotlinClass(SearchConfigRepository::class.java), null),
                )

            // Indices 23 and 25 to 28, and the else branch, share the shape DispatcherProvider
            // plus DoctorSearchRepository.
            23 ->
                GetRecentSearchesUseCase(
                    scope.get<DispatcherProvider>(null, Reflection.getOrCreateKotlinClass(DispatcherProvider::class.java), null),
                    scope.get<DoctorSearchRepository>(null, Reflection.getOrCreateKotlinClass(DoctorSearchRepository::class.java), null),
                )

            // Within the search group, this is the only branch that needs nothing from the scope.
            24 ->
                PopularSearchMapper(PopularSearchListResponseConverter)

            25 ->
                GetSearchSuggestionsUseCase(
                    scope.get<DispatcherProvider>(null, Reflection.getOrCreateKotlinClass(DispatcherProvider::class.java), null),
                    scope.get<DoctorSearchRepository>(null, Reflection.getOrCreateKotlinClass(DoctorSearchRepository::class.java), null),
                )

            26 ->
                ClearRecentSearchesUseCase(
                    scope.get<DispatcherProvider>(null, Reflection.getOrCreateKotlinClass(DispatcherProvider::class.java), null),
                    scope.get<DoctorSearchRepository>(null, Reflection.getOrCreateKotlinClass(DoctorSearchRepository::class.java), null),
                )

            27 ->
                InsertSearchHistoryUseCase(
                    scope.get<DispatcherProvider>(null, Reflection.getOrCreateKotlinClass(DispatcherProvider::class.java), null),
                    scope.get<DoctorSearchRepository>(null, Reflection.getOrCreateKotlinClass(DoctorSearchRepository::class.java), null),
                )

            // Index 28 is the last explicit case. A new index must get its own branch here, or it
            // falls through to SearchProductsUseCase.
            28 ->
                DeleteSearchHistoryUseCase(
                    scope.get<DispatcherProvider>(null, Reflection.getOrCreateKotlinClass(DispatcherProvider::class.java), null),
                    scope.get<DoctorSearchRepository>(null, Reflection.getOrCreateKotlinClass(DoctorSearchRepository::class.java), null),
                )

            else ->
                SearchProductsUseCase(
                    scope.get<DispatcherProvider>(null, Reflection.getOrCreateKotlinClass(DispatcherProvider::class.java), null),
                    scope.get<DoctorSearchRepository>(null, Reflection.getOrCreateKotlinClass(DoctorSearchRepository::class.java), null),
                )
        }
    }
}
