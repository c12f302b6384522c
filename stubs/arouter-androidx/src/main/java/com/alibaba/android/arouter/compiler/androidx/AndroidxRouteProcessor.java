package com.alibaba.android.arouter.compiler.androidx;

import com.alibaba.android.arouter.compiler.processor.RouteProcessor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.SupportedAnnotationTypes;
import javax.lang.model.util.Elements;

/**
 * Stand-in for the Jetifier rewrite that the Android Gradle plugin applies to arouter-compiler 1.5.2: that compiler
 * accepts @Route only on android.app.Fragment and android.support.v4.app.Fragment, and Jetifier turns the latter name
 * into androidx.fragment.app.Fragment. Here the name is turned the same way when RouteProcessor looks the type up,
 * so @Route on androidx fragments makes a FRAGMENT route; everything else is RouteProcessor's own work.
 */
@SupportedAnnotationTypes({"com.alibaba.android.arouter.facade.annotation.Route",
        "com.alibaba.android.arouter.facade.annotation.Autowired"})
public class AndroidxRouteProcessor extends RouteProcessor {
    static final String SUPPORT_FRAGMENT = "android.support.v4.app.Fragment";
    static final String ANDROIDX_FRAGMENT = "androidx.fragment.app.Fragment";

    @Override
    public synchronized void init(ProcessingEnvironment env) {
        Elements elements = env.getElementUtils();
        Elements jetified = (Elements) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{Elements.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("getTypeElement") && args.length == 1
                            && SUPPORT_FRAGMENT.contentEquals((CharSequence) args[0])) {
                        args = new Object[]{ANDROIDX_FRAGMENT};
                    }
                    return call(method, elements, args);
                });
        super.init((ProcessingEnvironment) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ProcessingEnvironment.class},
                (proxy, method, args) -> method.getName().equals("getElementUtils") ? jetified : call(method, env, args)));
    }

    private static Object call(Method method, Object target, Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
