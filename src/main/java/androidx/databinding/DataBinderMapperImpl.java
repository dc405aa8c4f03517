package androidx.databinding;

/**
 * The app's data binding mapper as the build generates it: the app module's mapper (which brings in
 * the adapters library's).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.calvetec.browser.DataBinderMapperImpl());
    }
}
