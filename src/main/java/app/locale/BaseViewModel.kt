package app.locale

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Base of the screens' view models: the loading flag a screen shows while its view model works.
 */
open class BaseViewModel() : ViewModel() {
    constructor(application: Application) : this()

    val loading = MutableLiveData<Boolean>()
}
