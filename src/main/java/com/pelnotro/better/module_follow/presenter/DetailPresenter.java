/*
 * Presenter for the detail screen, attached to its view through ViewRef. Each call goes to its own
 * FollowPlayerModel with a new callback object that holds this presenter. That callback checks for
 * a view only when results arrive.
 */
package com.pelnotro.better.module_follow.presenter;

import android.content.Context;

import com.cybevia.android.lib_common.base.ViewRef;
import com.pelnotro.better.module_follow.contract.DetailContract;
import com.pelnotro.better.module_follow.model.FollowPlayerModel;

import java.util.Map;

public class DetailPresenter extends ViewRef<DetailContract.DetailViewContract>
        implements DetailContract.DetailPresenterContract {

    private FollowPlayerModel model = new FollowPlayerModel();

    @Override
    public void loadDetail(Map<String, String> params) {
        // Only loadDetail shows loading, and DetailDataCallback hides it.
        if(getView() != null){
            getView().showLoading();
        }
        model.loadDetail(params, new DetailDataCallback(this));
    }

    @Override
    public void play(Context context, String url) {
        model.playVoice(context, url, new DetailPlayerListener(this));
    }

    @Override
    public void stopPlaying() {
        model.addListener(new DetailCompleteListener(this));
    }
}
