package app.coroutine

import app.core.mapper.BaseUseCase

/** The use-case base under the name the home use cases give it: [BaseUseCase] with any result. */
typealias UseCase<P> = BaseUseCase<P, Any?>
