package tv.cybenex.mobile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.ArrayList
import java.util.Calendar
import org.json.JSONObject
import tv.cybenex.mobile.repository.resource.Resource
import tv.cybenex.mobile.repository2.AccountRepository

/**
 * class RegisterViewModel
 * Responsible for handling registration
 */
class RegisterViewModel(private val accountRepository: AccountRepository) : ViewModel() {
    /**
     * fsLOGIN_TYPE and fsLINK_ID are omitted when empty, and fnBIRTH_YEAR is omitted when year is
     * 0 or less. fsSEX and both passwords are always sent. The request goes through register.
     */
    fun register(email: String, type: String, linkId: String, password1: String, password2: String, year: Int, sex: String, register: Int): LiveData<Resource<String>> {
        registerResult = MutableLiveData()
        val jsonBody = JSONObject()
        jsonBody.put("fnREGISTER_TYPE", register)
        jsonBody.put("fsUser", email)
        if (type.isNotEmpty())
            jsonBody.put("fsLOGIN_TYPE", type)
        if (linkId.isNotEmpty())
            jsonBody.put("fsLINK_ID", linkId)
        jsonBody.put("fsPASSWORD", password1)
        jsonBody.put("fsPASSWORD1", password2)
        if (year > 0)
            jsonBody.put("fnBIRTH_YEAR", year)
        jsonBody.put("fsSEX", sex)
        registerResult = accountRepository.register(jsonBody)
        return registerResult
    }

    /**
     * With current year Y, the list holds 76 strings running from Y-5 down to Y-80, newest first.
     */
    fun getYearOptions(): ArrayList<String> {
        val list = ArrayList<String>()
        var mYear = Calendar.getInstance()[Calendar.YEAR]
        mYear -= 5
        for (i in 0..75) {
            list.add((mYear - i).toString())
        }
        return list
    }

    private var registerResult: LiveData<Resource<String>> = MutableLiveData<Resource<String>>()
}
