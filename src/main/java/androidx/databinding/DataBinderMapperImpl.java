/*
 * Adds the app's own binding mapper to the merged mapper, so DataBindingUtil can resolve the app's
 * layouts.
 */
package androidx.databinding;

/** Generated into every app by the data-binding compiler: DataBindingUtil creates this class by name. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new uk.fenrator.saver.DataBinderMapperImpl());
    }
}
