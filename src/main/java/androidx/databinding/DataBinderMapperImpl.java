package androidx.databinding;

/**
 * The app's mapper that DataBindingUtil loads by name. It hands every lookup on to the mapper of
 * the mk.mcc.android package, which in turn brings in the base adapters' mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new mk.mcc.android.DataBinderMapperImpl());
  }
}
