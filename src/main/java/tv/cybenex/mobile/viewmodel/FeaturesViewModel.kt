/*
 * Builds the feature menu lists for logged-in and logged-out users from three string-array
 * resources and publishes them through LiveData, together with a header message. refreshFeatures
 * picks a branch from UserPrefs.isLoggedIn. The expanded flag makes the logged-in lists build only
 * once, until a logged-out refresh resets the flag. logout clears UserPrefs and then refreshes, so
 * observers switch to the logged-out list and message.
 */
package tv.cybenex.mobile.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import tv.cybenex.mobile.R
import tv.cybenex.mobile.data.model.FeaturesItem
import tv.cybenex.mobile.network.UserPrefs

class FeaturesViewModel(
    private val application: Application,
    private val userDataManager: UserPrefs
) : ViewModel() {
    /**
     * This is set after the logged-in lists are posted and cleared in the logged-out branch. While
     * it is true, refreshFeatures does nothing for a logged-in user.
     */
    private var expanded = false
    /**
     * All three resource arrays are read once, when the view model is constructed, and every
     * refresh reuses these copies.
     */
    private val unloginFeatures = application.resources.getStringArray(R.array.features_unlogin_list).toList()
    private val loginFeatures = application.resources.getStringArray(R.array.features_login_list).toList()
    private val loginSecondFeatures = application.resources.getStringArray(R.array.features_login_second).toList()
    private val mutableFeatureList = MutableLiveData<List<FeaturesItem>>()
    val featureList: LiveData<List<FeaturesItem>>
        get() = mutableFeatureList
    private val mutableSecondFeatureList = MutableLiveData<List<FeaturesItem>>()
    val secondFeatureList: LiveData<List<FeaturesItem>>
        get() = mutableSecondFeatureList
    private val mutableMessage = MutableLiveData<String>()
    val message: LiveData<String>
        get() = mutableMessage
    val isLoggedIn: Boolean
        get() = userDataManager.isLoggedIn

    fun refreshFeatures() {
        if (userDataManager.isLoggedIn) {
            if (!expanded) {
                //logged in and not expanded
                ArrayList<FeaturesItem>().let { list ->
                    (0 until (loginFeatures.size)).forEach { index ->
                        list.add(FeaturesItem(loginFeatures[index]))
                    }
                    // Only the first entry of the collapsed list is marked expandable. The
                    // loginFeatures array must not be empty, because list[0] throws
                    // IndexOutOfBoundsException on an empty list.
                    list[0].hasExpand = true
                    // postValue lets refresh run off the main thread, and observers receive the
                    // list later on the main thread.
                    mutableFeatureList.postValue(list)
                }

                // The second list is the expanded form: the first login entry marked as expanded,
                // then every loginSecondFeatures entry flagged isSecond, then the remaining login
                // entries. For example, login [A,B,C] with second [x,y] gives A(expanded), x, y,
                // B, C.
                ArrayList<FeaturesItem>().let { list ->
                    list.add(FeaturesItem(loginFeatures[0], hasExpand = true, expand = true))
                    (0 until (loginSecondFeatures.size)).forEach { index ->
                        list.add(FeaturesItem(loginSecondFeatures[index], isSecond = true))
                    }
                    (1 until loginFeatures.size).forEach { index ->
                        list.add(FeaturesItem(loginFeatures[index]))
                    }
                    mutableSecondFeatureList.postValue(list)
                }

                // For a logged-in user, the header message is the account stored in UserPrefs.
                mutableMessage.postValue(userDataManager.account)
                expanded = true
            }
        } else {
            //not logged in
            ArrayList<FeaturesItem>().let { list ->
                (0 until (unloginFeatures.size)).forEach { index ->
                    list.add(FeaturesItem(unloginFeatures[index]))
                }
                // secondFeatureList is not posted in this branch, so it keeps its last logged-in
                // value.
                mutableFeatureList.postValue(list)
            }
            mutableMessage.postValue(application.getString(R.string.msg_unlogin))
            expanded = false
        }
    }

    fun logout() {
        userDataManager.clear()
        refreshFeatures()
    }
}
