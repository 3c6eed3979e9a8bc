/*
 * Packs a feedback submission into a JSON body, with the user, type, content and device details,
 * sends it through AccountRepository, and returns the LiveData result.
 */
package tv.cybenex.mobile.viewmodel

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.json.JSONObject
import tv.cybenex.mobile.network.UserPrefs
import tv.cybenex.mobile.repository.resource.Resource
import tv.cybenex.mobile.repository2.AccountRepository

class SubmitContentViewModel(
    private val userDataManager: UserPrefs,
    private val accountRepository: AccountRepository
) : ViewModel() {
    private var contentResult: LiveData<Resource<String>> = MutableLiveData()

    fun submitContent(type: String, content: String): LiveData<Resource<String>> {
        contentResult = MutableLiveData()
        // The device fields are read from android.os.Build at call time, and fsOS is always
        // "Android". If UserPrefs.account is null, fsUSER_ID is left out, because JSONObject.put
        // removes a key when the value is null.
        val payload = JSONObject()
            .put("fsUSER_ID", userDataManager.account)
            .put("fsTYPE", type)
            .put("fsOS", "Android")
            .put("fsOS_VERSION", Build.VERSION.RELEASE)
            .put("fsDEVICE_VENDOR", Build.MANUFACTURER)
            .put("fsDEVICE_TYPE", Build.MODEL)
            .put("fsCONTENT", content)
        // This is sent through addFeedBack. Each call gets a new LiveData, which replaces
        // contentResult.
        contentResult = accountRepository.addFeedBack(payload)
        return contentResult
    }

}
