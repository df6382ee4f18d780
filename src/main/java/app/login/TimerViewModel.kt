package app.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** A refresh timer of the screens that poll the server: [timer] gets a new tick (0, 1, 2...) at each interval. */
class TimerViewModel : ViewModel() {
    val timer = MutableLiveData<Long?>()
    private var job: Job? = null

    /** Ticks after [delay] ms, then every [intervalMs] ms, until the screen is gone. */
    fun start(delay: Long, intervalMs: Long) {
        job?.cancel()
        job = viewModelScope.launch {
            delay(delay)
            var tick = 0L
            while (isActive) {
                timer.value = tick++
                delay(intervalMs)
            }
        }
    }
}
