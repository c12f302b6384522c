/*
 * A process-wide singleton keeps, for each registered object, the annotated one-argument methods
 * found by reflection. post delivers an event by calling every stored method whose parameter type
 * accepts it. Delivery always happens on the main thread: a post from any other thread is queued
 * through a main-looper Handler and re-enters post there. Subscribers stay in the map until
 * unregistered, since it holds them strongly.
 */
package com.cybevia.android.lib_common.event;

import android.os.Handler;
import android.os.Looper;

import com.cybevia.android.lib_common.utils.LogUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 事件总线: register(subscriber) finds its @Subscribe methods; post(event) calls, on the main
 * thread, each one whose argument type takes the event.
 */
public class EventBus {
    private static final String TAG = "EventBus";
    private static volatile EventBus instance;
    private final Map<Object, List<Method>> subscribers = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static EventBus getInstance() {
        // Double-checked locking: volatile makes the fully built instance visible to other
        // threads.
        if (instance == null) {
            synchronized (EventBus.class) {
                if (instance == null) {
                    instance = new EventBus();
                }
            }
        }
        return instance;
    }

    public static EventBus getDefault() {
        return getInstance();
    }

    public void register(Object subscriber) {
        List<Method> methods = new ArrayList<>();
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            // Stops at the first framework class, androidx ones included, so only the app's own
            // classes in the chain are scanned.
            if (c.getName().startsWith("android") || c.getName().startsWith("java")) {
                break;
            }
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscribe.class) && m.getParameterTypes().length == 1) {
                    m.setAccessible(true);
                    methods.add(m);
                }
            }
        }
        // Registering the same object again replaces its method list.
        subscribers.put(subscriber, methods);
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public boolean isRegistered(Object subscriber) {
        return subscribers.containsKey(subscriber);
    }

    public void post(final Object event) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new PostTask(this, event));
            return;
        }
        for (Map.Entry<Object, List<Method>> entry : subscribers.entrySet()) {
            for (Method m : entry.getValue()) {
                // isInstance also matches subclasses, so a method taking Event receives every
                // Event. A null event matches no method.
                if (m.getParameterTypes()[0].isInstance(event)) {
                    try {
                        m.invoke(entry.getKey(), event);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        // A failing subscriber is logged, and the loop goes on to the remaining
                        // methods.
                        LogUtils.log(TAG, "deliver " + event + " to " + m + ": " + e.getCause());
                    }
                }
            }
        }
    }

    private static class PostTask implements Runnable {
        private final EventBus bus;
        private final Object event;

        PostTask(EventBus bus, Object event) {
            this.bus = bus;
            this.event = event;
        }

        @Override
        public void run() {
            bus.post(event);
        }
    }
}
