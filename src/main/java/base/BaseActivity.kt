package base

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.util.ActivityResultHelper
import app.util.ActivityStack

/**
 * Base of every page: shows the binding's root, runs initListeners then initViews, keeps the page on
 * ActivityStack while it lives and dismisses the page's dialog with it.
 */
abstract class BaseActivity : AppCompatActivity() {

    abstract val binding: ViewBinding

    /**
     * Permission requests and activity results (storage access, uninstall). Built with the page,
     * because AndroidX only registers launchers before the page starts.
     */
    val permissionLauncher = ActivityResultHelper(this)

    private var currentDialog: Dialog? = null

    // Switches that pages set for themselves; the base does not read them.
    open val shouldShowBanner: Boolean = false
    open val shouldShowTitle: Boolean? = null
    open val keepAlive: Boolean = false
    open fun isBackEnabled(): Boolean = false
    open fun isEnabled(): Boolean? = null
    open fun isAdEnabled(): Boolean = false
    open fun setAdEnabled(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityStack.getInstance().push(this)
        setContentView(binding.root)
        initListeners()
        initViews()
    }

    open fun initListeners() {}

    open fun initViews() {}

    fun finishPage() = finish()

    /** The dialog now open on this page; it is dismissed if the page goes first. */
    fun setCurrentDialog(dialog: Dialog?) {
        currentDialog = dialog
    }

    override fun onDestroy() {
        currentDialog?.dismiss()
        ActivityStack.getInstance().remove(this)
        super.onDestroy()
    }
}
