package app.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Whether the map of the main screen should show and follow the user's own position ("locate me"). */
class LocateMeViewModel : ViewModel() {
    val enabled = MutableLiveData<Boolean>()
}
