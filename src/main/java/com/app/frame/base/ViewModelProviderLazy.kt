package com.app.frame.base

import androidx.lifecycle.ViewModelProvider

/**
 * 获取应用范围的ViewModelProvider
 */
val ViewModelProviderLazy = {
    ViewModelProvider(
        AppLifecycle.getApplicationStoreOwner(),
        ViewModelProvider.AndroidViewModelFactory.getInstance(AppLifecycle.application!!)
    )
}
