package androidx.databinding;

/**
 * The mapper that DataBindingUtil looks up by this name: it merges the app's own mapper, which in
 * turn brings in the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.evronia.trans.DataBinderMapperImpl());
    }
}
