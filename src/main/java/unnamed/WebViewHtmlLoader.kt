/*
 * Loads html into the given WebView only when it differs from the string last stored in htmlState,
 * so repeated calls with unchanged html do not reload the page. All three mode branches run the
 * same steps: cast value to WebView, compare, store html in htmlState, then call
 * loadDataWithBaseURL with the app's asset folder as base URL. A null htmlState value never equals
 * html, so the first call always loads.
 */
package unnamed

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import com.welvonia.hkbuseasy.ui.map.companyCodes

class WebViewHtmlLoader(
    val html: String,
    val htmlState: MutableState<String?>,
    val mode: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val wv = (value) as (WebView)
                companyCodes
                val content = html
                val loaded: String? = htmlState.value
                if (!content.equals(loaded)) {
                    // Storing html before loading means a later call with the same string is
                    // skipped even if the load has not finished.
                    htmlState.value = content
                    wv.loadDataWithBaseURL("file:///android_asset/", content, "text/html", "UTF-8", null)
                }
            }
            1 -> {
                val wv = (value) as (WebView)
                companyCodes
                val content = html
                val loaded: String? = htmlState.value
                if (!content.equals(loaded)) {
                    htmlState.value = content
                    wv.loadDataWithBaseURL("file:///android_asset/", content, "text/html", "UTF-8", null)
                }
            }
            else -> {
                val wv = (value) as (WebView)
                companyCodes
                val content = html
                val loaded: String? = htmlState.value
                if (!content.equals(loaded)) {
                    htmlState.value = content
                    wv.loadDataWithBaseURL("file:///android_asset/", content, "text/html", "UTF-8", null)
                }
            }
        }
    }
}
