/*
 * Wraps each lifecycle observer so that null values are swallowed. reset stores null, which
 * replaces the last real value for late observers without reaching any observer. On the main
 * thread the clear happens at once through setValue. On other threads postValue queues it, so it
 * lands later.
 */
package com.cybevia.android.lib_common.livedata;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * A LiveData whose last value can be forgotten (reset/clear), so that an observer added later does
 * not receive a stale value; observers never receive the forgotten (null) value.
 */
public class ResettableLiveData<T> extends MutableLiveData<T> {

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, new SkipNull<T>(observer));
    }

    public void reset() {
        // setValue may only be called on the main thread, so other threads must go through
        // postValue.
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            setValue(null);
        } else {
            postValue(null);
        }
    }

    public void clear() {
        reset();
    }

    private static class SkipNull<T> implements Observer<T> {
        private final Observer<? super T> observer;

        SkipNull(Observer<? super T> observer) {
            this.observer = observer;
        }

        @Override
        public void onChanged(T t) {
            // Null is the reset marker and is never passed on. A real value set after a reset
            // reaches observers as usual.
            if (t != null) {
                observer.onChanged(t);
            }
        }

        @Override
        public boolean equals(Object o) {
            // A wrapper counts as equal to another wrapper of the same observer, or to the bare
            // observer itself. hashCode follows the wrapped observer, so lookups made with the
            // original observer match its wrapper.
            if (this == o) {
                return true;
            }
            if (o instanceof SkipNull) {
                return observer.equals(((SkipNull<?>) o).observer);
            }
            return observer.equals(o);
        }

        @Override
        public int hashCode() {
            return observer.hashCode();
        }
    }
}
