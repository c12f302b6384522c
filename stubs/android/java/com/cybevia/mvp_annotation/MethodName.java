// Stand-in for the project's com.cybevia.mvp_annotation library (its jar is not in the first commit): inert
// metadata naming the endpoint a screen calls (path + "/" + url). Nothing reads it at run time; the attributes are
// the ones the callers write (module/modular/path, method/url, request and response kinds, loading flags).
package com.cybevia.mvp_annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.TYPE})
public @interface MethodName {
    String path() default "";

    String module() default "";

    String modular() default "";

    String url() default "";

    String method() default "";

    int requestType() default 0;

    int responseType() default 0;

    int type() default 0;

    int mode() default 0;

    int paramType() default 0;

    int serviceType() default 0;

    int interceptorCount() default 0;

    boolean isShowProgress() default false;

    boolean showLoading() default true;
}
