// Stand-in for the old support library's Fragment (com.android.support, replaced by androidx): arouter-api 1.5.2 still
// names it (setArguments); everything is handed on to androidx.fragment.app.Fragment.
package android.support.v4.app;

public class Fragment extends androidx.fragment.app.Fragment {

}
