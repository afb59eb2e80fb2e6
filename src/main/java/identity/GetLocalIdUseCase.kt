package identity

import result.Result2

/**
 * The install's local id from [identityRepository]; the in-app web screen adds it to page links as
 * the guest id.
 */
class GetLocalIdUseCase(private val identityRepository: IdentityRepository) {
    fun execute(): Result2<String> = identityRepository.getLocalId()
}
