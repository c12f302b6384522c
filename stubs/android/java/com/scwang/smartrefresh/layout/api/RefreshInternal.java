// Stand-in for SmartRefreshLayout 1.x (not served): a header or footer part of the layout.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshInternal {
    View getView();
}
