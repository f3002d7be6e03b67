package androidx.databinding;

/**
 * The data-binding mapper DataBindingUtil looks up: it merges the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new li.yapp.sdk.DataBinderMapperImpl());
    }
}
