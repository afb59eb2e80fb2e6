package androidx.databinding;

/**
 * The app-level mapper that the data-binding compiler generates and DataBindingUtil creates: it merges the
 * mappers of the modules that hold data-bound layouts (here only the Aktivo SDK's).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dravatro.aktivocore.DataBinderMapperImpl());
  }
}
