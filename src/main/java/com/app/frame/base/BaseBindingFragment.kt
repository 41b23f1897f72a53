/*
 * Base fragment that inflates the layout named by the subclass's DataBindingConfig and creates a
 * fragment-scoped ViewModel, whose class ClassUtil resolves from this instance. It binds that
 * ViewModel and any extra binding variables, then registers the ViewModel as a lifecycle observer.
 * Immersion bar setup runs only once onActivityCreated has set its flag and only if the subclass
 * enables it. After that it runs again on resume and on configuration change. Three lazy providers
 * give ViewModels scoped to this fragment, to the host activity, or to the application. The
 * binding exists from onCreateView until onDestroyView releases it.
 */
package com.app.frame.base

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.app.frame.binding.DataBindingConfig
import com.app.frame.util.ClassUtil
import com.gyf.immersionbar.ImmersionBar

abstract class BaseBindingFragment<B : ViewDataBinding, VM : BaseViewModel> :
    Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so reading it outside that window
     * gives null.
     */
    var binding: B? = null
        private set
    /**
     * Set in onAttach by casting the context, so attaching to a context that is not an
     * AppCompatActivity throws ClassCastException.
     */
    var hostActivity: AppCompatActivity? = null

    // activity 的 onCreate() 方法是否已经执行
    private var isActivityCreated = false
    /**
     * Stays null when ClassUtil finds no ViewModel class for this fragment, and then none of the
     * binding or observer steps in onCreateView run.
     */
    var viewModel: VM? = null

    // 使用 FragmentProvider 获取到的 ViewModel 只特属于本 Fragment，这是与 ActivityProvider
    // 获取到的 ViewModel 最大区别
    private val fragmentProvider by lazy {
        ViewModelProvider(this)
    }
    // 使用 ActivityProvider 获取到的 ViewModel 属于本 Fragment 的 hostActivity，在同个 hostActivity 下的 Fragment 互相传值这时会用到
    // ActivityProvider
    private val activityProvider by lazy {
        // Must first be read while attached: activity is null before onAttach and after detach,
        // and the cast then throws.
        ViewModelProvider(activity as FragmentActivity)
    }
    // 使用 AppScopeProvider 获取到的 ViewModel 是全局性的，在任何地方获取到的都是同一份
    private val applicationProvider by lazy(ApplicationProviderFactory())

    fun spin81() {
        for (i in 0..80) {
        }
    }
    fun spin29() {
        for (i in 0..28) {
        }
    }

    /**
     * Both conditions are needed: before onActivityCreated sets the flag, calls from onResume or
     * onConfigurationChanged do nothing.
     */
    private fun initImmersionBarIfReady() {
        if (isActivityCreated && isImmersionBarActive()) {
            initImmersionBar()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostActivity = context as AppCompatActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dataBindingConfig = getDataBindingConfig()
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, dataBindingConfig.layout, container, false)
        binding?.lifecycleOwner = this
        ClassUtil.getViewModelClass<VM>(this@BaseBindingFragment)?.let {
            viewModel = getFragmentScopeViewModel(it)
            binding?.setVariable(dataBindingConfig.vmVariableId, viewModel).also {
                val bindingParams = dataBindingConfig.bindingParams
                // Walks the indices 0 to size-1: with 3 params it sets keys at 0, 1 and 2; with
                // none, 0..-1 is empty and nothing is set.
                for (i in 0..bindingParams.size().dec()) {
                    binding?.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i))
                }
            }
            // The ViewModel receives this fragment's lifecycle events, which requires
            // BaseViewModel to be a LifecycleObserver.
            lifecycle.addObserver(viewModel!!)
            // Observed with viewLifecycleOwner, so this observer is removed when the view is
            // destroyed and not kept across view recreation.
            viewModel!!.finishPageEvent.observe(viewLifecycleOwner) { activity?.finish() }
        }
        // Runs after the ViewModel and variables are bound, so subclasses may use viewModel here
        // when one was created.
        onInit(binding!!)
        return binding?.root
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        initImmersionBarIfReady()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        isActivityCreated = true
        initImmersionBarIfReady()
    }

    override fun onResume() {
        super.onResume()
        initImmersionBarIfReady()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // unbind detaches the binding from its views, and nulling it prevents later access to a
        // destroyed view hierarchy.
        binding?.let {
            it.unbind()
            binding = null
        }
    }

    fun isImmersionBarActive(): Boolean {
        return isImmersionBarEnabled()
    }

    fun initImmersionBar() {
        val statusBar = ImmersionBar.with(this)
        // Subclasses adjust the bar through onStatusBar before init applies the settings.
        onStatusBar(statusBar)
        statusBar.init()
    }

    open fun onStatusBar(statusBar: ImmersionBar) = Unit

    // 由子类提供布局及绑定变量的配置
    abstract fun getDataBindingConfig(): DataBindingConfig

    open fun isImmersionBarEnabled(): Boolean {
        return false
    }

    open fun onInit(binding: B) = Unit

    fun <T : ViewModel> getFragmentScopeViewModel(modelClass: Class<T>): T {
        return fragmentProvider.get(modelClass)
    }

    fun <T : ViewModel> getActivityScopeViewModel(modelClass: Class<T>): T {
        return activityProvider.get(modelClass)
    }

    fun <T : ViewModel> getApplicationScopeViewModel(modelClass: Class<T>): T {
        return applicationProvider.get(modelClass)
    }

    /**
     * Delegates only when the host is a BaseActivity; with any other host, or none, this does
     * nothing.
     */
    open fun showProgress(cancelable: Boolean) {
        val activity = activity
        if (activity is BaseActivity<*, *>) {
            activity.showProgress(cancelable)
        }
    }

    open fun hideProgress() {
        val activity = activity
        if (activity is BaseActivity<*, *>) {
            activity.hideProgress()
        }
    }
}
