package app.reminder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.galvara.core.model.notification.ReminderUI
import com.galvara.core.model.notification.RemindersLocation
import kotlinx.coroutines.launch
import app.notification2.GetRemindersUseCase
import app.notification2.RemindersParams

class ReminderListViewModel(

    private val getRemindersUseCase: GetRemindersUseCase

) : BaseViewModel() {

    val reminders = MutableLiveData<List<ReminderUI>>()
    val isLoading = MutableLiveData<Boolean>()

    init {
        // Loading starts when the view model is created, so observers attached later receive the
        // latest posted values.
        loadReminders()
    }

    fun loadReminders() {
        // postValue allows updates from any thread. isLoading is cleared on every emitted list, so
        // it stays true until the first emission.
        viewModelScope.launch {
            isLoading.postValue(true)
            getRemindersUseCase.execute(RemindersParams(RemindersLocation.HOME))
                .collect {
                    reminders.postValue(it)
                    isLoading.postValue(false)
                }
        }
    }

}
