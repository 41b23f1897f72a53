/*
 * Walks a page's superclass chain to find the ViewModel class named as a type argument.
 */
package com.app.frame.util

import androidx.lifecycle.ViewModel
import java.lang.reflect.ParameterizedType

object ClassUtil {

    /**
     * The ViewModel class given as the second type argument of the page's generic base class,
     * looked up the class hierarchy; null when there is none.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> getViewModelClass(page: Any): Class<T>? {
        var type = page.javaClass.genericSuperclass
        while (type != null) {
            val raw = if (type is ParameterizedType) {
                // For example, a base declared as BasePage<HomeBinding, HomeVM> gives HomeVM; with
                // only one argument, getOrNull yields null and the walk goes up.
                val argument = type.actualTypeArguments.getOrNull(1)
                if (argument is Class<*> && ViewModel::class.java.isAssignableFrom(argument)) {
                    return argument as Class<T>
                }
                type.rawType as Class<*>
            } else {
                type as? Class<*>
            }
            // The generic superclass of Object is null, which ends the loop.
            type = raw?.genericSuperclass
        }
        return null
    }
}
