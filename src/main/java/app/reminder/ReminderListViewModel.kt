/*
 * Loads the home reminders once, as soon as the view model is built, and publishes them together
 * with a loading flag for the reminder dialog to observe.
 */
package app.reminder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.galvara.core.model.notification.ReminderUI
import com.galvara.core.model.notification.RemindersLocation
import kotlinx.coroutines.launch
import app.notification.GetRemindersUseCase
import app.notification.Params
import com.galvara.core.model.Result

class ReminderListViewModel(

    private val getRemindersUseCase: GetRemindersUseCase

) : BaseViewModel() {

    val reminders = MutableLiveData<List<ReminderUI>>()
    val isLoading = MutableLiveData<Boolean>()

    init {
        loadReminders()
    }

    fun loadReminders() {
        viewModelScope.launch {
            // The flag is raised before collection starts and cleared by the first non-Progress
            // result, so an error also hides the spinner while leaving any earlier list in place.
            isLoading.postValue(true)
            getRemindersUseCase.asFlow(Params(RemindersLocation.HOME))
                .collect {
                    if (it is Result.Success) {
                        // asFlow unwraps the use case's Result2, so the data is the list itself.
                        @Suppress("UNCHECKED_CAST")
                        reminders.postValue(it.data as List<ReminderUI>)
                    }
                    if (it !is Result.Progress) {
                        isLoading.postValue(false)
                    }
                }
        }
    }

}
