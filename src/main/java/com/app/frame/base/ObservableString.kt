/*
 * An open ObservableField that can be subclassed and takes its first value at construction.
 */
package com.app.frame.base

import androidx.databinding.ObservableField

open class ObservableString<T>(value: T) : ObservableField<T>(value)
