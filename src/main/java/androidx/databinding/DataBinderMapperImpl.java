// Stands in for the root mapper the data-binding compiler generates in the app; DataBindingUtil
// loads it by this exact name. The app module's mapper brings in the library mappers.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zalmevex.xsafe.DataBinderMapperImpl());
  }
}
