package f.l.a.a

import androidx.lifecycle.MutableLiveData

/**
 * Whether the app is in the foreground, set by AppLifecycle's process observer.
 */
class c {
    private val foreground = MutableLiveData<Boolean>()

    fun a(): MutableLiveData<Boolean> = foreground

    companion object {
        private val instance = c()

        fun a(): c = instance
    }
}
