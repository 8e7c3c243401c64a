/*
 * Posts a moment built from the signed-in user's profile, with the given avatar URLs as its
 * images. Nothing is built or sent unless ApolloManager.autoPublishAvatar approves the current
 * user. The no-argument overload publishes the current head portrait on its own. The server result
 * is only logged and is never reported back to the caller.
 */
package com.melnetro.zenvevel.utils;

import com.melnetro.zenvevel.apollo.ApolloManager;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.ImageInfo;
import com.melnetro.zenvevel.data.MomentInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.manager.SiginManager;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PublishAvatarMomentUtils {

    public static void publish() {
        // Wraps the current avatar as a one-element list, so it becomes a single image with sort
        // 1.
        List<String> list = Collections.singletonList(MyApp.getInstance().getUserInfo().getHeadPortrait());
        publish(list);
    }


    public static void publish(List<String> avatars) {
        // Checks the gate before any object is built; when it refuses, only a log line is written.
        if (!ApolloManager.autoPublishAvatar(MyApp.getInstance().getUserInfo())) {
            LogUtils.i("PublishAvatarMoment", "无自动配置");
            return;
        }
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        MomentInfo info = new MomentInfo();
        info.setHeadDynamicState(2);
        // The content text is empty, so the images make up the whole post.
        info.setContent("");
        info.setSex(userInfo.getSex());
        info.setName(userInfo.getName());
        info.setHeadPortrait(userInfo.getHeadPortrait());
        info.setLanguage(userInfo.getLanguage());
        info.setCountry(userInfo.getCountry());
        info.setTalkId(userInfo.getTalkId());
        info.setVip(userInfo.getVip());
        info.setType(2);
        info.setPermission(2);
        info.setIdentStatus(MyApp.getInstance().getUserInfo().getIdentStatus());
        List<ImageInfo> imageInfoList = new ArrayList<>();
        // Sort numbers run from 1 in list order: three avatars get 1, 2 and 3. An empty list still
        // publishes a moment with no images.
        int i = 1;
        for (String s : avatars) {
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setType(1);
            imageInfo.setSort(i);
            // Every image is declared as 500 by 500, whatever the real size of the picture.
            imageInfo.setWidth(500);
            imageInfo.setHeight(500);
            imageInfo.setUrl(s);
            imageInfoList.add(imageInfo);
            i++;
        }
        info.setImages(imageInfoList);
        // Sends the moment together with the sign-in string from SiginManager, applying the shared
        // RxCommon transformer.
        RetrofitManager.getService().publishMoment(info, SiginManager.getInstance().getSiginString()).compose(RxCommon.rxCommon()).subscribeWith(new RespObserver<String>() {
            @Override
            public void onSucceed(String s) {
                LogUtils.e("发布成功");
            }

            @Override
            public void onFailed(int code, String message) {
                LogUtils.e("发布失败");
            }
        });
    }
}
