package androidx.databinding;

/**
 * The mapper DataBindingUtil starts from: it merges the app's own layouts into it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new li.yapp.sdk.DataBinderMapperImpl());
  }
}
