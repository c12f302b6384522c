/*
 * Groups the three interfaces of the wiki list's view, presenter and model split. The view asks
 * the presenter with request parameters, the model fetches the list and reports through a
 * RequestCallback, and the view then receives the resulting DataBean.
 */
package com.pelnotro.better.module_literacy.wiki.view;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.net.callback.RequestCallback;

import java.util.Map;

public class WikiContract {
    public interface WikiView extends BaseView {
        void showWikiList(DataBean data);
    }

    public interface WikiPresenter extends Marker {
        void loadWikiVideoList(final Map<String, String> map);
    }

    public interface WikiModel extends Releasable {
        void fetchWikiVideoList(final Map<String, String> mapParams, final RequestCallback<DataBean> callback);
    }
}
