/*
 * Holds the splash screen's programme list from SplashRepository. The list is fetched only once
 * per ViewModel and shared by every later call.
 */
package tv.cybenex.mobile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import tv.cybenex.mobile.data.model.Program
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.repository.resource.Resource
import tv.cybenex.mobile.repository2.SplashRepository

/**
 * class SplashViewModel2
 * Responsible for handling splash data
 */
class SplashViewModel2(
    private val sharedPreferenceManager: PreferenceStore,
    private val splashRepository: SplashRepository
) : ViewModel() {
    fun getSharedPreferenceManager(): PreferenceStore {
        return sharedPreferenceManager
    }

    fun getPrograms(): LiveData<Resource<List<Program>>> {
        // Only the first call reaches fetchPrograms because of this isInitialized check. Later
        // calls return that same LiveData instead of requesting again.
        if (!::programData.isInitialized) {
            programData = MutableLiveData()
            loadPrograms()
        }
        return programData
    }

    private fun loadPrograms() {
        programData = splashRepository.fetchPrograms()
    }

    private lateinit var programData: LiveData<Resource<List<Program>>>
}
