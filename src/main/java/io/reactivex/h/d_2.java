/*
 * Pairs a value with a time and the TimeUnit of that time, all in final fields. a() gives the raw
 * time, a(TimeUnit) the converted time, b() the unit and c() the value; two instances are equal
 * only when all three match.
 */
package io.reactivex.h;

import io.reactivex.annotations.NonNull;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.TimeUnit;

public final class d_2<T> {
    final T a;
    final long b;
    final TimeUnit c;

    public d_2(@NonNull T value, long time, @NonNull TimeUnit unit) {
        this.a = value;
        this.b = time;
        // Only the unit is checked here, so hashCode guards against a null value.
        ObjectHelper.requireNonNull(unit, "unit is null");
        this.c = unit;
    }

    public long a() {
        return this.b;
    }

    public long a(@NonNull TimeUnit unit) {
        // Truncates: 2500 ms read in SECONDS gives 2.
        return unit.convert(this.b, this.c);
    }

    @NonNull
    public TimeUnit b() {
        return this.c;
    }

    @NonNull
    public T c() {
        return this.a;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof d_2) {
            d_2<?> that = (d_2<?>) other;
            if (ObjectHelper.equals(this.a, that.a) && this.b == that.b && ObjectHelper.equals(this.c, that.c)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // (b >>> 31) ^ b folds the high bits of the time into the low 32 before the int cast, then
        // parts combine with multiplier 31.
        return ((((this.a != null ? this.a.hashCode() : 0) * 31) + ((int) ((this.b >>> 31) ^ this.b))) * 31) + this.c.hashCode();
    }

    @Override
    public String toString() {
        return "Timed[time=" + this.b + ", unit=" + this.c + ", value=" + this.a + "]";
    }
}
