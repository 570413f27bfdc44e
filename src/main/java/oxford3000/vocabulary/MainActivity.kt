/*
 * Hosts the app's main screen. A splash screen stays up until a startup coroutine has scheduled
 * the daily work and at least two seconds have passed; then navigation is wired, ad consent is
 * requested through the User Messaging Platform, and the launching intent is replayed. Every
 * consent outcome reaches loadAds, which shows ads to non-premium users and then, through
 * requestPush, asks for notification permission after a further delay; a granted permission leads
 * back to ensureDailyWorkScheduled. Billing exists only for non-premium users: queryPurchases
 * connects, looks up the single in-app product and launches the purchase flow, whose result
 * arrives in onPurchasesUpdated and marks the user premium.
 */
package oxford3000.vocabulary

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsResult
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import app.ui.binding.ActivityMainBinding
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import oxford3000.vocabulary.app.MyApplication
import oxford3000.vocabulary.builder.R
import oxford3000.vocabulary.common.baseclass.BaseActivity
import oxford3000.vocabulary.common.baseclass.ConfirmListener
import oxford3000.vocabulary.common.customview.CustomTextView
import oxford3000.vocabulary.common.utils.Utils
import oxford3000.vocabulary.function.firebase.WorkManagerSchedule
import oxford3000.vocabulary.translate.TranslateActivity

/**
 * Serves as its own drawer item listener and as the billing client's purchase listener, so drawer
 * taps and purchase results both arrive on this instance.
 */
class MainActivity : BaseActivity(),
    NavigationView.OnNavigationItemSelectedListener,
    PurchasesUpdatedListener {
    /**
     * Assigned in onCreate before any other member reads it; back press, dialogs, ads and billing
     * callbacks all reach their views through it.
     */
    private lateinit var binding: ActivityMainBinding
    /**
     * Assigned only in requestConsent, and showConsentForm and applyConsentWithoutForm are reached
     * only from that method's callbacks, so it is always set when they read it.
     */
    private lateinit var consentInformation: ConsentInformation
    private var toolbarTitle: TextView? = null

    /**
     * Stays null for users who are already premium, because setupBilling builds it only otherwise;
     * each use goes through a null-safe call or check.
     */
    private var billingClient: BillingClient? = null
    /**
     * The one in-app product that queryPurchases looks up and that onPurchasesUpdated matches
     * purchases against.
     */
    private val productId: String = "oxford_premium_version"

    /**
     * The splash condition reads this flag while the startup coroutine writes it, so it is
     * volatile and the condition sees the change.
     */
    @Volatile
    private var keepSplashScreen = true
    /**
     * Minimum time the splash stays visible, measured from the start of the startup coroutine.
     */
    private val splashDelayMillis: Long = 2000L

    /**
     * ==========================================================
     *  PERMISSION LAUNCHER
     * ==========================================================
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            // A grant means daily notification work can run, so scheduling is checked here; a
            // refusal is only logged.
            ensureDailyWorkScheduled()
        }
        Log.e(
            TAG,
            "requestPermissionLauncher: $isGranted"
        )
    }

    /**
     * ==========================================================
     *  LIFECYCLE
     * ==========================================================
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen has to run before super.onCreate, which is why it comes first.
        val splashScreen = installSplashScreen()

        // Keep the splash screen until startup work is done
        splashScreen.setKeepOnScreenCondition {
            // The splash library polls this before drawing; it turns false only after the startup
            // coroutine finishes or fails, so the splash never hides before onStartupReady runs.
            keepSplashScreen
        }

        // Removing the splash view directly skips any exit animation, so the content appears as
        // soon as the condition turns false.
        splashScreen.setOnExitAnimationListener { splashScreenViewProvider ->
            splashScreenViewProvider.remove()
        }
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)

        // Đổi tiêu đề Toolbar
        toolbarTitle = binding.appBarMain.toolbar.findViewById<TextView>(R.id.toolbar_title)!!
        // The title is drawn by a custom TextView inside the toolbar; the built-in action bar
        // title is switched off further down.
        toolbarTitle?.text = "Oxford Vocabulary PRO"


        setContentView(binding.root)
        setSupportActionBar(binding.appBarMain.toolbar)

        // Startup blocking work — runs on IO, then hands off to UI
        lifecycleScope.launch {
            // Start of the minimum splash window.
            val launchTime = System.currentTimeMillis()
            try {
                // The scheduling check runs on the IO dispatcher instead of the main thread.
                withContext(Dispatchers.IO) {
                    ensureDailyWorkScheduled()
                }

                val loadingTime = System.currentTimeMillis() - launchTime
                // Ensure the splash is visible for at least splashDelayMillis
                val remaining = splashDelayMillis - loadingTime
                // Example: if scheduling took 500 ms, remaining is 1500 and the coroutine waits
                // that long; if it took 2500 ms, remaining is -500 and there is no wait.
                if (remaining > 0) {
                    delay(remaining)
                }
                keepSplashScreen = false
                // Back on the main thread after withContext returns, so the view setup in
                // onStartupReady happens on the UI thread.
                onStartupReady()
            } catch (e: Exception) {
                // Cancellation is rethrown so a destroyed activity stops here instead of setting
                // up UI; any other failure still releases the splash and continues startup.
                if (e is CancellationException) throw e
                keepSplashScreen = false
                onStartupReady()
            }
        }



        supportActionBar?.setDisplayShowTitleEnabled(false)

        // The channel is created on each start so notifications have a channel to post to.
        Utils.createNotificationChannel(this)

        // ==========================================================
        // ✅ DRAWER SETUP
        // ==========================================================
        setupDrawer()

        // ==========================================================
        // ✅ GOOGLE BILLING (MUA ĐỂ BỎ ADS)
        // ==========================================================
        setupBilling()

        // ==========================================================
        // ✅ TTS DETECTION
        // ==========================================================
        initTtsCheck()

        // Registered with this activity as lifecycle owner, so it is removed when the activity is
        // destroyed; because it is always enabled, the system back action never finishes the
        // activity directly.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackPress()
                }
            }
        )
    }

    /**
     * Runs once the splash is released: navigation first, then consent, then the launch intent
     * goes through onNewIntent so a cold start and a later intent both reach showPushedWord the
     * same way.
     */
    private fun onStartupReady() {
        setupNavigation()
        requestConsent()
        onNewIntent(intent)
    }

    /**
     * ==========================================================
     *  BACK PRESS
     * ==========================================================
     */
    fun handleBackPress() {
        // The first back press closes an open drawer; only with the drawer closed does the user
        // see the exit confirmation.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            showExitDialog()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        // Returning true makes the inflated menu show in the toolbar.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_dictionary -> {
                val intent = Intent(
                    this,
                    TranslateActivity::class.java
                )
                startActivity(intent)
                // Consumes the dictionary item; any other item falls through to the base class.
                return true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /* ==========================================================
     * UMP CONSENT
     * ========================================================== */
    private fun requestConsent() {
        // Marks the user as not under the age of consent for this consent request.
        val parameters = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        // Consent info is refreshed on every start; each callback path ends in loadAds, whether or
        // not a form is shown, so ads and the notification prompt follow on every outcome.
        consentInformation.requestConsentInfoUpdate(
            this,
            parameters,
            {
                if (consentInformation.isConsentFormAvailable) {
                    UserMessagingPlatform.loadConsentForm(
                        this,
                        { form -> showConsentForm(form) },
                        { formError ->
                            formError.message
                            // A form load failure does not stop the flow; loadAds still runs
                            // without the stored consent being updated.
                            loadAds()
                        }
                    )
                } else {
                    // No form is available, so the status is settled without any user input.
                    applyConsentWithoutForm()
                }
            },
            { formError ->
                formError.message
                // A failed info update also continues straight to loadAds without touching the
                // stored consent.
                loadAds()
            }
        )
    }

    private fun showConsentForm(form: ConsentForm) {
        // The current status decides the path: NOT_REQUIRED or OBTAINED stores true at once,
        // REQUIRED shows the form, and any other status, such as UNKNOWN, stores false.
        when (consentInformation.consentStatus) {
            ConsentInformation.ConsentStatus.NOT_REQUIRED,
            ConsentInformation.ConsentStatus.OBTAINED -> {
                sharedPreference.setConsentGranted(true)
                loadAds()
            }

            ConsentInformation.ConsentStatus.REQUIRED -> {
                // The dismissal callback reads the status again because the form may have changed
                // it; true is stored only when it has become OBTAINED.
                form.show(this) {
                    val isGranted =
                        consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED
                    sharedPreference.setConsentGranted(isGranted)
                    loadAds()
                }
            }

            else -> {
                sharedPreference.setConsentGranted(false)
                loadAds()
            }
        }
    }

    private fun applyConsentWithoutForm() {
        // Without a form only NOT_REQUIRED counts as granted; OBTAINED, REQUIRED or UNKNOWN all
        // store false on this path.
        val isGranted =
            consentInformation.consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED
        sharedPreference.setConsentGranted(isGranted)
        loadAds()
    }

    /* ==========================================================
     * Ads helper — đã gate bởi consent hoặc premium
     * ========================================================== */
    private fun loadAds() {
        // Premium users skip the banner and the app-open ad and go straight to requestPush; other
        // users reach requestPush only through the callback handed to the ad manager.
        if (!sharedPreference.isPremium()) {
            val adsContainer: FrameLayout = binding.appBarMain.contentMain.adsContainer
            Utils.showBannerAd(this, adsContainer, false)
            (application as MyApplication).adManager?.showAdIfAvailable {
                requestPush()
            }
            return
        }
        requestPush()
    }

    /* =========================
     * Helper: enqueue push request after delay
     * - runs on lifecycleScope so it is cancelled when activity dies
     * - checks isFinishing before calling checkNotificationPermission()
     * ========================= */
    fun requestPush() {
        lifecycleScope.launch {
            delay(10000L)
            if (!isFinishing) {
                checkNotificationPermission()
            }
        }
    }

    private fun checkNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33; older versions go straight
        // to scheduling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                ensureDailyWorkScheduled()
                Log.e(TAG, "onCreate: PERMISSION GRANTED")
                return
            }
            // After an earlier refusal the system asks for a rationale; instead of requesting
            // again, a snackbar offers the app's settings page where notifications can be turned
            // on.
            if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                Snackbar.make(binding.root, "Notification blocked", Snackbar.LENGTH_LONG)
                    .setAction("Settings") {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // The package URI tells the settings screen which app's details to open.
                        intent.data = Uri.fromParts("package", packageName, null)
                        startActivity(intent)
                    }
                    .show()
                return
            }
            Log.e(TAG, "onCreate: ask for permissions")
            Log.e(TAG, "onCreate: 33")
            // The answer arrives in requestPermissionLauncher, which schedules the work on a
            // grant.
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            return
        }
        ensureDailyWorkScheduled()
    }

    /**
     * ==========================================================
     *  WORK MANAGER
     * ==========================================================
     */
    private fun ensureDailyWorkScheduled() {
        // checkScheduled reports through a callback, and scheduleDailyWork is called only when it
        // reports false, so calls from startup, permission grant and permission check all share
        // one check.
        WorkManagerSchedule.checkScheduled(
            this
        ) { isScheduled ->
            if (!isScheduled) {
                WorkManagerSchedule.scheduleDailyWork(
                    this
                )
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later reads of intent see this one rather than the
        // intent that first started the activity.
        setIntent(intent)
        // Also reached from onStartupReady with the launch intent.
        showPushedWord()
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_more -> {
                Utils.openDeveloperPage(this)
            }

            R.id.nav_rate_app -> {
                Utils.openAppInStore(this)
            }

            R.id.nav_send_feedback -> {
                val sendMail = Intent(
                    Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", "support@mail.example", null
                    )
                )
                sendMail.putExtra(
                    Intent.EXTRA_SUBJECT,
                    "Feedback Oxford Vocabulary"
                )
                sendMail.putExtra(
                    Intent.EXTRA_TEXT,
                    "Your feedback..."
                )
                // ACTION_SENDTO with a mailto URI narrows candidates to mail apps, and the chooser
                // lets the user pick one.
                startActivity(
                    Intent.createChooser(
                        sendMail,
                        "Send mail using..."
                    )
                )
            }

            R.id.nav_dictionary -> {
                startActivity(
                    Intent(
                        this,
                        TranslateActivity::class.java
                    )
                )
            }
        }
        // Every item, including ones with no branch above, closes the drawer and returns true so
        // it is shown as selected.
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * ==========================================================
     *  BILLING
     * ==========================================================
     */
    private fun setupBilling() {
        // Only non-premium users get a client; premium users instead have the ad container hidden.
        // The client is built but not connected here, since queryPurchases connects on demand.
        if (!sharedPreference.isPremium()) {
            billingClient = BillingClient.newBuilder(this)
                .setListener(this)
                .enablePendingPurchases(
                    PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
                )
                .build()
            return
        }
        binding.appBarMain.contentMain.adsContainer.visibility = View.GONE
    }

    private fun onPremiumPurchased() {
        Toast.makeText(this, "You are Premium! Congratulations!", Toast.LENGTH_LONG).show()
        binding.appBarMain.contentMain.adsContainer.visibility = View.GONE
        // Persisting premium makes isPremium true on later starts, so setupBilling skips the
        // client and loadAds skips the ads.
        sharedPreference.savePremium()
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        // ITEM_ALREADY_OWNED means the product was bought before, so premium is granted without
        // inspecting the purchase list.
        if (billingResult.responseCode == BillingResponseCode.ITEM_ALREADY_OWNED) {
            // onPurchaseSuccessful
            onPremiumPurchased()
        } else if (billingResult.responseCode == BillingResponseCode.OK) {
            // onPurchaseSuccessful
            var isPurchased = false
            if (purchases != null) {
                for (purchase in purchases) {
                    // Purchases for any other product are skipped.
                    if (!purchase.products.contains(productId)) {
                        continue
                    }
                    // Pending purchases are not rewarded; a later update that reports PURCHASED
                    // grants premium then.
                    if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                        Log.i(TAG, "onPurchasesUpdated() - purchase not completed yet")
                        continue
                    }
                    isPurchased = true
                    // Google Play refunds purchases left unacknowledged for three days, so each
                    // completed, unacknowledged purchase is acknowledged here; the result of the
                    // acknowledgement is only logged.
                    if (!purchase.isAcknowledged) {
                        Log.i(TAG, "onPurchasesUpdated() - need isAcknowledged!")
                        val acknowledgePurchaseParams =
                            AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.purchaseToken)
                                .build()
                        billingClient?.acknowledgePurchase(
                            acknowledgePurchaseParams
                        ) { billingResult ->
                            if (billingResult.responseCode ==
                                BillingResponseCode.OK
                            ) {
                                Log.i(TAG, "onPurchasesUpdated() - isAcknowledged success!")
                            }
                        }
                    }
                }
            }
            // Example: a list holding one PENDING and one PURCHASED entry for the product grants
            // premium once; a list with only PENDING entries grants nothing.
            if (isPurchased) {
                onPremiumPurchased()
            }
        } else if (billingResult.responseCode == BillingResponseCode.USER_CANCELED) {
            Log.i(TAG, "onPurchasesUpdated() - user cancelled the purchase flow - skipping")
        } else {
            Log.w(TAG, "onPurchasesUpdated() got unknown resultCode: " + billingResult.responseCode)
        }
    }

    fun queryPurchases() {
        // Premium users skip the connection and just get the premium UI and toast again.
        if (!sharedPreference.isPremium()) {
            // Each call opens a connection; the product lookup and the purchase flow run only
            // inside the setup callback.
            billingClient?.startConnection(
                object : BillingClientStateListener {
                    override fun onBillingSetupFinished(p0: BillingResult) {
                        // 0 is BillingResponseCode.OK; any other setup result ends the call
                        // silently.
                        if (p0.responseCode == 0) {
                            val productList = ArrayList<QueryProductDetailsParams.Product>()
                            productList.add(
                                QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId(productId)
                                    .setProductType(
                                        BillingClient.ProductType.INAPP
                                    ).build()
                            )

                            val params = QueryProductDetailsParams.newBuilder()
                                .setProductList(productList)
                                .build()

                            val client = billingClient
                            if (client != null) {
                                client.queryProductDetailsAsync(
                                    params
                                ) { billingResult: BillingResult, productDetailsList: QueryProductDetailsResult ->
                                    if (productDetailsList.productDetailsList.isNotEmpty()) {
                                        val productDetailsParamsList = listOf(
                                            BillingFlowParams.ProductDetailsParams
                                                .newBuilder()
                                                .setProductDetails(productDetailsList.productDetailsList[0])
                                                .build()
                                        )

                                        val billingFlowParams = BillingFlowParams.newBuilder()
                                            .setProductDetailsParamsList(productDetailsParamsList)
                                            .build()

                                        // Launch the billing flow
                                        val client = billingClient
                                        if (client != null) {
                                            // The outcome of the flow comes back through
                                            // onPurchasesUpdated, not through this call.
                                            client.launchBillingFlow(
                                                this@MainActivity,
                                                billingFlowParams
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // A retry means calling queryPurchases again, which starts a new connection.
                    override fun onBillingServiceDisconnected() {
                        Toast.makeText(
                            this@MainActivity,
                            "Billing service disconnected! Please try again!",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            )
        } else {
            onPremiumPurchased()
        }
    }

    /**
     * ==========================================================
     *  UI SETUP
     * ==========================================================
     */
    private fun setupNavigation() {
        // Called from onStartupReady, after setContentView has put the nav host fragment into the
        // layout.
        val navController = findNavController(R.id.nav_host_fragment)
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        val appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.navigation_tab1,
                R.id.navigation_tab2,
                R.id.navigation_tab3,
                R.id.navigation_tab4,
                R.id.navigation_tab5,
            ),
            binding.drawerLayout
        )
        // With the five tabs as top-level destinations, the toolbar shows the drawer icon on each
        // of them instead of an up arrow.
        setupActionBarWithNavController(
            navController,
            appBarConfiguration
        )
        val navView = binding.appBarMain.contentMain.bottomNavView
        // Bottom tab taps navigate through the same controller as the action bar.
        navView.setupWithNavController(navController)
    }

    private fun setupDrawer() {
        // The toggle links the toolbar's drawer icon to the drawer, and syncState makes the icon
        // match whether the drawer is currently open.
        val actionBarDrawerToggle = androidx.appcompat.app.ActionBarDrawerToggle(
            this,
            binding.drawerLayout,
            binding.appBarMain.toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        binding.drawerLayout.addDrawerListener(actionBarDrawerToggle)
        actionBarDrawerToggle.syncState()
        binding.navView.setNavigationItemSelectedListener(this)
        // A null tint list keeps the menu icons in their own colors.
        binding.navView.itemIconTintList = null
        // MẶC ĐỊNH ĐÁNH DẤU CHECKED CHO MENU ĐẦU TIÊN
        binding.navView
            .menu
            .getItem(0)
            .isChecked = true
    }

    private fun initTtsCheck() {
        val ttsChecker = TtsChecker.create(this)
        // The checker decides when onConfirm fires; it leads to the delayed install prompt.
        ttsChecker.setListener(object : ConfirmListener {
            override fun onConfirm() {
                scheduleTtsCheck()
            }
        })
        ttsChecker.check()
    }

    // Shows the install prompt for the TextToSpeech engine after a short delay
    private fun scheduleTtsCheck() {
        // Runs on the main looper after two seconds; any exception while building or showing the
        // dialog is caught and printed, so the delayed post does not crash the app.
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                val builder = AlertDialog.Builder(this)
                builder.setTitle(getString(R.string.msg_notify_title))
                    .setMessage("Your device not install TextToSpeech\nPlease install/setup on CH Play")
                builder.setNegativeButton("Install") { _, _ ->
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.tts"))
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                    }
                }
                builder.setPositiveButton("Back") { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
                builder.create().show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 2000L)
    }

    private fun showFragment(fragment: Fragment) {
        // Swaps out whatever fragment currently sits in the container view.
        supportFragmentManager.beginTransaction()
            .replace(
                com.google.android.material.R.id.container,
                fragment
            )
            .commit()
    }

    /**
     * ==========================================================
     *  EXIT DIALOG
     * ==========================================================
     */
    private fun showExitDialog() {
        // A plain dialog with a custom layout, pinned to the bottom with a transparent window
        // background so the layout's own shape shows.
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.setContentView(R.layout.dialog_confirm_close)
        val txtYes: CustomTextView =
            dialog.findViewById(R.id.btnYes)
        val txtNo: CustomTextView =
            dialog.findViewById(R.id.btnNo)
        txtYes.setOnClickListener {
            dialog.dismiss()
            // Confirming finishes the activity; the back callback never does this itself.
            finish()
        }
        txtNo.setOnClickListener {
            dialog.dismiss()
        }
        // Set after setContentView so the dialog spans the full width while its height follows the
        // content.
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.show()
    }
}
