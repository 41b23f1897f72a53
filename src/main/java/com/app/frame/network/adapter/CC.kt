package com.app.frame.network.adapter

/**
 * 与 ResultLiveData 的返回数据对应的调用对象
 */
open class CC<R>
