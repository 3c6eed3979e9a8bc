/*
 * Builds JSON request bodies for account linking, account info, verification codes and profile
 * updates, hands them to AccountRepository, and returns the repository's LiveData directly. Three
 * of these requests embed the same identity object, built from the UserPrefs token and the
 * PreferenceStore uuid, while requestVerificationCode sends none. The class also builds the sex
 * and birth-year option lists and writes the passcode time and user name to preferences.
 */
package tv.cybenex.mobile.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.json.JSONObject
import tv.cybenex.mobile.R
import tv.cybenex.mobile.data.model.AccountInfo
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.network.UserPrefs
import tv.cybenex.mobile.repository.resource.Resource
import tv.cybenex.mobile.repository2.AccountRepository
import java.util.ArrayList
import java.util.Calendar

class AccountViewModel(
    private val userDataManager: UserPrefs,
    private val accountRepository: AccountRepository,
    private val sharedPreferenceManager: PreferenceStore
) : ViewModel() {

    /**
     * Every call replaces its result field, so each field only references the LiveData from the
     * latest request. LiveData returned earlier stays with the callers that received it.
     */
    private var accountInfoResult: LiveData<Resource<AccountInfo>> = MutableLiveData()

    private var loginResult: LiveData<Resource<String>> = MutableLiveData()

    private var validateResult: LiveData<Resource<String>> = MutableLiveData()

    private var registerResult: LiveData<Resource<String>> = MutableLiveData()


    fun validateIdentity(type: String, linkId: String): LiveData<Resource<String>> {

        validateResult = MutableLiveData()

        val jsonParam = JSONObject()
        jsonParam.put("fsLOGIN_TYPE", type)
        jsonParam.put("fsLINK_ID", linkId)

        // clsAPP_IDENTITY_VALIDATE_ARUS pairs the stored token (fsVALUE) with the PreferenceStore
        // uuid (fsENC_KEY). fetchAccountInfo and updateProfile build the same object, so a change
        // to its shape must be made in all three places.
        val clsObj = JSONObject()
        clsObj.put("fsVALUE", userDataManager.token)
        clsObj.put("fsENC_KEY", sharedPreferenceManager.uuid)
        jsonParam.put("clsAPP_IDENTITY_VALIDATE_ARUS", clsObj)

        validateResult = accountRepository.accountLink(jsonParam)

        return validateResult
    }

    fun fetchAccountInfo(): LiveData<Resource<AccountInfo>> {

        val jsonParam = JSONObject()

        val clsObj = JSONObject()
        clsObj.put("fsVALUE", userDataManager.token)
        clsObj.put("fsENC_KEY", sharedPreferenceManager.uuid)
        jsonParam.put("clsAPP_IDENTITY_VALIDATE_ARUS", clsObj)

        accountInfoResult = accountRepository.getAccountInfo(jsonParam)

        return accountInfoResult
    }

    fun requestVerificationCode(account: String): LiveData<Resource<String>> {
        registerResult = MutableLiveData()

        val requestJson = JSONObject()
        // fnREGISTER_TYPE is put as the number 2, while fsVALIDATE_TYPE is put as the string "1",
        // so the JSON carries different value types for them.
        requestJson.put("fnREGISTER_TYPE", 2)
        requestJson.put("fsUSER", account)
        requestJson.put("fsVALIDATE_TYPE", "1")

        registerResult = accountRepository.getPasscode(requestJson)
        return registerResult
    }

    /**
     * The list always starts with male and female, and the others entry is appended only when
     * fnSEX is 2. A null or 0 gives 2 options, while 2 gives 3.
     */
    fun getSexOptions(context: Context, fnSEX: Int?): ArrayList<String> {
        val sexOptions = arrayListOf<String>()
        sexOptions.add(context.getString(R.string.string_male))
        sexOptions.add(context.getString(R.string.string_female))
        if (fnSEX != null) {
            if (fnSEX == 2)
                sexOptions.add(context.getString(R.string.string_others))
        }

        return sexOptions
    }

    fun getBirthYearOptions(): ArrayList<String> {
        val birthYearOptions = arrayListOf<String>()
        // The list holds 76 years in descending order, starting five years before the current
        // year. Index 0 gives the current year minus 5, and index 75 gives the current year minus
        // 80.
        val idx = Calendar.getInstance().get(Calendar.YEAR) - 5
        repeat(76) { index->
            birthYearOptions.add((idx - index).toString())
        }

        return birthYearOptions
    }

    fun updateProfile(
        realName: String,
        fnBIRTHYEAR: Int,
        sex: String,
        phone: String,
        address: String,
        email: String
    ): LiveData<Resource<String>> {
        // The outcome is kept in loginResult, although the request is a profile update.
        // fnBIRTHYEAR is sent as a number and every other field as a string.
        loginResult = MutableLiveData()

        val requestJson = JSONObject()
        requestJson.put("fsREALNAME", realName)
        requestJson.put("fnBIRTHYEAR", fnBIRTHYEAR)
        requestJson.put("fsSEX", sex)
        requestJson.put("fsPHONE", phone)
        requestJson.put("fsADDRESS", address)
        requestJson.put("fsEMAIL", email)

        val clsObj = JSONObject()
        clsObj.put("fsVALUE", userDataManager.token)
        clsObj.put("fsENC_KEY", sharedPreferenceManager.uuid)
        requestJson.put("clsAPP_IDENTITY_VALIDATE_ARUS", clsObj)

        loginResult = accountRepository.setAccountInfo(requestJson)

        return loginResult
    }

    /**
     * Stores the time as given in PreferenceStore.passcodeTime, and nothing here reads it back.
     */
    fun saveTimestamp(passcodeTime: Long) { sharedPreferenceManager.passcodeTime = passcodeTime }

    fun saveUserName(name:String) { userDataManager.name = name }

}
