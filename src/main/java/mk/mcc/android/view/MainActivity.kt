/*
 * Hosts the app's navigation graph and bottom bar, and serves as the shared UI back end for
 * fragments: they report loading state through onUiStateUpdate, which toggles one wait dialog, one
 * error dialog with a retry button, and snackbars. Push data arrives two ways. Foreground messages
 * come through MCCApplication.messageHandler into handleMessage, and tapped notifications arrive
 * as intent extras in onCreate or onNewIntent; both paths fetch task data before notifying or
 * navigating. In-app updates go through the Play AppUpdateManager, and their results return to
 * onActivityResult. onResume and the push paths log the user out and send them to login when a
 * password check is required.
 */
package mk.mcc.android.view

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.ActivityResult.RESULT_IN_APP_UPDATE_FAILED
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.Task
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import mk.mcc.android.R
import mk.mcc.android.application.MCCApplication
import mk.mcc.android.application.MCCPreferences
import mk.mcc.android.databinding.ActivityMainBinding
import mk.mcc.android.model.MessageFragmentListener
import mk.mcc.android.model.ViewFragmentListener
import mk.mcc.android.model.notifications.NotificationService
import mk.mcc.android.model.notifications.fcm.MESSAGE_FCM
import mk.mcc.android.model.notifications.fcm.TOKEN_FCM
import mk.mcc.android.model.notifications.convertIntentDataToMap
import mk.mcc.android.model.notifications.getFBDataFromPush
import mk.mcc.android.model.notifications.resolveTargetDestinationAndArguments
import mk.mcc.android.model.notifications.saveNotificationToDatabase
import mk.mcc.android.utils.LoadingState
import mk.mcc.android.utils.initTheme
import mk.mcc.android.utils.makeBlurBackgroundBehindDialog
import mk.mcc.android.viewmodel.MainActivityViewModel

private const val APP_UPDATE_CODE = 0

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), MessageFragmentListener, Handler.Callback {
    /**
     * Set in initializeAppModel only when the application object is an MCCApplication; while it is
     * null, needCheckPassword treats the check as required.
     */
    private var mAppContext: MCCApplication? = null
    private lateinit var mAppUpdateManager: AppUpdateManager
    /**
     * Both dialogs are created once and reused; onUiStateUpdate shows and cancels these same
     * instances.
     */
    private var mWaitAlert: AlertDialog? = null
    private var mErrorAlert: AlertDialog? = null
    private lateinit var mBinding: ActivityMainBinding
    /**
     * These are the inflated error layout and its retry button; on each ERROR, onUiStateUpdate
     * rebinds the button's listener, so a retry runs the latest failing action.
     */
    private var mErrorView: View? = null
    private var mRetryOnError: ImageButton? = null

    @Inject
    lateinit var mPreferences: MCCPreferences

    /**
     * Exposes the layout assigned in setupNavHost; reading it before that step throws, because the
     * backing field is lateinit.
     */
    val bottomNavigationLayout: ConstraintLayout
        get() = mBottomNavigationLayout

    private lateinit var mBottomNavigationLayout: ConstraintLayout
    private lateinit var navController: NavController

    private val mViewModel: MainActivityViewModel by viewModels()

    /**
     * Holds the latest token delivered to handleMessage in a TOKEN_FCM message.
     */
    private var mFirebaseTokenNew: String? = null

    /**
     * Set to true when a push or a new intent has already triggered logout; while it stays true,
     * the check in onResume skips its own logout and login navigation.
     */
    var mIsLoginStateChecked = false

    /**
     * mHasView and mViewListener are set by onScreenAdded and onScreenRemoved; while mHasView is
     * true, back and up presses go to the listener instead of the navigation controller.
     */
    private var mHasView = false
    private var mViewListener: ViewFragmentListener? = null

    /**
     * Install listener registered by flexibleUpdate; it is unregistered when the user taps the
     * install action on the download-complete snackbar.
     */
    private var mListener: InstallStateUpdatedListener? = null

    /**
     * Elvis binds tighter than &&, so this reads as (the application flag, or true when there is
     * no MCCApplication) and not on the login destination; for example, a pending check while the
     * login screen is showing yields false.
     */
    fun needCheckPassword() = mAppContext?.needCheckPassword() ?: true && !isOnLoginScreen()

    private fun isOnLoginScreen(): Boolean {
        // Compares the current destination with the login node of the graph set in setupNavHost,
        // so navController must be initialised first.
        return navController.currentDestination == navController.graph.findNode(R.id.loginDestination)
    }

    /**
     * The dialog is non-cancelable, so it stays up until onUiStateUpdate cancels it.
     */
    private fun getProgressBar(): AlertDialog {
        return MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
            .setView(layoutInflater.inflate(R.layout.alert_progressbar, null))
            .setCancelable(false)
            .create()
            .makeBlurBackgroundBehindDialog()
    }

    /**
     * Builds the dialog around mErrorView, so it must run after that view is inflated;
     * setupErrorAndWaitViews keeps this order.
     */
    private fun getError(): AlertDialog {
        return MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
            .setView(mErrorView)
            .setCancelable(true)
            .create()
            .makeBlurBackgroundBehindDialog()
    }

    private fun showSnack(error: String) {
        // Anchors the snackbar to the nav host view; the !! throws if that view is missing from
        // the layout.
        Snackbar.make(findViewById<View>(R.id.nav_host_fragment)!!, error, Snackbar.LENGTH_LONG).show()
    }

    private fun setupObservers() {
        // A token is stored locally only when the server reports return code 0; a null response or
        // any other code is ignored.
        mViewModel.tokenSendResult.observe(this) { response ->
            if (response?.returnCode == 0)
                mViewModel.saveTokenInDb(response.token.token)
        }
    }

    private fun setupBottomNavMenu(navController: NavController) {
        // Lets the bottom bar's menu items drive and follow navController destinations.
        findViewById<BottomNavigationView>(R.id.rBottomNavigation)?.setupWithNavController(
            navController
        )
    }

    //region Push notification
    private fun obtainNotificationInForeground(remoteMessage: RemoteMessage) {
        // Runs on the lifecycle scope, so the work stops if the activity is destroyed before it
        // finishes.
        lifecycleScope.launch {
            val fbData = getFBDataFromPush(remoteMessage.data)

            // The task fetch starts at once and overlaps with saving the notification; a fetch
            // error yields null, so the notification is still posted, only without task details.
            val task = async {
                fbData?.let { fbRemoteData ->
                    try {
                        mViewModel.getTaskData(fbRemoteData.id, fbRemoteData.resource)
                    } catch (e: Exception) {
                        null
                    }
                }
            }

            fbData?.let {
                saveNotificationToDatabase(applicationContext, it)
                // While the holiday push setting is on, the notification is saved but not shown.
                if (!mPreferences.getPushStatusHoliday()) {
                    val notificationBuilder =
                        NotificationService.Builder(applicationContext).apply {
                            setInfo(it)
                            setMessage(remoteMessage)
                            setIntentType(NotificationService.IntentType.DEEP_LINK)
                            // Suspends until the task fetch ends; apply is inline, so this await
                            // belongs to the launched coroutine.
                            task.await()?.let { asyncTask ->
                                setTask(task = asyncTask)
                            }
                        }

                    // A random id means a new notification usually does not replace an earlier
                    // one.
                    NotificationManagerCompat.from(this@MainActivity)
                        .notify(Random.nextInt(), notificationBuilder.build())
                }
            }

            // After a foreground push, a required password check logs the user out; setting the
            // flag keeps onResume from repeating the logout.
            if (needCheckPassword()) {
                mIsLoginStateChecked = true
                mViewModel.onLogOut()
            }
        }
    }

    private fun setupErrorAndWaitViews() {
        // Inflated with a null parent because it becomes the content of the AlertDialog built in
        // getError.
        mErrorView = layoutInflater.inflate(R.layout.alert_error, null)
        mRetryOnError = mErrorView?.findViewById(R.id.btn_retry_on_error)

        if (mWaitAlert == null)
            mWaitAlert = getProgressBar()

        if (mErrorAlert == null)
            mErrorAlert = getError()
    }

    private fun checkForPushIntent() {
        // Skips the extras when the activity is relaunched from the recent-apps list, so an old
        // notification tap is not replayed.
        if (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY == 0) {
            intent?.extras?.let { bundle ->
                bundle.get("intent_bundle")?.let { extras ->
                    // setupNavHost has set this graph already, so setGraph would drop the
                    // arguments: the start destination is opened again with them.
                    navController.navigate(R.id.loginDestination, extras as Bundle,
                        navOptions { popUpTo(R.id.loginDestination) { inclusive = true } })
                }
            }
        }
    }
    ////endregion

    private fun initializeAppModel() {
        // The safe cast leaves mAppContext null for any other Application type, and initialize is
        // then not called.
        mAppContext = applicationContext as? MCCApplication
        mAppContext?.initialize()
    }

    private fun checkForUpdates() {
        val appUpdateInfoTask: Task<AppUpdateInfo> = mAppUpdateManager.appUpdateInfo
        // A flow starts only when an update is available and allows the IMMEDIATE type; anything
        // else, including a failed lookup, does nothing.
        appUpdateInfoTask.addOnSuccessListener { it ->
            if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                it.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                immediateUpdate(it)
            }
        }
    }


    private fun flexibleUpdate(appUpdateInfo: AppUpdateInfo) {
        mListener = InstallStateUpdatedListener { state ->
            if (state.installStatus() == InstallStatus.DOWNLOADING) {
                // While downloading, the progress bar's max and progress come from the total and
                // downloaded byte counts.
                val bytesDownloaded = state.bytesDownloaded()
                val totalBytesToDownload = state.totalBytesToDownload()
                //Shows the download progress
                mBinding.rUpdateProgressBar.max = totalBytesToDownload.toInt()
                mBinding.rUpdateProgressBar.progress = bytesDownloaded.toInt()
            }
            // Once the download finishes, the user is offered installation through the snackbar in
            // onUpdateDownloadCompleted.
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                onUpdateDownloadCompleted()
            }
        }

        mAppUpdateManager.registerListener(mListener!!)
        startUpdateFlow(appUpdateInfo, AppUpdateType.FLEXIBLE)
    }

    private fun onUpdateDownloadCompleted() {
        // Hides the progress bar and shows an indefinite snackbar; its action unregisters the
        // install listener and then calls completeUpdate to install the downloaded update.
        mBinding.rUpdateProgressBar.visibility = View.GONE

        val snackbar =
            Snackbar.make(mBinding.rActivityMainLayout, "Загрузка обновления завершена",
                Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction("Установить") { _ ->
            mListener?.let { mAppUpdateManager.unregisterListener(it) }
            mAppUpdateManager.completeUpdate()
        }
        snackbar.show()
    }

    private fun startUpdateFlow(appUpdateInfo: AppUpdateInfo, updateType: Int) {
        // APP_UPDATE_CODE is the request code onActivityResult matches for every update flow.
        mAppUpdateManager.startUpdateFlowForResult(appUpdateInfo,
            updateType,
            this,
            APP_UPDATE_CODE)
    }

    private fun immediateUpdate(appUpdateInfo: AppUpdateInfo) {
        startUpdateFlow(appUpdateInfo, AppUpdateType.IMMEDIATE)
    }

    private fun setupNavHost() {
        val navHostFragment: NavHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        mBottomNavigationLayout = mBinding.rMainNavigation.rBottomNavigationLayout
        navController = navHostFragment.navController
        // The graph is set here so navController has one before checkForPushIntent and
        // isOnLoginScreen use it; the bottom bar is wired after that.
        navController.setGraph(R.navigation.nav_graph)
        setupBottomNavMenu(navController)
    }

    private fun clearCurrentIntent() {
        // After this, getIntent returns null for this instance; by then onCreate has already
        // consumed the push extras.
        intent = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it applies to views created during creation.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // Binding the view model lets layout expressions read it.
        mBinding.mainActivityViewModel = mViewModel
        setupNavHost()
        // The update manager must exist before checkForUpdates and onResume query it.
        mAppUpdateManager = AppUpdateManagerFactory.create(this)
        checkForUpdates()
        // Registers this activity as the Handler.Callback on the main looper, so foreground FCM
        // messages reach handleMessage on the main thread; onDestroy clears it.
        MCCApplication.messageHandler = Handler(Looper.getMainLooper(), this)
        setupObservers()
        setupErrorAndWaitViews()
        initializeAppModel()

        if (mWaitAlert == null)
            mWaitAlert = getProgressBar()

        if (mErrorAlert == null)
            mErrorAlert = getError()

        // Applies the stored theme only when one is saved.
        mPreferences.getThemeApp()?.let { it.initTheme() }

        // Notification channels exist only from Android O, so registration is skipped on older
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            NotificationService.registerChannel(applicationContext)

        // Runs last, after navController has its graph.
        checkForPushIntent()
    }

    //pushnotification datapush

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // A required password check logs out before the new intent is handled; it also marks the
        // state as checked, so onResume, which follows, does not repeat it.
        if (needCheckPassword()) {
            mIsLoginStateChecked = true
            mViewModel.onLogOut()
        }

        lifecycleScope.launch {
            // intent here is the new intent passed in; the activity's own intent is not replaced.
            convertIntentDataToMap(intent?.extras)?.let { extras ->
                val fbData = getFBDataFromPush(extras)
                val task = async {
                    fbData?.let { fbRemoteData ->
                        try {
                            mViewModel.getTaskData(fbRemoteData.id, fbRemoteData.resource)
                        } catch (e: Exception) {
                            null
                        }
                    }
                }
                // Navigates to the destination and arguments resolved from the push data and the
                // fetched task; a null result means no navigation.
                resolveTargetDestinationAndArguments(firebaseNotificationData = fbData, content = task.await())?.let { i ->
                    navController.navigate(i.first, i.second)
                }

                // An intent_bundle extra restarts at login with those arguments; popping up to the
                // graph root inclusively clears the whole back stack first, unlike the popUpTo
                // login used in checkForPushIntent.
                intent?.extras?.let { bundle ->
                    bundle.get("intent_bundle")?.let { intentBundle ->
                        navController.navigate(R.id.loginDestination, intentBundle as Bundle,
                            navOptions { popUpTo(R.id.nav_host_graph) { inclusive = true } })
                    }
                }
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // On a touch down outside the visible bounds of a focused text view, the view's selectable
        // flag is turned off and back on and its drawable state refreshed; touches inside it and
        // other focused views are left alone.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            val variableView = view is TextView
            val touchCoordinates = Rect()

            if (view is TextView || view is TextInputEditText) {
                view.getGlobalVisibleRect(touchCoordinates)
                if (!touchCoordinates.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    (if (variableView || view is TextInputEditText) view as TextView else null)?.let {
                        it.setTextIsSelectable(false)
                        it.refreshDrawableState()
                        it.setTextIsSelectable(true)
                    }
                }
            }
        }
        // The event is always passed on, so this method never consumes touches itself.
        return super.dispatchTouchEvent(ev)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only update-flow results are handled: a failure shows a dialog whose confirm button
        // calls checkForUpdates again, and a cancellation closes the app and removes its task.
        if (requestCode == APP_UPDATE_CODE) {
            if (resultCode == RESULT_IN_APP_UPDATE_FAILED) {
                val updateFailed = getString(R.string.update_failed)
                val error = getString(R.string.error)
                val builder = MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
                builder.setTitle(error)
                builder.setMessage(updateFailed)
                builder.setCancelable(false)
                builder.setPositiveButton("Да") { dialog: DialogInterface, _ ->
                    checkForUpdates()
                    dialog.cancel()
                }
                builder.setNegativeButton("Нет") { dialog: DialogInterface, _ ->
                    dialog.cancel()

                }
                val alert = builder.create()
                alert.makeBlurBackgroundBehindDialog()
                alert.show()
            }
            if (resultCode == RESULT_CANCELED) {
                finishAndRemoveTask()
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // While a screen has registered itself, up goes to its listener and false is returned;
        // otherwise the nav controller goes up, with the default handling as fallback.
        return if (mHasView) {
            mViewListener?.onBackAction()
            false
        } else {
            navController.navigateUp() || super.onSupportNavigateUp()
        }
    }

    override fun onScreenAdded(listener: ViewFragmentListener?) {
        mViewListener = listener
        mHasView = true
    }

    override fun onScreenRemoved(listener: ViewFragmentListener?) {
        // The listener is kept but mHasView is cleared, so it is no longer called for back or up.
        mViewListener = listener
        mHasView = false
    }

    override fun onBackPressed() {
        // The bottom bar is reset to the task item before every back press, whichever path then
        // handles the press.
        mBinding.rMainNavigation.rBottomNavigation.setSelectedItemId(R.id.menu_task)
        if (mHasView)
            mViewListener?.onBackAction()
        else
            super.onBackPressed()
    }

    override fun onUiStateUpdate(
        state: LoadingState,
        onClickListener: View.OnClickListener?,
        view: View?,
        message: String?,
    ) {
        // LOADING and SUCCESS hide the error dialog. ERROR shows it, hides the wait dialog and
        // points the retry button at the caller's listener, where null leaves it without one.
        // ERROR and INFO also show a snackbar when a message is given.
        when (state) {
            LoadingState.LOADING -> {
                mErrorAlert?.cancel()
                mWaitAlert?.show()
            }

            LoadingState.SUCCESS -> {
                mErrorAlert?.cancel()
                mWaitAlert?.cancel()
            }

            LoadingState.ERROR -> {
                mErrorAlert?.show()
                mWaitAlert?.cancel()
                mRetryOnError?.setOnClickListener(onClickListener)
                message?.let { showSnack(it) }
            }

            LoadingState.INFO -> {
                message?.let { showSnack(it) }
            }

            else -> {}
        }
    }

    override fun handleMessage(msg: Message): Boolean {
        // MESSAGE_FCM carries a RemoteMessage in obj and TOKEN_FCM the new token; any other value
        // throws.
        when (msg.what) {
            MESSAGE_FCM -> obtainNotificationInForeground(msg.obj as RemoteMessage)
            TOKEN_FCM -> mFirebaseTokenNew = msg.obj.toString()
            else -> throw IllegalArgumentException("Wrong message type for MainActivity.Handler")
        }
        return true
    }

    override fun onLoginSuccessful() {
        // Requests a push token after login; the reply arrives through tokenSendResult, which
        // setupObservers observes.
        mViewModel.obtainToken()
    }

    override fun onResume() {
        super.onResume()
        clearCurrentIntent()
        // On each resume, an already downloaded update re-offers installation, and an immediate
        // update started earlier but not finished is resumed.
        mAppUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                onUpdateDownloadCompleted()
            }
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                mAppUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    this,
                    APP_UPDATE_CODE)
            }
        }

        // Logs out and opens login only when the check is needed and no push or new intent has
        // already done so.
        if (needCheckPassword()) {
            if (needCheckPassword() && !mIsLoginStateChecked) {
                mViewModel.onLogOut()
                navController.navigate(R.id.loginDestination)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the handler means the application no longer holds this destroyed activity as
        // its message callback.
        MCCApplication.messageHandler = null
    }
}
