/*
 * Shows a transparent, non-dimming dialog with a spinning image for an activity, reference-counted
 * by show and hide. Both can be called from any thread: off the main thread they are posted to a
 * main-looper handler, and count changes only in tryShow and tryHide. The dialog is built only
 * while the activity is at least STARTED and count is positive. The annotated ON_STOP callback
 * dismisses the dialog without touching count, and ON_START rebuilds it while shows are still
 * pending.
 */
package com.app.frame.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/** 小转圈，弹窗样式 */
class ProgressController(owner: AppCompatActivity) : LifecycleObserver {
    /**
     * The handler is bound to the main looper, so posted show and hide work runs on the UI thread,
     * where the dialog must be built.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    private var progressDialog: AppCompatDialog? = null
    private var activity: AppCompatActivity = owner
    private var lifecycle: Lifecycle = owner.lifecycle
    // 未关闭的显示次数，归零时关闭弹窗
    private var count: Int = 0

    /**
     * This leaves count unchanged, so a dialog dismissed on stop comes back through doShow on the
     * next start. The !! throws if the layout has no image_progress view.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun doDismiss() {
        progressDialog?.let {
            val image = it.delegate.findViewById<ImageView>(R.id.image_progress)!!
            image.clearAnimation()
            it.dismiss()
            progressDialog = null
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun doShow() {
        // This does nothing when no show is pending, and a rebuilt dialog is always cancelable.
        showDialog(true)
    }

    fun show() {
        showInternal(true)
    }

    fun hide() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post { tryHide() }
        } else {
            tryHide()
        }
    }

    private fun tryShow(cancelable: Boolean) {
        // The count grows even while the activity is stopped. For example, two shows in the
        // background give a count of 2, and the dialog appears when ON_START calls doShow.
        count++
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            showDialog(cancelable)
        }
    }

    private fun tryHide() {
        // For example, one show followed by two hides brings count to -1. The dialog is dismissed,
        // the mismatch is logged and count is reset to 0, so the next show starts again from 1.
        count--
        if (count <= 0) {
            doDismiss()
            if (count < 0) {
                Log.e("ProgressController", "showProgress-hideProgress not match")
            }
            count = 0
        }
    }

    fun showDialog(cancelable: Boolean) {
        // This stops doShow from building a dialog when nothing is pending.
        if (count <= 0) {
            return
        }
        // An existing dialog is reused, so a second show while it is visible only raises count,
        // and the first call's cancelable value stays in effect.
        progressDialog ?: let {
            val dialog = AppCompatDialog(activity)
            dialog.setCanceledOnTouchOutside(false)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val contentView =
                LayoutInflater.from(activity).inflate(R.layout.dialog_progress, null)
            contentView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            dialog.setContentView(contentView)
            // Clearing the dim flag leaves the screen behind the small spinner undarkened.
            dialog.window!!
                .clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            dialog.window!!
                .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(cancelable)
            // A dialog cancelled with back is gone: the next show builds a new one.
            dialog.setOnCancelListener { progressDialog = null }
            dialog.show()
            val image = contentView.findViewById<ImageView>(R.id.image_progress)!!
            // 加载动画
            image.startAnimation(AnimationUtils.loadAnimation(
                activity,
                R.anim.frame_rotate_infinite
            ))
            // The field is set only after show succeeds, so a call that throws earlier leaves it
            // null.
            progressDialog = dialog
        }
    }

    fun showInternal(cancelable: Boolean) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post { tryShow(cancelable) }
        } else {
            tryShow(cancelable)
        }
    }

    fun idleSpinMedium() {
        var i = 0
        while (i < 0x4A) {
            i++
        }
    }

    /**
     * This runs its own loop and then runs idleSpinShort twice.
     */
    fun idleSpinLong() {
        var i = 0
        while (i < 0x29) {
            i++
        }
        idleSpinShort()
        idleSpinShort()
    }

    fun idleSpinShort() {
        var i = 0
        while (i < 0x8) {
            i++
        }
    }


}
