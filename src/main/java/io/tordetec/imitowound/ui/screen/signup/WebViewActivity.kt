package io.tordetec.imitowound.ui.screen.signup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import io.tordetec.common.ui.base.AbsActivity
import io.tordetec.imitowound.R
import kotlin.reflect.KClass

/**
 * Shows the page it is opened with (account pages, asset html) inside the app.
 */
class WebViewActivity : AbsActivity<WebViewModel>() {

    private val url: String? by lazy { intent?.getStringExtra(KEY_URL) }

    override fun provideLayoutId(): Int? = R.layout.activity_web_view

    override fun provideViewModelClass(): KClass<WebViewModel> = WebViewModel::class

    override fun initListeners() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<WebView>(R.id.webViewWV).apply {
            // The account pages are script-driven web apps.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Links stay inside this WebView instead of opening a browser.
            webViewClient = WebViewClient()
            this@WebViewActivity.url?.let { loadUrl(it) }
        }
    }

    override fun showNoInternetError() {}

    override fun onKeyboardOpen() {}

    override fun onKeyboardClose() {}

    companion object {
        private const val KEY_URL = "KEY_URL"

        fun open(context: Context, url: String) {
            context.startActivity(Intent(context, WebViewActivity::class.java).apply {
                putExtra(KEY_URL, url)
            })
        }
    }
}
