// Stand-in for the old support library's ActivityOptionsCompat (com.android.support, replaced by androidx): arouter-api 1.5.2 still
// names it (toBundle); everything is handed on to androidx.core.app.ActivityOptionsCompat.
package android.support.v4.app;

public class ActivityOptionsCompat extends androidx.core.app.ActivityOptionsCompat {
    protected ActivityOptionsCompat() {
    }
}
