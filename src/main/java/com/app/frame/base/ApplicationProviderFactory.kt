/*
 * Supplies a ViewModelProvider backed by the store owner from AppLifecycle and the
 * AndroidViewModel factory; AppLifecycle.application must already be set, or the non-null
 * assertion throws.
 */
package com.app.frame.base

import androidx.lifecycle.ViewModelProvider

/**
 * ApplicationScope 的 provider 的工厂类
 */
internal class ApplicationProviderFactory : () -> ViewModelProvider {

    override fun invoke(): ViewModelProvider {
        return ViewModelProvider(
            AppLifecycle.getApplicationStoreOwner(),
            ViewModelProvider.AndroidViewModelFactory.getInstance(AppLifecycle.application!!)
        )
    }
}
