package tv.cybenex.mobile.base

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.afollestad.materialdialogs.MaterialDialog
import tv.cybenex.mobile.R
import tv.cybenex.mobile.repository.resource.Resource
import tv.cybenex.mobile.repository.resource.Status
import tv.cybenex.mobile.utils.NetworkChecker
import tv.cybenex.mobile.utils.PushReceiver

@SuppressLint("Registered")
open class BaseActivity : AppCompatActivity() {

    private var lastClickTime: Long = 0

    /**
     * Allows at most one click per 1000 ms of elapsedRealtime, which ignores wall-clock changes. A
     * rejected click does not restart the window: clicks at 5000, 5800 and 6001 ms give true,
     * false, true.
     */
    fun shouldAllowClick() : Boolean{
        // 避免重複點擊
        var isClickable = false

        if (SystemClock.elapsedRealtime() - lastClickTime > 1000){
            isClickable = true
            lastClickTime = SystemClock.elapsedRealtime()
        }

        return isClickable
    }


    /**
     * When handleSSLError is true, every code except 999 returns true here, even for failed
     * results. Only 999 goes on to the checks below.
     */
    fun isResultSuccess(resource : Resource<Any>, handleSSLError : Boolean = false) : Boolean{
        // 檢查 api 回傳 code 是否為 999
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

            val dialog = MaterialDialog(this)
                .cancelable(false)
                .title(R.string.dialog_title_alert)
                .message(R.string.dialog_msg_system_time_error)
                .positiveButton(R.string.common_btn_dont_know, click = {
                    finish()
                })
                .negativeButton(R.string.common_btn_go_to_setting, click = {
                    val intent = Intent(Settings.ACTION_DATE_SETTINGS)
                    startActivity(intent)
                })
            // Unlike the 500 dialogs, the positive button on this 403 dialog finishes the
            // activity.
            dialog.show()


        }else if(resource.code == 500){
            // 檢查 SSL 錯誤或 Server Error
            if(NetworkChecker.isConnected(this)){
                // This is an exact, case-sensitive match on the message. A 500 while offline shows
                // no dialog at all.
                if(resource.message == "Chain validation failed"){
                    // SSL Error

                    // 系統時間錯誤，要求使用者重新調整時間
                    val dialog = MaterialDialog(this)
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

                    val dialog = MaterialDialog(this)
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

        // Every non-success path returns false, whether or not a dialog was shown.
        return false
    }

    /** The screens' name for isResultSuccess: true when the resource succeeded; failures show their dialog. */
    @Suppress("UNCHECKED_CAST")
    fun handleResource(resource: Resource<*>): Boolean = isResultSuccess(resource as Resource<Any>)

    fun checkResource(resource: Resource<*>): Boolean = handleResource(resource)

    fun isTablet(): Boolean{
        return resources.getBoolean(R.bool.isTablet)
    }


    /**
     * This is set in onCreate, so onStart can register it and onStop can unregister it.
     */
    lateinit var receiver : PushReceiver

    fun makeStatusBarTransparent() {

        // make status bar transparent when version >= 5.0
        val currentApiVersion = android.os.Build.VERSION.SDK_INT
        if (currentApiVersion >= Build.VERSION_CODES.LOLLIPOP) {

            // Clears the KitKat translucent flag so it cannot override the transparent
            // statusBarColor set below.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            val decorView = window.decorView
            // Content is laid out behind the status bar. Callers must leave room for it, for
            // example with adjustToolbarForStatusBar.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT

        }else if (currentApiVersion >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        receiver =
            PushReceiver(
                this
            )

        // Phones are locked to portrait. Tablets keep the orientation from the manifest.
        if(!isTablet()){
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Registering here and unregistering in onStop means "CloudMessage" broadcasts arrive only
     * while the activity is started.
     */
    override fun onStart() {
        super.onStart()

        // 綁訂廣播
        LocalBroadcastManager.getInstance(this).registerReceiver(
            receiver,
            IntentFilter("CloudMessage")
        )
    }


    override fun onStop() {
        super.onStop()

        // 取消綁定廣播
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
    }
}
