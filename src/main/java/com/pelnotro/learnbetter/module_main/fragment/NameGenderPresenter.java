package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.ViewRef;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.net.request.PostRequest;

import java.io.File;
import java.util.Map;

/**
 * Name and gender go through ModifyUserInfoModel (user/modifyUserInfo); the head image at the path
 * under "headImg" is uploaded as the "file" part of user/modifyHeadImg.
 */
public class NameGenderPresenter extends ViewRef<RegisterNameGenderContract.View> {
    private ModifyUserInfoModel model = new ModifyUserInfoModel();

    public void modifyUserInfo(Map<String, String> map) {
        model.modifyUserInfo(map, new NameGenderCallback(this));
    }

    public void modifyHeadImg(Map<String, String> map) {
        DatabaseManager.execute(new PostRequest("user/modifyHeadImg").addFile("file", new File(map.get("headImg"))))
                .enqueue(new HeadImgCallback(this));
    }
}
