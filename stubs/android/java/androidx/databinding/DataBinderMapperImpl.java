// Stand-in for the class the data-binding compiler generates for the app (androidx.databinding.DataBinderMapperImpl):
// it adds the app module's mapper, com.pelnotro.learnbetter.DataBinderMapperImpl, whose dependencies list the
// mappers of lib_common and every module. Found by name so that the runtime compiles without it.
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName("com.pelnotro.learnbetter.DataBinderMapperImpl")
                    .getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException | LinkageError e) {
            addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        }
    }
}
