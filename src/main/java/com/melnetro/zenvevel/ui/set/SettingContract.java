/*
 * Declares the contract between the settings screen and its presenter: ISetting lists the requests
 * the screen can start, and SettingView the callbacks the presenter uses to return their results.
 */
package com.melnetro.zenvevel.ui.set;

import com.melnetro.zenvevel.data.SpeedDatingInfo;
import com.melnetro.zenvevel.mvp.IBaseView;

public interface SettingContract {
    interface SettingView extends IBaseView {

        /**
         * 更新主播类型成功
         *
         * @param type
         */
        void updateAnchorStatusSuccess(int type);

        /**
         * Receives the friend matching data the presenter queries.
         */
        void setSeedDatingInfo(SpeedDatingInfo info);

        /**
         * 查询认证信息的回调
         *
         * @param status      认证状态
         * @param identReason 不通过原因
         */
        void queryAnchorIdentSucceed(int status, int identReason);

    }

    interface ISetting {
        void updateUserLanguage(String talkId, String country, String language);

        /**
         * 更新主播状态
         */
        void updateAnchorStatus(int type);

        /**
         * 查询用户认证状态
         */
        void queryAnchorIdent();
    }
}
