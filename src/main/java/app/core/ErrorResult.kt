package app.core

import result.Result2

/**
 * The failure case of the one result type: an ErrorResult is a [Result2.Failure].
 */
typealias ErrorResult = Result2.Failure
