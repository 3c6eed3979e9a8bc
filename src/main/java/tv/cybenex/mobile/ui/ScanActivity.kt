/*
 * Runs a QR code scanner: a camera preview on a SurfaceView feeds a Mobile Vision BarcodeDetector,
 * whose processor stores the first detected QR value in scannedUrl and posts one shared Runnable
 * to a main-thread Handler. That Runnable stops the camera and sorts the value into one of four
 * cases: a login.html link with a sid, which logs another device in with the current session; a
 * login.html link without one; an app-scheme link that is routed inside the app; or any other
 * text, which goes to showScanResultDialog. Every path that lets the user scan again restarts the
 * camera on svBarcode's holder. Camera start also depends on the surface lifecycle callbacks and
 * on the runtime CAMERA permission result.
 */
package tv.cybenex.mobile.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import org.koin.androidx.viewmodel.ext.android.viewModel
import tv.cybenex.mobile.R
import tv.cybenex.mobile.base.ToolbarBaseActivity
import tv.cybenex.mobile.extras.browse
import tv.cybenex.mobile.extras.toast
import tv.cybenex.mobile.repository.resource.Status
import tv.cybenex.mobile.utils.AnalyticsTracker
import tv.cybenex.mobile.utils.Logger
import tv.cybenex.mobile.utils.PushUtils
import tv.cybenex.mobile.viewmodel.SessionViewModel

class ScanActivity : ToolbarBaseActivity() {

    /**
     * Written on the detector's processing thread and read later on the main thread by the
     * Runnable and showScanResultDialog, so it holds whichever QR value was detected last.
     */
    private var scannedUrl = ""
    private val viewModel: SessionViewModel by viewModel()
    private lateinit var svBarcode: SurfaceView
    private lateinit var cameraSource: CameraSource
    private lateinit var detector: BarcodeDetector

    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan)
        navigateBack()
        // Created in onCreate, so it is bound to the main looper and the Runnable can show dialogs
        // and observe LiveData.
        val handler = Handler()
        val runnable = Runnable {
            // handle the scanned code
            cameraSource.stop()
            AnalyticsTracker.instance.trackQrcodeOpen()

            if (scannedUrl.contains("login.html")) {
                // The sid comes from the query string, so a value such as login.html?sid=abc
                // yields abc, which is then passed to loginWithSession.
                if (Uri.parse(scannedUrl).getQueryParameter("sid") != null) {
                    // already logged in, log in the other device with this session
                    if (viewModel.isLoggedIn()) {
                        Uri.parse(scannedUrl).getQueryParameter("sid")?.let { sid ->
                            viewModel.loginWithSession(sid).observe(this) { result ->
                                if (handleResource(result)) {
                                    // Success ends the flow once the user confirms, while a
                                    // failure shows the message from the result and offers a retry
                                    // that resumes scanning.
                                    if (result.isSuccess) {
                                        MaterialDialog(this).apply {
                                            cancelable(false)
                                            title(R.string.dialog_title_login_success)
                                            message(R.string.dialog_msg_scan_page_to_other_page)
                                            positiveButton(R.string.dialog_btn_ok) {
                                                AnalyticsTracker.instance.trackQrcodeLogin()
                                                finish()
                                            }
                                            show()
                                        }
                                    } else {
                                        MaterialDialog(this).apply {
                                            cancelable(false)
                                            message(text = result.message)
                                            positiveButton(R.string.dialog_btn_retry) {
                                                cameraSource.start(svBarcode.holder)
                                                dismiss()
                                            }
                                            show()
                                        }
                                    }
                                } else if (result.status == Status.ERROR) {
                                    cameraSource.start(svBarcode.holder)
                                }
                            }
                        }
                    } else {
                        // no user, need to login
                        MaterialDialog(this).apply {
                            cancelable(false)
                            title(R.string.dialog_title_before_login)
                            message(R.string.dialog_msg_follow_scan)
                            positiveButton(R.string.dialog_btn_go_login) {
                                startActivity(
                                    Intent(this@ScanActivity, LoginActivity::class.java)
                                        .putExtra("EXTRA_KEY_FROM_LIVE", false)
                                )
                            }
                            negativeButton(R.string.dialog_btn_cancel) {
                                cameraSource.start(svBarcode.holder)
                                dismiss()
                            }
                            show()
                        }
                    }
                } else {
                    // to show result to user
                    showScanResultDialog()
                }
            } else if (scannedUrl.startsWith("cybenex://")) {
                // The scanner closes right after routing, so the value is never shown in a dialog.
                PushUtils.instance.routeUrl(this, scannedUrl, false)
                finish()
            } else {
                // to show result to user
                showScanResultDialog()
            }

            // remove all pending callbacks and messages
            handler.removeCallbacksAndMessages(null)
        }

        svBarcode = findViewById(R.id.video_player_view_twg)
        // Reads every barcode format, but receiveDetections acts only on QR codes.
        detector = BarcodeDetector.Builder(this).setBarcodeFormats(Barcode.ALL_FORMATS).build()
        detector.setProcessor(object : Detector.Processor<Barcode> {
            override fun release() {
            }

            override fun receiveDetections(detections: Detector.Detections<Barcode>?) {
                // Only the first detected item is checked, so a frame that holds several codes
                // yields just one value.
                val barcodes = detections?.detectedItems!!
                if (barcodes.size() > 0) {
                    // A non-QR barcode is ignored and the camera keeps scanning.
                    if (barcodes.valueAt(0).format == Barcode.QR_CODE) {
                        Logger.logInfo("Lin",
                            barcodes.valueAt(0).displayValue + " " + barcodes.valueAt(0).format)
                        scannedUrl = barcodes.valueAt(0).displayValue
                        // receiveDetections runs off the main thread, so handling is handed to the
                        // main-thread Handler.
                        handler.post(runnable)
                    }
                }
            }
        })

        // Preview size and frame rate are requests, and the camera picks the nearest values it
        // supports.
        cameraSource = CameraSource.Builder(this, detector)
            .setRequestedPreviewSize(1024, 768)
            .setRequestedFps(30.0f)
            .setAutoFocusEnabled(true)
            .build()

        // Add the callback to track the SurfaceHolder's lifecycle
        svBarcode.holder.addCallback(object : SurfaceHolder.Callback2 {
            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                print("2")
            }

            override fun surfaceCreated(holder: SurfaceHolder) {
                print("4")
                // Below Android M the CAMERA permission is granted at install time, so the camera
                // starts without a runtime check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Check permission
                    if (ContextCompat.checkSelfPermission(this@ScanActivity,
                            Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) {
                        cameraSource.start(svBarcode.holder)
                    } else {
                        // The result arrives in onRequestPermissionsResult, which matches this
                        // same request code 123 and starts the camera there if the user grants it.
                        ActivityCompat.requestPermissions(this@ScanActivity,
                            arrayOf(Manifest.permission.CAMERA),
                            123)
                    }
                } else {
                    cameraSource.start(svBarcode.holder)
                }
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                print("3")
                // The preview target is gone, so the camera stops here, and surfaceCreated starts
                // it again when the surface returns.
                cameraSource.stop()
            }

            override fun surfaceRedrawNeeded(holder: SurfaceHolder) {
                print("1")
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the detector and the camera, which stay in use for the whole life of the activity.
        detector.release()
        cameraSource.stop()
        cameraSource.release()
    }

    @SuppressLint("MissingPermission")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 123) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                cameraSource.start(svBarcode.holder)
            } else {
                // A rationale can still be shown only after a plain denial, so the activity just
                // closes; a false result after a denial means the user chose not to be asked
                // again, and only the app settings page can re-enable the camera.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    finish()
                } else {
                    // 使用者選擇拒絕並且下次不再顯示
                    MaterialDialog(this).apply {
                        cancelable(false)
                        message(text = "請開啟相機權限，方可使用掃描功能")
                        positiveButton(R.string.dialog_btn_go_setting) {
                            // A package URI with ACTION_APPLICATION_DETAILS_SETTINGS opens this
                            // app's own details page in system settings.
                            val intent = Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", packageName, null))
                            startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                            dismiss()
                        }
                        negativeButton(R.string.dialog_btn_back) {
                            finish()
                        }
                        show()
                    }
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun showScanResultDialog() {
        // Only https links are offered for opening in a browser; http links and plain text fall
        // through to a toast and the scanner closes.
        if (scannedUrl.startsWith("https://")) {
            MaterialDialog(this).apply {
                cancelable(false)
                title(R.string.dialog_title_follow_qrcode)
                message(text = getString(R.string.dialog_msg_follow_qrcode, scannedUrl))
                positiveButton(R.string.dialog_btn_open) {
                    this@ScanActivity.browse(scannedUrl)
                    finish()
                }
                negativeButton(R.string.dialog_btn_cancel) {
                    // Cancelling restarts the camera, since the Runnable stopped it before this
                    // dialog was shown.
                    cameraSource.start(svBarcode.holder)
                    dismiss()
                }
                show()
            }
        } else {
            val msg = getString(R.string.toast_unknown_qrcode)
            toast(msg)
            finish()
        }
    }
}
