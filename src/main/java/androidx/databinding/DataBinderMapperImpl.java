/*
 * Lets DataBindingUtil reach the app's generated binding classes: the constructor registers the
 * app's own mapper with the merged mapper.
 */
package androidx.databinding;

/**
 * Written by hand as the data binding compiler generates it: DataBindingUtil loads this class and
 * reaches the app's mapper through it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.limitless.wifi.DataBinderMapperImpl());
    }
}
