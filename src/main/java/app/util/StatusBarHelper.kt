/*
 * Colors an activity's status bar by making the system bar transparent, letting content draw
 * underneath it, and placing a tagged plain View of status-bar height at the top of the content
 * frame. The color call runs the window setup before it finds or creates that View, and on later
 * calls it recolors the tagged View instead of adding another. The light-mode methods flip one
 * system UI bit to switch the icon color and leave the setup flags in place.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt

object StatusBarHelper {
    /**
     * 为Activity设置状态栏颜色（动态创建View覆盖）
     * @param activity 目标Activity
     * @param statusColor 状态栏颜色（Color.RED 格式）
     * @return 状态栏View
     */
    fun setStatusBarColor(
        activity: Activity,
        @ColorInt statusColor: Int
    ): View {
        // useDecorView is always false here, so the View goes into the content frame.
        return setStatusBarColorWithTransparency(activity, statusColor, false)
    }

    /**
     * 设置状态栏颜色并配置透明系统栏
     * @param activity 目标Activity
     * @param statusColor 状态栏颜色
     * @param useDecorView 是否添加到DecorView
     */
    private fun setStatusBarColorWithTransparency(
        activity: Activity,
        @ColorInt statusColor: Int,
        useDecorView: Boolean
    ): View {
        // Setup must come first: without LAYOUT_FULLSCREEN the content frame starts below the
        // status bar, and the View would sit under the bar rather than behind it.
        makeTransparent(activity)
        return getStatusBarView(activity, statusColor, useDecorView)
    }

    /**
     * 获取或创建状态栏View
     * @param activity 目标Activity
     * @param statusColor 状态栏颜色
     * @param useDecorView 是否添加到DecorView
     */
    private fun getStatusBarView(
        activity: Activity,
        @ColorInt statusColor: Int,
        useDecorView: Boolean
    ): View {
        return findOrAddStatusBarView(activity.window, statusColor, useDecorView)
    }

    /**
     * 查找已存在的状态栏View或创建新的
     */
    private fun findOrAddStatusBarView(
        window: Window,
        @ColorInt statusColor: Int,
        useDecorView: Boolean
    ): View {
        val decorView = if (useDecorView) window.decorView else window.findViewById<View>(android.R.id.content)
        val viewGroup = decorView as ViewGroup
        // findViewWithTag searches the whole subtree, so a View added by an earlier call is found
        // and recolored.
        val fakeView = viewGroup.findViewWithTag<View?>("TAG_STATUS_BAR")

        return if (fakeView != null) {
            // Only GONE is undone; a View made INVISIBLE elsewhere stays hidden, though it still
            // takes the new color.
            if (fakeView.visibility == View.GONE) {
                fakeView.visibility = View.VISIBLE
            }
            fakeView.setBackgroundColor(statusColor)
            fakeView
        } else {
            createStatusBarView(window.context, statusColor).also { viewGroup.addView(it) }
        }
    }

    /**
     * 创建新的状态栏View
     */
    private fun createStatusBarView(context: Context, @ColorInt statusColor: Int): View {
        return View(context).apply {
            // Height example: a status_bar_height of 24dp at density 2.625 gives 63 px.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getStatusBarHeight()
            )
            setBackgroundColor(statusColor)
            tag = "TAG_STATUS_BAR"
        }
    }

    /**
     * 获取状态栏高度（像素）
     */
    fun getStatusBarHeight(): Int {
        // Looks the framework dimension up by name in the system-wide Resources, not in the
        // activity's own.
        val resources = Resources.getSystem()
        return resources.getDimensionPixelSize(
            resources.getIdentifier("status_bar_height", "dimen", "android")
        )
    }

    /**
     * 切换状态栏图标为深色/浅色模式
     * @param activity 目标Activity
     * @param isDarkIcon true=深色图标(黑色)，false=浅色图标(白色)
     */
    fun setStatusBarLightMode(activity: Activity, isDarkIcon: Boolean) {
        setStatusBarLightMode(activity.window, isDarkIcon)
    }

    /**
     * 切换状态栏图标颜色
     */
    fun setStatusBarLightMode(window: Window, isDarkIcon: Boolean) {
        window.decorView.apply {
            systemUiVisibility = if (isDarkIcon) {
                // OR sets only the light-status-bar bit, which requests dark icons; the AND with
                // its inverse clears just that bit.
                systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }

    /**
     * 配置Activity为透明状态栏模式
     */
    private fun makeTransparent(activity: Activity) {
        val window = activity.window
        makeWindowTransparent(window)
    }

    /**
     * 配置Window为透明状态栏模式（支持沉浸式）
     */
    private fun makeWindowTransparent(window: Window) {
        // statusBarColor only applies when the translucent flag is cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added, which is why both steps come first.
        window.apply {

            // 清除可能存在的半透明状态栏标志
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            // 添加绘制系统栏背景标志
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            // 设置系统UI可见性标志（沉浸式体验）
            decorView.systemUiVisibility = decorView.systemUiVisibility or
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

            // 设置状态栏颜色为透明
            statusBarColor = Color.TRANSPARENT
        }
    }
}
