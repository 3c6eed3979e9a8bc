/*
 * Builds the change-password request and sends it through the account repository, returning its
 * LiveData result. The body holds the old password, the new one and its confirmation under
 * separate keys, plus an identity block of the stored token and device UUID. The two new passwords
 * are sent as given, without being compared here.
 */
package tv.cybenex.mobile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.json.JSONObject
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.network.UserPrefs
import tv.cybenex.mobile.repository.resource.Resource
import tv.cybenex.mobile.repository2.AccountRepository

/**
 * 修改密碼畫面的 ViewModel (PasswordViewModel.kt)
 *
 * 負責組裝修改密碼的請求並交給 Repository 與伺服器連線
 */
class PasswordViewModel(
    private val userDataManager: UserPrefs,
    private val sharedPreferenceManager: PreferenceStore,
    private val accountRepository: AccountRepository
) : ViewModel() {

    private var passwordChangeData: LiveData<Resource<String>> = MutableLiveData()

    /**
     * 送出表單到後端修改密碼
     * @param oldPassword 舊密碼
     * @param newPassword 新密碼
     * @param newPasswordConfirm 確認新密碼
     */
    fun changePassword(oldPassword: String, newPassword: String, newPasswordConfirm: String): LiveData<Resource<String>> {
        passwordChangeData = MutableLiveData()
        val accountData = JSONObject()
        
        accountData.put("fsPASSWORD_OLD", oldPassword)
        accountData.put("fsPASSWORD_NEW", newPassword)
        // All three password values are passed through unchanged, empty strings included.
        accountData.put("fsPASSWORD_NEW1", newPasswordConfirm)

        // 加入 Token 安全驗證機制
        val identityObj = JSONObject()
        identityObj.put("fsVALUE", userDataManager.token)
        identityObj.put("fsENC_KEY", sharedPreferenceManager.uuid)
        // The identity block is nested inside the same object as the password fields, not sent as
        // a separate request part.
        accountData.put("clsAPP_IDENTITY_VALIDATE_ARUS", identityObj)
        
        // 把 JSONObject 交給 Repository 送出
        passwordChangeData = accountRepository.changePassword(accountData)
        return passwordChangeData
    }
}
