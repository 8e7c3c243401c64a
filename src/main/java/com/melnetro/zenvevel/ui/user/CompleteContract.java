/*
 * Declares the MVP contract for the profile screen: the View receives avatar-upload results,
 * profile-update results and image-download requests, while the Presenter, bound to a View through
 * BasePresenter, offers the avatar upload and the profile update that CompleteActivity calls.
 */
package com.melnetro.zenvevel.ui.user;

import com.melnetro.zenvevel.cos.BizService;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.mvp.BasePresenter;
import com.melnetro.zenvevel.mvp.BaseView;

public interface CompleteContract {
    interface View extends BaseView {
        /**
         * 上传 用户头像失败
         *
         * @param errorCode 错误码
         */
        void updateHeadFailed(int errorCode, String message);

        /**
         * 上传 用户头像成功
         *
         * @param url  图片服务器地址
         */
        void updateHeadSucceed(String url);

        /**
         * 数据更新完成
         */
        void updateFinish();

        /**
         * CompleteActivity shows dialogs for codes 118 and 121 only.
         */
        void updateFailed(int resultCode, String message);

        void downloadImage(String imageUrl);
    }

    abstract class Presenter extends BasePresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * Abstract with package access, so only subclasses in this package can implement these.
         */
        abstract void updateHead(BizService service, String path);

        abstract void updateUserInfo(UserInfo info);
    }
}
