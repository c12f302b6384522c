// Stand-in for the old support library's ActivityCompat (com.android.support, replaced by androidx): arouter-api 1.5.2 still
// names it (startActivity/startActivityForResult); everything is handed on to androidx.core.app.ActivityCompat.
package android.support.v4.app;

public class ActivityCompat extends androidx.core.app.ActivityCompat {
    protected ActivityCompat() {
    }
}
