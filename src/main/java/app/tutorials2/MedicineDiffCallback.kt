/*
 * Diffs MedicineUITutorial lists: rows count as the same item when the objects are equal, and as
 * unchanged when medicineName matches.
 */
package app.tutorials2

import androidx.recyclerview.widget.DiffUtil

import com.galvara.core.model.tutorials.MedicineUITutorial

object MedicineDiffCallback : DiffUtil.ItemCallback<MedicineUITutorial>() {
    override fun areContentsTheSame(old: MedicineUITutorial, new: MedicineUITutorial) =
        old.medicineName == new.medicineName

    override fun areItemsTheSame(old: MedicineUITutorial, new: MedicineUITutorial) =
        old == new
}
