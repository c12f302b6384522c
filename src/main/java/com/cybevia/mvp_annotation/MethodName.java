package com.cybevia.mvp_annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the endpoint a screen calls (path + "/" + url); metadata only, nothing reads it at run time. The attributes
 * are the ones the callers write (module/modular/path, method/url, request and response kinds, loading flags).
 */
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
