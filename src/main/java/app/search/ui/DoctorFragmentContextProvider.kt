/*
 * Lambdas returning the fragment itself and, only when invoked, its activity via requireActivity.
 */
package app.search.ui

import com.galvara.search.ui.DoctorSearchResultFragment

val DoctorSearchResultFragment.fragmentContextProvider get() = { this }

val DoctorSearchResultFragment.contextProvider get() = { requireActivity() }
