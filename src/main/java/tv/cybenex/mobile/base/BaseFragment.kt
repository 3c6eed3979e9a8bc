/*
 * Fragment version of BaseActivity's click throttle and resource check, with the same rules and
 * dialogs. Each dialog needs the host context, so a dialog shows only while the fragment is
 * attached; a detached fragment still returns false.
 */
package tv.cybenex.mobile.base

import android.content.Intent
import android.os.SystemClock
import android.provider.Settings
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import tv.cybenex.mobile.R
import tv.cybenex.mobile.repository.resource.Resource
import tv.cybenex.mobile.repository.resource.Status
import tv.cybenex.mobile.utils.NetworkChecker

open class BaseFragment : Fragment() {

    /**
     * Each fragment keeps its own time, so clicks in two fragments are throttled separately.
     */
    private var lastClickTime: Long = 0

    fun shouldAllowClick() : Boolean{
        // 避免重複點擊
        var isClickable = false

        if (SystemClock.elapsedRealtime() - lastClickTime > 1000){
            isClickable = true
            lastClickTime = SystemClock.elapsedRealtime()
        }

        return isClickable
    }

    fun isResultSuccess(resource : Resource<Any>, handleSSLError : Boolean = false) : Boolean{
        // 檢查是否要處理 SSL error 或 code == 999
        if(handleSSLError && resource.code != 999){
            return true
        }

        // 檢查是否成功
        if (resource.status == Status.SUCCESS) {
            return true
        }

        // 若回傳失敗，檢查錯誤代碼作適當處理
        if(resource.code == 403){
            // 系統時間異常，要求使用者重新調整時間
            context?.let {
                // Unlike the activity version, "don't know" runs no action here, so the screen
                // stays open.
                val dialog = MaterialDialog(it)
                    .cancelable(false)
                    .title(R.string.dialog_title_alert)
                    .message(R.string.dialog_msg_system_time_error)
                    .positiveButton(R.string.common_btn_dont_know, click = {
                        // do nothing
                    })
                    .negativeButton(R.string.common_btn_go_to_setting, click = {
                        val intent = Intent(Settings.ACTION_DATE_SETTINGS)
                        startActivity(intent)
                    })
                dialog.show()
            }

        }else if(resource.code == 500) {
            // 檢查 SSL 錯誤或 Server Error
            context?.let {
                // A 500 while offline shows nothing. While online, an exact "Chain validation
                // failed" message is treated as a clock problem and anything else as a server
                // error.
                if(NetworkChecker.isConnected(it)){
                    if(resource.message == "Chain validation failed"){
                        // SSL Error

                        // 系統時間錯誤，要求使用者重新調整時間
                        val dialog = MaterialDialog(it)
                            .cancelable(false)
                            .title(R.string.dialog_title_alert)
                            .message(R.string.dialog_msg_system_time_error)
                            .positiveButton(R.string.common_btn_dont_know, click = {
                                // do nothing
                            })
                            .negativeButton(R.string.common_btn_go_to_setting, click = {
                                val intent = Intent(Settings.ACTION_DATE_SETTINGS)
                                startActivity(intent)
                            })
                        dialog.show()
                    }else{
                        // Server Error

                        val dialog = MaterialDialog(it)
                            .cancelable(false)
                            .title(R.string.dialog_title_system_error)
                            .message(R.string.dialog_msg_system_error)
                            .positiveButton(R.string.common_btn_dont_know, click = {
                                // do nothing
                            })


                        dialog.show()
                    }
                }
            }
        }

        // Reached by every failure, including codes without a dialog and a detached fragment.
        return false
    }

    /** The screens' name for isResultSuccess: true when the resource succeeded; failures show their dialog. */
    @Suppress("UNCHECKED_CAST")
    fun handleResource(resource: Resource<*>): Boolean = isResultSuccess(resource as Resource<Any>)

    /**
     * Gives the same result as handleResource and shows the same dialogs.
     */
    fun checkResource(resource: Resource<*>): Boolean = handleResource(resource)
}
