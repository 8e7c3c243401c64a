/*
 * Declares a contract as two nested interfaces, PersonInfo2View and IPersonInfo2, and each extends
 * five other contracts. Through those parents, one view and one counterpart cover the personal
 * info, photo, avatar, pay drill product and wallet contracts together. The methods declared here
 * add profile-specific calls on top of the inherited ones.
 */
package com.melnetro.zenvevel.ui.mine;

import com.melnetro.zenvevel.data.FootPrintInfo;
import com.melnetro.zenvevel.data.NewPersonalInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.data.UserinfoThreeToOneWrapInfo;
import com.melnetro.zenvevel.ui.mine.avatar.AvatarContract;
import com.melnetro.zenvevel.ui.mine.photo.MyPhotoContract;
import com.melnetro.zenvevel.ui.mine.wallet.MineWalletContract;
import com.melnetro.zenvevel.ui.paydrill.PayDrillProductContract;

import java.util.List;

public interface PersonalInfo2Contract {
    /**
     * Its methods declared here take result data such as lists, flags, order ids or wrap info; the
     * exception is getInType, which returns an int.
     */
    interface PersonInfo2View extends PersonalInfoContract.PersonalInfoView, MyPhotoContract.MyPhotoView, AvatarContract.AvatarView, PayDrillProductContract.PayDrillProductView, MineWalletContract.MineWalletView {

        int getInType();

        //个人信息填充
        void newPersonalInfo(NewPersonalInfo info);

        //删除个人介绍成功
        void deleteUserIntroduceSuccess();

        //免费畅聊包
        void fillBuyFreeChatResult(boolean isSuccess);

        void fillTranslate(List<String> translate);

        void fillUserFootprintList(List<FootPrintInfo> list);

        void fillExposurOrder();

        void fullUserInfoThreeToOne(UserinfoThreeToOneWrapInfo info);

        /**
         * The failure is reported as an int, not as an exception object.
         */
        void fullUserInfoThreeToOneError(int e);

        void createVideoCallOrderSuccess(String orderId, String talkId);

        void createAudioCallOrderSuccess(String orderId, String talkId);
    }

    /**
     * Its methods declared here take user ids, UserInfo objects or a string, or take no arguments,
     * and all return void.
     */
    interface IPersonInfo2 extends PersonalInfoContract.IPersonalInfo, MyPhotoContract.IMyPhoto, AvatarContract.IAvatar, PayDrillProductContract.IPayDrillProduct, MineWalletContract.IMineWallet {


        void addVisitorRecord(String userId);

        void buyFreeChat();

        void createExposurOrder();

        void translate(UserInfo userInfo);

        void queryUserFootprintList(String userId);


        void queryUserThreeToOne(String userId);
        void revertTranslate(String str);
        /**
         * Takes two UserInfo values, oneself first and anotherOne second; createAudioCallOrder
         * uses the same order.
         */
        void createVideoCallOrder(UserInfo oneself, UserInfo anotherOne);

        void createAudioCallOrder(UserInfo oneself, UserInfo anotherOne);
    }
}
