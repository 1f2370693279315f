package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name: it hands every lookup to the app's own mapper, and
 * through that mapper's dependencies to the libraries' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.telvovel.ms.DataBinderMapperImpl());
  }
}
