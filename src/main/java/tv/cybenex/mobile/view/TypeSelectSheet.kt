/*
 * Shows a bottom sheet that lists selectable types and reports the chosen key to the host
 * activity. The rows come from a JSON object stored in PreferenceStore.typeCode: each key becomes
 * one row labelled with its string value, plus one fixed row that stands for "00". The current
 * type arrives as a fragment argument, and the matching row is drawn selected. Any tap sends the
 * key to the host's ItemClickListener and closes the sheet. The host must implement that
 * interface, because attaching otherwise throws.
 */
package tv.cybenex.mobile.view

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.json.JSONObject
import org.koin.android.ext.android.getKoin
import tv.cybenex.mobile.R
import tv.cybenex.mobile.extras.bindFragmentArgument
import tv.cybenex.mobile.network.PreferenceStore

class TypeSelectSheet : BottomSheetDialogFragment(),
    View.OnClickListener {

    /**
     * Implemented by the hosting activity; it receives either a JSON key from typeCode or "00" for
     * the fixed row.
     */
    interface ItemClickListener {
        fun onItemClick(type: String)
    }

    /**
     * Read from the same argument key that newInstance writes, and compared with each row key to
     * set the selected state.
     */
    private val mFocusType by bindFragmentArgument<String>("EXTRA_KEY_TYPE")

    private var listener: TypeSelectSheet.ItemClickListener? = null

    private lateinit var mainLayout: View

    /**
     * Fails fast with a RuntimeException when the host does not implement the callback. The
     * reference is cleared again in onDetach so the sheet does not keep the activity after
     * detaching.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is TypeSelectSheet.ItemClickListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement ItemClickListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        mainLayout = inflater.inflate(R.layout.type_select_sheet, container, false)
        return mainLayout
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * The parent of the inflated layout is the container the bottom sheet dialog wraps it in.
     * Forcing STATE_EXPANDED opens the sheet fully instead of at its peek height.
     */
    override fun onStart() {
        super.onStart()
        val bottomSheet = (mainLayout.parent as View?)
        BottomSheetBehavior.from(bottomSheet as View).state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val llType = view.findViewById<LinearLayout>(R.id.llType)

        // The cast assumes the fragment's context is an Activity and throws otherwise. The store
        // is then taken from Koin.
        val mainActivity: Activity = context as Activity
        val preferenceStore: PreferenceStore = mainActivity.getKoin().get()

        // For example, {"01":"News","02":"Sports"} with focus type "02" adds two rows with the
        // second selected. If parsing or getString throws, the exception is swallowed, rows
        // already added stay, and the fixed row below is still wired.
        try {
            val json = JSONObject(preferenceStore.typeCode)
            json.keys().forEach { key ->
                val typeItem = LayoutInflater.from(context).inflate(R.layout.layout_sheet, null)
                val tvTypeName = typeItem.findViewById<TextView>(R.id.tvTypeName)
                tvTypeName.text = json.getString(key)
                llType.addView(typeItem)

                tvTypeName.isSelected = (mFocusType == key)

                typeItem.setOnClickListener {
                    listener?.onItemClick(key)
                    dismiss()
                }
            }
        } catch (e: Exception) {
        }

        val tvType1 = view.findViewById<View>(R.id.tvType1)
        tvType1.setOnClickListener(this)
        if (mFocusType == "00") tvType1.isSelected = true
    }

    /**
     * tvType1 is the only view given this listener, so this always reports "00".
     */
    override fun onClick(view: View) {
        listener?.onItemClick("00")
        dismiss()
    }

    /**
     * The sheet is closed instead of being rebuilt for the new configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        dismiss()
    }

    companion object {

        private val TAG = TypeSelectSheet::class.java.simpleName

        val classSimpleName: String
            get() = TAG

        /**
         * Puts the type under "EXTRA_KEY_TYPE", the key that mFocusType reads.
         */
        fun newInstance(type: String): TypeSelectSheet {
            val fragment = TypeSelectSheet()
            val bundle = Bundle()
            bundle.putString("EXTRA_KEY_TYPE", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
