/*
 * Hands callers FragmentDoctorSearchResultBinding::bind, which wraps an already inflated view in
 * its binding instead of inflating one.
 */
package app.search.ui

import com.galvara.search.databinding.FragmentDoctorSearchResultBinding
import com.galvara.search.ui.DoctorSearchResultFragment

val DoctorSearchResultFragment.doctorSearchResultBinder get() =
    FragmentDoctorSearchResultBinding::bind
