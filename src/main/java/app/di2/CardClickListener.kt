/*
 * Builds one object per call, chosen by the index fixed at construction: invoke branches on index,
 * casts p1 and p2 to the types that branch expects, gathers constructor arguments from them and
 * returns the new instance as Any. Several branches feed on types built by other branches, so
 * their lookups assume those types can be supplied: 2 takes the mappers from 0 and 1, 24 takes the
 * VideoClient from 23, and 23 takes the MediaPreferences from 20. Branches 15 and 16 build nothing
 * and yield Unit.
 */
package app.di2

/**
 * Koin definitions grouped in one function object; [index] selects which one is built
 * from the scope (`p1`) and its parameters (`p2`).
 */
class CardClickListener(
    @JvmField val index: Int
) : I8.n<Any?, Any?, Any> {
    /**
     * Each call constructs a fresh object, or returns Unit for 15 and 16. For example,
     * CardClickListener(6).invoke(scope, params), with a Locale at position 0 of params, returns a
     * new SearchViewModel typed as Any.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any =
        when (index) {
            // Branches 0 and 1 read neither p1 nor p2, so both may be null. They pass the
            // converter object itself into the mapper.
            0 -> {
                (search2.SearchSuggestionMapper(com.galvara.core.model.search.converters.SearchSuggestionResponseConverter))
            }
            1 -> {
                (search2.SearchResultMapper(com.galvara.core.model.search.converters.SearchResponseConverter))
            }
            // The eight arguments must follow the DoctorDiscoveryListTransformer constructor's
            // parameter order. The two mapper arguments are the types that branches 0 and 1
            // construct.
            2 -> {
                // The cast throws if p1 is null or not a vb.b_2. Every branch that reads a scope
                // fails the same way before anything is built.
                val scope = p1 as vb.b_2
                (app.search3.DoctorSearchRepository(
                scope.a(null, app.search4.ConfigurationHolder::class, null) as app.search4.ConfigurationHolder,
                scope.a(null, app.search4.HomeScreen::class, null) as app.search4.HomeScreen,
                scope.a(null, app.search4.RecentSearchRepository::class, null) as app.search4.RecentSearchRepository,
                scope.a(null, search2.PopularSearchMapper::class, null) as search2.PopularSearchMapper,
                scope.a(null, search2.SearchSuggestionMapper::class, null) as search2.SearchSuggestionMapper,
                scope.a(null, search2.SearchResultMapper::class, null) as search2.SearchResultMapper,
                scope.a(null, doctor.DoctorDiscoveryListTransformer::class, null) as doctor.DoctorDiscoveryListTransformer,
                scope.a(null, com.galvara.core.configuration.ConfigurationManager::class, null) as com.galvara.core.configuration.ConfigurationManager
                ))
            }
            // There are no constructor arguments, so p1 and p2 are ignored here, and likewise in
            // branches 7, 9, 11, 12, 13, 21, 22 and 27.
            3 -> {
                 (app.privilege.PrivilegeListViewModel())
            }
            4 -> {
                val scope = p1 as vb.b_2
                (app.privilege.UserPrivilegeViewModel(
                    scope.a(null, app.consent.GetUserPrivilegesUseCase::class, null) as app.consent.GetUserPrivilegesUseCase,
                    scope.a(null, privilege.verification.ResendVerificationUseCase::class, null) as privilege.verification.ResendVerificationUseCase,
                    scope.a(null, app.consent.CancelPrivilegeBindingUseCase::class, null) as app.consent.CancelPrivilegeBindingUseCase,
                ))
            }
            // p2 must hold the privilege type at position 0. Without it, the read on the next line
            // or its cast fails and no view model is created.
            5 -> {
                val scope = p1 as vb.b_2
                val params = p2 as sb.a_2
                // Position 0 of params is read with the expected class, and the result is cast
                // again. A value of another type makes the cast throw.
                val type = params.a(0, com.galvara.core.model.privilege.bindable.PrivilegeType::class) as com.galvara.core.model.privilege.bindable.PrivilegeType
                (app.privilege.BindablePrivilegeViewModel(
                    type,
                    scope.a(null, privilege.usecase.BindablePrivilegeUseCase::class, null) as privilege.usecase.BindablePrivilegeUseCase,
                    scope.a(null, privilege.usecase.PrivilegeUseCase::class, null) as privilege.usecase.PrivilegeUseCase,
                ))
            }
            // The Locale comes from params rather than from the scope, so each caller chooses it
            // per request.
            6 -> {
                val scope = p1 as vb.b_2
                val params = p2 as sb.a_2
                // The locale is the fifth constructor argument, between SearchProductsUseCase and
                // ConfigurationManager. Reordering the call would mismatch the constructor.
                val locale = params.a(0, java.util.Locale::class) as java.util.Locale
                (app.search.SearchViewModel(
                scope.a(null, search.GetSearchSuggestionsUseCase::class, null) as search.GetSearchSuggestionsUseCase,
                scope.a(null, search.GetSearchFiltersUseCase::class, null) as search.GetSearchFiltersUseCase,
                scope.a(null, search.InsertSearchHistoryUseCase::class, null) as search.InsertSearchHistoryUseCase,
                scope.a(null, search.SearchProductsUseCase::class, null) as search.SearchProductsUseCase,
                locale,
                scope.a(null, com.galvara.core.configuration.ConfigurationManager::class, null) as com.galvara.core.configuration.ConfigurationManager,
                scope.a(null, app.search2.FiltersUseCase::class, null) as app.search2.FiltersUseCase
                ))
            }
            7 -> {
                (app.search.CategorySearchGroupItem())
            }
            8 -> {
                val scope = p1 as vb.b_2
                val params = p2 as sb.a_2
                val locale = params.a(0, java.util.Locale::class) as java.util.Locale
                (app.search.SearchHomeViewModel(
                locale,
                scope.a(null, search.GetSearchCategoriesUseCase::class, null) as search.GetSearchCategoriesUseCase,
                scope.a(null, search.GetRecentSearchesUseCase::class, null) as search.GetRecentSearchesUseCase,
                scope.a(null, com.galvara.core.configuration.ConfigurationManager::class, null) as com.galvara.core.configuration.ConfigurationManager,
                scope.a(null, app.search2.CategoriesUseCase::class, null) as app.search2.CategoriesUseCase,
                ))
            }
            9 -> {
                (app.search.SearchPlaceholderItem())
            }
            // Two scope-supplied use cases only; p2 is not read here.
            10 -> {
                val scope = p1 as vb.b_2
                (app.search.RecentSearchViewModel(
                scope.a(null, search.ClearRecentSearchesUseCase::class, null) as search.ClearRecentSearchesUseCase,
                scope.a(null, search.DeleteSearchHistoryUseCase::class, null) as search.DeleteSearchHistoryUseCase,
                ))
            }
            11 -> {
                (app.search.SearchFilterStateHolder())
            }
            12 -> {
                (app.search.SearchSavedState())
            }
            13 -> {
                (app.search.SearchStateHolder())
            }
            // It takes the same five arguments, in the same order, as branch 8 does for
            // SearchHomeViewModel. A change to either constructor's parameters needs the matching
            // branch updated.
            14 -> {
                val scope = p1 as vb.b_2
                val params = p2 as sb.a_2
                val locale = params.a(0, java.util.Locale::class) as java.util.Locale
                (app.search.SearchNotFoundViewModel(
                locale,
                scope.a(null, search.GetSearchCategoriesUseCase::class, null) as search.GetSearchCategoriesUseCase,
                scope.a(null, search.GetRecentSearchesUseCase::class, null) as search.GetRecentSearchesUseCase,
                scope.a(null, com.galvara.core.configuration.ConfigurationManager::class, null) as com.galvara.core.configuration.ConfigurationManager,
                scope.a(null, app.search2.CategoriesUseCase::class, null) as app.search2.CategoriesUseCase,
                ))
            }
            // The two casts only check the argument types, Int and DayDataModel, and throw on a
            // mismatch. The branch's value is Unit, so invoke returns Unit.
            15 -> {
                p1 as Int
                p2 as com.galvara.core.model.doctor.calendar.DayDataModel
                Unit
            }
            // Same pattern as branch 15, with a TimeSlotForTutorials as the second argument. The
            // result is again Unit.
            16 -> {
                p1 as Int
                p2 as com.galvara.core.model.doctor.calendar.TimeSlotForTutorials
                Unit
            }
            // Position 0 of params must be a ConsultationDataModel. The QuickCartUseCase comes
            // from the scope.
            17 -> {
                val scope = p1 as vb.b_2
                val params = p2 as sb.a_2
                val model = params.a(0, com.galvara.core.model.consultation.ConsultationDataModel::class) as com.galvara.core.model.consultation.ConsultationDataModel
                (app.consultation.ui2.QuickCartRetryViewModel(
                model,
                scope.a(null, app.order.QuickCartUseCase::class, null) as app.order.QuickCartUseCase,
                ))
            }
            18 -> {
                val scope = p1 as vb.b_2
                (app.consultation.ui2.FaceVerificationViewModel(
                scope.a(null, app.consultation.FaceVerificationRequiredUseCase::class, null) as app.consultation.FaceVerificationRequiredUseCase,
                scope.a(null, app.consultation.FaceVerificationUseCase::class, null) as app.consultation.FaceVerificationUseCase,
                ))
            }
            // Only p2 is read and p1 is never cast, so the first argument may be anything,
            // including null.
            19 -> {
                val params = p2 as sb.a_2
                val model = params.a(0, com.galvara.core.model.consultation.ConsultationDataModel::class) as com.galvara.core.model.consultation.ConsultationDataModel
                (app.consultation.ui2.ConsultationDataState(model))
            }
            // MediaPreferences wraps the scope's SharedPreferencesHolder; branch 23 later requests
            // this type.
            20 -> {
                val scope = p1 as vb.b_2
                (app.conversation.MediaPreferences(scope.a(null, app.preferences.SharedPreferencesHolder::class, null) as app.preferences.SharedPreferencesHolder))
            }
            21 -> {
                (app.poc.PocViewModel())
            }
            22 -> {
                (app.poc.PocStateViewModel())
            }
            // The first argument is whatever com.bumptech.glide.e_2.d returns for this scope. The
            // second is the MediaPreferences type built in branch 20.
            23 -> {
                val scope = p1 as vb.b_2
                (app.conversation.VideoClient(
                com.bumptech.glide.e_2.d(scope),
                scope.a(null, app.conversation.MediaPreferences::class, null) as app.conversation.MediaPreferences,
                ))
            }
            // This branch uses e_2.e(scope) rather than the d variant used in branch 23. Its
            // dependencies are the VideoClient, SharedPreferencesHolder and DispatcherProvider
            // types.
            24 -> {
                val scope = p1 as vb.b_2
                (app.conversation.RoomManager(
                com.bumptech.glide.e_2.e(scope),
                scope.a(null, app.conversation.VideoClient::class, null) as app.conversation.VideoClient,
                scope.a(null, app.preferences.SharedPreferencesHolder::class, null) as app.preferences.SharedPreferencesHolder,
                scope.a(null, app.core.mapper.DispatcherProvider::class, null) as app.core.mapper.DispatcherProvider,
                ))
            }
            // The provider's only argument is e_2.e(scope). Branch 26 requests the provider type
            // to build ChatConversationManager.
            25 -> {
                val scope = p1 as vb.b_2
                (app.conversation.ConversationClientProvider(com.bumptech.glide.e_2.e(scope)))
            }
            26 -> {
                val scope = p1 as vb.b_2
                (app.conversation.ChatConversationManager(scope.a(null, app.conversation.ConversationClientProvider::class, null) as app.conversation.ConversationClientProvider))
            }
            27 -> {
                (app.conversation.StoreHolder())
            }
            28 -> {
                // AudioSwitch gets e_2.e(scope) and the named preferredDeviceList taken from
                // AudioRouteController.AUDIO_DEVICE_TYPES. The order of that list sets which audio
                // device AudioSwitch prefers; its other parameters keep their defaults.
                val scope = p1 as vb.b_2
                (app.conversation.AudioRouteController(com.twilio.audioswitch.AudioSwitch(
                com.bumptech.glide.e_2.e(scope),
                preferredDeviceList = app.conversation.AudioRouteController.AUDIO_DEVICE_TYPES,
                )))
            }
            else -> {
                // The else branch catches every index other than 0 through 28, including 29 or -1.
                // An out-of-range index therefore builds a PreferenceContext instead of failing.
                val scope = p1 as vb.b_2
                (app.bluetooth.PreferenceContext(com.bumptech.glide.e_2.e(scope)))
            }
        }
}
