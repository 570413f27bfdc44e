/*
 * Shows a dictionary website in an embedded WebView for a word passed in through the fragment
 * arguments. newInstance stores the dictionary index and the word in a Bundle. onViewCreated runs
 * setupWebView, reads the two values back, percent-encodes the word, and loads either that word's
 * entry page or the site's home page when no word was given. WebView callbacks all update the same
 * binding: page start shows the progress bar, the chrome client advances the bar and hides it at
 * 100, page finish sets the back and forward buttons from the history, and a timeout swaps the
 * WebView for the error view. The binding exists only between onCreateView and onDestroyView, and
 * each page callback checks isAdded before touching views.
 */
package oxford3000.vocabulary.translate

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ui.binding.FragmentWebviewTranslateBinding
import oxford3000.vocabulary.common.baseclass.BaseFragment

class DictionaryWebFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views once they
     * are destroyed.
     */
    private var binding: FragmentWebviewTranslateBinding? = null
    /**
     * Throws NullPointerException if read outside the view lifetime; it is only read in
     * onCreateView, right after binding is assigned.
     */
    private val bindingRef: FragmentWebviewTranslateBinding
        get() = binding!!

    companion object {
        /**
         * The keys "Type_Arg" and "Source_Arg" must match the ones read in onViewCreated. A null
         * sourceEn leads to the home page, and a dictionary value outside 0..2 leads to no page
         * load at all.
         */
        fun newInstance(sourceEn: String?, dictionary: Int): DictionaryWebFragment {
            val fragment = DictionaryWebFragment()
            val args = Bundle()
            args.putInt("Type_Arg", dictionary)
            args.putString("Source_Arg", sourceEn)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentWebviewTranslateBinding.inflate(inflater, container, false)
        return bindingRef.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // The closures below capture this binding. Without a view there is nothing to configure,
        // so the method returns.
        val ui = binding ?: return
        ui.webView.webChromeClient = WebChromeClient()
        ui.webView.webViewClient = WebViewClient()

        // Enable JavaScript and DOM storage
        ui.webView.settings.domStorageEnabled = true
        ui.webView.settings.loadsImagesAutomatically = true
        ui.webView.settings.javaScriptEnabled = true
        ui.webView.settings.builtInZoomControls = true
        ui.webView.settings.displayZoomControls = false
        ui.webView.settings.allowFileAccess = true

        // Lets page media start playing without a tap on the page.
        ui.webView.settings.mediaPlaybackRequiresUserGesture = false
        ui.webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        ui.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL

        ui.webView.scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
        ui.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        // Set the WebView client and chrome client
        ui.webView.webChromeClient = ProgressChromeClient(ui)

        // Replaces the client set earlier in this method; only this one receives the page events
        // below.
        ui.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (isAdded) {
                    // Example: on the first page canGoBack is false, so Back is dimmed to 0.5 but
                    // keeps its visibility. After one link and one Back press, canGoForward is
                    // true, so Next becomes visible at full alpha.
                    if (ui.webView.canGoBack()) {
                        ui.btnBack.visibility = View.VISIBLE // Show the back button
                        ui.btnBack.alpha = 1f
                    } else {
                        ui.btnBack.alpha = 0.5f // Dim the back button
                    }
                    if (ui.webView.canGoForward()) {
                        ui.btnNext.visibility = View.VISIBLE // Show the forward button
                        ui.btnNext.alpha = 1f
                    } else {
                        ui.btnNext.visibility = View.GONE // Hide the forward button
                        ui.btnNext.alpha = 0.5f // Dim the forward button
                    }
                    ui.navigateWeb.visibility = View.VISIBLE // Show the navigation layout
                }
            }

            // A reload after a timeout passes through here, which hides the error view and shows
            // the WebView again.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                if (isAdded) {
                    ui.progressBar.visibility = View.VISIBLE
                    ui.webView.visibility = View.VISIBLE // Show WebView content
                    ui.errorView.visibility = View.INVISIBLE // Hide error view
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Only ERROR_TIMEOUT switches views. Other errors leave the WebView visible with
                // whatever it rendered.
                if (isAdded && error != null) {
                    // Show error view when the page load times out
                    if (error.errorCode == WebViewClient.ERROR_TIMEOUT) {
                        ui.errorView.visibility = View.VISIBLE
                        ui.webView.visibility = View.INVISIBLE // Hide the WebView
                    }
                }
            }
        }

        // Button Listeners
        ui.btnReload.setOnClickListener { reloadPage(ui, it) }
        // The helper methods check canGoBack/canGoForward, so a press on a dimmed button does
        // nothing.
        ui.btnBack.setOnClickListener { goBack(ui, it) }
        ui.btnNext.setOnClickListener { goForward(ui, it) }
        ui.btnReloadWeb.setOnClickListener { refreshPage(ui, it) }
        // Ends the whole hosting activity, not just this fragment. If the fragment is detached,
        // activity is null and the press does nothing.
        ui.btnClose.setOnClickListener { finishActivity(this, it) }
    }

    private fun reloadPage(ui: FragmentWebviewTranslateBinding, view: View) {
        // Requests the current URL again, so onPageStarted shows the progress bar once more.
        ui.webView.reload() // Reload the page
    }

    private fun goBack(ui: FragmentWebviewTranslateBinding, view: View) {
        if (ui.webView.canGoBack()) {
            ui.webView.goBack() // Go back in the WebView history
        }
    }

    private fun goForward(ui: FragmentWebviewTranslateBinding, view: View) {
        if (ui.webView.canGoForward()) {
            ui.webView.goForward() // Go forward in the WebView history
        }
    }

    private fun refreshPage(ui: FragmentWebviewTranslateBinding, view: View) {
        ui.webView.reload() // Reload the page
    }

    private fun finishActivity(reference: DictionaryWebFragment, view: View) {
        reference.activity?.finish() // Finish the hosting activity
    }

    // Custom ProgressChromeClient to show progress
    private class ProgressChromeClient(val ui: FragmentWebviewTranslateBinding) : WebChromeClient() {
        /**
         * newProgress runs from 0 to 100. The bar is hidden only at 100, and onPageStarted makes
         * it visible again for the next load.
         */
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            ui.progressBar.progress = newProgress
            if (newProgress == 100) {
                ui.progressBar.visibility = View.GONE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns before setupWebView when there is no binding, so no URL is loaded without a
        // view.
        var ui = binding ?: return
        setupWebView()
        // 0 = Cambridge, 1 = Oxford (default), 2 = Collins
        var dictionaryInt = arguments?.getInt("Type_Arg", 1)
        // Uri.encode percent-encodes spaces and reserved characters, so "ice cream" becomes
        // "ice%20cream" and stays one path segment.
        var sourceString = arguments?.getString("Source_Arg", null)?.let { Uri.encode(it) }
        // The percent-encoded word goes into the path: "apple" with type 1 opens
        // .../definition/english/apple.
        if (dictionaryInt == 0){
            if (sourceString == null){
                ui.webView.loadUrl("https://dictionary.cambridge.org/")
            }
            else{
                ui.webView.loadUrl("https://dictionary.cambridge.org/dictionary/english/${sourceString}")
            }
        }
        else if (dictionaryInt == 1){
            if (sourceString == null){
                ui.webView.loadUrl("https://www.oxfordlearnersdictionaries.com/")
            }
            else{
                ui.webView.loadUrl("https://www.oxfordlearnersdictionaries.com/definition/english/${sourceString}")
            }
        }
        else if (dictionaryInt == 2){
            if (sourceString == null){
                ui.webView.loadUrl("https://www.collinsdictionary.com/")
            }
            else{
                ui.webView.loadUrl("https://www.collinsdictionary.com/dictionary/english/${sourceString}")
            }
        }

    }
}
