/*
 * bindingParams maps variable ids, such as those in BR, to the values to bind.
 */
package com.app.frame.binding

import android.util.SparseArray

/**
 * 页面的布局、ViewModel 变量 id 及其它绑定变量
 */
class DataBindingConfig(val layout: Int, val vmVariableId: Int) {
    val bindingParams = SparseArray<Any>()
}
