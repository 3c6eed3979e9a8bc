/*
 * Drives the app from launch with AppDriver: past consent, into the Member tab, through the login
 * screen and back to the tab once the account shows. Each account entry is then tapped in turn and
 * must open its own screen, with back returning to the tab before the next entry. The
 * StandInBackend rule serves every request.
 */
package tv.cybenex.mobile.ui

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.cybenex.mobile.StandInBackend
import tv.cybenex.mobile.AppDriver
import tv.cybenex.mobile.MainApplication

/** The Member tab from the launcher, tapped as a user does, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class MemberTabTest {
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun loginThenEachAccountEntryOpensItsScreen() {
        // Each until waits for its condition before the next tap, because every screen appears
        // only after asynchronous work; the label names the wait in a failure.
        val user = AppDriver().launch().until("consent") { top is ConsentActivity }.tap("button")
            .until("the shell") { top is MainActivity }.tap("action_member").until("tab") { texts().contains("Not logged in") }.tap("login_button")
        assertEquals(LoginActivity::class.java, user.top.javaClass)
        user.type("email_field", "viewer@example.com").type("name_field", "secret123").tap("loginButton")
            .until("the account on the Member tab") { top is MainActivity && texts().contains("viewer@example.com") }
        mapOf("account_info_button" to AccountInfoActivity::class.java, "change_password_button" to ChangePasswordActivity::class.java,
            "coupon_button" to CouponActivity::class.java, "my_plan_button" to AvailablePlanActivity::class.java,
            "expenses_record_button" to ExpensesRecordActivity::class.java, "vod_record_button" to VodRecordActivity::class.java,
            "qrcode_upgrade_button" to ScanActivity::class.java).forEach { (entry, screen) ->
            assertEquals(entry, screen, user.tap(entry).top.javaClass)
            // Returns to the Member tab so the next entry's button is tapped from there.
            user.back()
        }
    }
}
