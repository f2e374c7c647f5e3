package androidx.databinding;

/**
 * The mapper DataBindingUtil creates in its static initializer. It hands every layout lookup to the
 * app's own mapper, which also brings in the mappers of the libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zaltatro.efile.DataBinderMapperImpl());
    }
}
