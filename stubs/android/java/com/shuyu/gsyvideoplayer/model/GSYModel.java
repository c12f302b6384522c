// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.model.GSYModel: what a kernel is asked to play.
package com.shuyu.gsyvideoplayer.model;

public class GSYModel {
    private final String url;
    private final float speed;

    public GSYModel(String url, float speed) {
        this.url = url;
        this.speed = speed;
    }

    public String getUrl() {
        return url;
    }

    public float getSpeed() {
        return speed;
    }
}
