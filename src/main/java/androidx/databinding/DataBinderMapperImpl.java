package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up, which the data binding compiler generates for each app: it
 * hands every layout id to the app's own mapper, co.galvotor.kiosk.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // The only mapper added here, so every layout lookup goes through the app's mapper.
    addMapper(new co.galvotor.kiosk.DataBinderMapperImpl());
  }
}
