/*
 * A function object the fragment invokes with an optional payload; the action code fixed at
 * construction picks the effect. Code 0 navigates to the rating screen with the consultation model
 * from the nav args. Codes 1 and any unknown code show error dialogs, and 2 and 3 fill the top and
 * bottom doctor lists. Every call returns Unit.
 */
package app.consultation.ui2

import android.view.View
import androidx.navigation.fragment.findNavController
import app.coroutines2.BaseDialogFragment
import com.bumptech.glide.c_2
import com.galvara.consultation.ui.PostConsultationFragment

class PostConsultationActionHandler(
    private val fragment: PostConsultationFragment,
    private val action: Int
) : (Any?)-> Any{
    override fun invoke(p1: Any?): Any {
       when(action){
            0 -> {
                c_2.i(fragment.findNavController(),
                    PostNewConsultationToRatingDirections(fragment.navArgs.value.consultationDataModel))

            }
            1 -> {
                BaseDialogFragment.showErrorDialog(
                    fragment = fragment,
                    titleString = fragment.getString(2132017905),
                    message = fragment.getString(2132017904),
                    primaryButtonText = fragment.getString(2132017428),
                )
            }
            2 -> {
                // The element type is not checked by this cast; a payload that is not a List
                // throws ClassCastException here.
                val items = p1 as List<DoctorDetailModel>

                if (items.isNotEmpty()) {
                    fragment.topAdapter.submitList(items)
                } else {
                    val h1 = fragment.getBinding11()
                    h1.run {
                        contentLayout.visibility = View.GONE
                        primaryList.visibility = View.GONE
                    }
                }
            }
            3 -> {
                val items = p1 as List<DoctorDetailModel>
                fragment.bottomAdapter.submitList(items)
            }
            else -> {
                        BaseDialogFragment.showErrorDialog(
                            fragment = fragment,
                            titleDrawable = 2132018656,
                            message = 2132018657,
                            primaryButtonText = 2132017440

                        )
                    }
        }
        return Unit
    }

}
