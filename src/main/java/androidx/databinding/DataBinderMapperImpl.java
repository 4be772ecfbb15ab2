package androidx.databinding;

/** Stands in for the data-binding compiler's root mapper, which DataBindingUtil instantiates. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Registers the app's mapper; the merged mapper asks each added mapper in turn.
   */
  DataBinderMapperImpl() {
    addMapper(new com.w.k.DataBinderMapperImpl());
  }
}
