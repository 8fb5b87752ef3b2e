/*
 * Shows a list of wound types and returns the one the user picks to the calling activity. onCreate
 * attaches the adapter to the RecyclerView and asks the view model to fetch. initListeners
 * observes the fetched list, sorts it and passes it to the adapter. Tapping an item puts it into a
 * result intent with RESULT_OK and finishes. The caller reads the choice back through
 * getWoundType.
 */
package io.tordetec.imitowound.ui.screen.woundtype

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.tordetec.common.data.pojo.wound.WoundType
import io.tordetec.common.ui.base.AbsActivity
import io.tordetec.imitowound.R
import io.tordetec.imitowound.ui.adapters.WoundTypeAdapter
import kotlin.reflect.KClass

class WoundTypeActivity : AbsActivity<WoundTypeViewModel>() {

    override fun provideLayoutId(): Int =
        R.layout.activity_wound_type

    override fun provideViewModelClass(): KClass<WoundTypeViewModel> =
        WoundTypeViewModel::class

    override fun initListeners() {
        findViewById<AppCompatTextView>(R.id.cancelButtonACTV).setOnClickListener { finish() }
        // viewModel is nullable here. If it is null, no observer is registered and the list stays
        // empty.
        viewModel?.getWoundTypeList()?.observe(this) {
            // Sort wound types by their localized names
            woundTypeAdapter.setData(it.sortedWith(Comparator { o1, o2 -> compareValues(this.getString(o1.value), this.getString(o2.value)) }))
        }
    }

    override fun showNoInternetError() {
    }

    override fun onKeyboardOpen() {

    }

    override fun onKeyboardClose() {

    }

    /**
     * Packs the tapped wound type under WOUND_TYPE_KEY so that getWoundType can read it back. It
     * then closes the screen with RESULT_OK.
     */
    private val woundTypeAdapter = WoundTypeAdapter {
        val intent = Intent()
        intent.putExtra(WOUND_TYPE_KEY, it)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWoundsAdapter()
        // The fetch runs after the adapter is attached, so the list delivered later has a view to
        // fill.
        viewModel?.fetchWoundTypes()
    }

    private fun setupWoundsAdapter() {
        findViewById<RecyclerView>(R.id.woundTypeRv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.woundTypeRv).adapter = woundTypeAdapter
    }

    companion object {
        private const val WOUND_TYPE_KEY = "wound_type_key"

        /**
         * Throws if the intent holds no WoundType under the key. Call it only on the result intent
         * of a RESULT_OK return.
         */
        fun getWoundType(intent: Intent) : WoundType =
                intent.getSerializableExtra(WOUND_TYPE_KEY) as WoundType

        /**
         * The caller must match requestCode in its result callback to tell this picker apart from
         * its other requests.
         */
        fun openForResult(context: Activity, requestCode: Int) {
            context.startActivityForResult(Intent(context, WoundTypeActivity::class.java), requestCode)
        }
    }
}
