/*
 * Requests the list of client variables. loadClientVars builds a JSON body that holds an identity
 * block made of the stored user token and the device UUID, then passes it to the repository and
 * returns that repository's LiveData to the caller.
 */
package tv.cybenex.mobile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.json.JSONObject
import tv.cybenex.mobile.data.model.ClientVar
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.network.UserPrefs
import tv.cybenex.mobile.repository.resource.Resource
import tv.cybenex.mobile.repository2.CelebrityRepository

/**
 * 用戶變數的 ViewModel (ClientVarViewModel.kt)
 *
 * 帶著驗證資料透過 Repository 向 API 取得 ClientVar 清單。
 */
class ClientVarViewModel(
    private val userDataManager: UserPrefs,
    private val sharedPreferenceManager: PreferenceStore,
    private val vodRepository: CelebrityRepository
) : ViewModel() {

    private var clientVarData: LiveData<Resource<List<ClientVar>>> = MutableLiveData()

    /**
     * 送出請求以獲取 ClientVar 清單
     * @return 包含回傳結果的 LiveData
     */
    fun loadClientVars(): LiveData<Resource<List<ClientVar>>> {
        clientVarData = MutableLiveData()
        val requestBodyOjb = JSONObject()

        // 組裝請求時帶的 Token 驗證
        val identityObj = JSONObject()
        identityObj.put("fsVALUE", userDataManager.token)
        identityObj.put("fsENC_KEY", sharedPreferenceManager.uuid)
        // The identity block is the only top-level key of the body, e.g.
        // {"clsAPP_IDENTITY_VALIDATE_ARUS":{"fsVALUE":token,"fsENC_KEY":uuid}}.
        requestBodyOjb.put("clsAPP_IDENTITY_VALIDATE_ARUS", identityObj)

        // 調用 Repository 取得列表
        clientVarData = vodRepository.getClientVarList(requestBodyOjb)
        return clientVarData
    }
}
