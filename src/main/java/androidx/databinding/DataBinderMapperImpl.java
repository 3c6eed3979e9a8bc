/*
 * Builds the app's merged mapper by adding the mapper of the tv.cybenex.mobile package once, when
 * the constructor runs.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name; the data-binding compiler writes it for an app
 * (written by hand here). It merges the app's own mapper, which names its library mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new tv.cybenex.mobile.DataBinderMapperImpl());
  }
}
