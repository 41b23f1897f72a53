/*
 * Base for binding screens. onCreate makes the activity the binding's lifecycle owner, and when a
 * ViewModel class is found it creates the ViewModel through the application factory, so rotations
 * reuse the same instance. The ViewModel then observes the activity lifecycle, and a finishPage
 * call on it closes the activity. Progress display is handed to a ProgressController that also
 * observes the lifecycle; it must exist before any showProgress call.
 */
package com.app.frame.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.app.frame.binding.DataBindingConfig
import com.app.frame.util.ClassUtil
import com.gyf.immersionbar.ImmersionBar

/**
 * BaseBindingFragment 的 Activity 版本：布局与变量来自 createLayout()，ViewModel 由 ClassUtil 从第二个
 * 类型参数得到（没有时为 null）。onViewInflated 在 binding 与 ViewModel 设置之后调用，onPageCreated 在它之后。
 */
abstract class BaseActivity<B : ViewDataBinding, VM : BaseViewModel> : AppCompatActivity() {

    private var binding: B? = null
    private var presenter: VM? = null
    private lateinit var progressController: ProgressController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made on the main thread: showProgress may come from a worker thread.
        progressController = ProgressController(this).also { lifecycle.addObserver(it) }
        val dataBindingConfig = createLayout()
        val binding = DataBindingUtil.setContentView<B>(this, dataBindingConfig.layout)
        this.binding = binding
        // With a lifecycle owner set, LiveData used in binding expressions updates the views while
        // the activity is active.
        binding.lifecycleOwner = this
        ClassUtil.getViewModelClass<VM>(this)?.let {
            val presenter = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(it)
            this.presenter = presenter
            // The extra variables are set only inside this block, so without a ViewModel class
            // none of bindingParams reach the binding.
            binding.setVariable(dataBindingConfig.vmVariableId, presenter)
            val bindingParams = dataBindingConfig.bindingParams
            for (i in 0 until bindingParams.size()) {
                binding.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i))
            }
            lifecycle.addObserver(presenter)
            // The observer ignores the value, so any value posted to finishPageEvent, true or not,
            // finishes the activity.
            presenter.finishPageEvent.observe(this) { finish() }
        }
        if (isImmersionBarEnabled()) {
            ImmersionBar.with(this).init()
        }
        onViewInflated(binding)
        onPageCreated(binding, savedInstanceState)
    }

    fun getBinding(): B? = binding

    fun getPresenter(): VM? = presenter

    fun showProgress(cancelable: Boolean) {
        progressController.showInternal(cancelable)
    }

    fun hideProgress() {
        progressController.hide()
    }

    // 由子类提供布局及绑定变量的配置
    abstract fun createLayout(): DataBindingConfig

    open fun isImmersionBarEnabled(): Boolean = false

    open fun onViewInflated(binding: B) = Unit

    open fun onPageCreated(binding: B, savedInstanceState: Bundle?) = Unit
}
