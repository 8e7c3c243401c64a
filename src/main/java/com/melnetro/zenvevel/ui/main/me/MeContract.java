/*
 * Merges five feature contracts into one presenter interface, IMe, and one view interface, MeView.
 * A single screen can then drive wallet, user info, unread messages, fans and uploads, and also
 * report gift-task steps and upload a document.
 */
package com.melnetro.zenvevel.ui.main.me;

import com.melnetro.zenvevel.ui.fans.FansListContract;
import com.melnetro.zenvevel.ui.mine.userinfo.UserInfoContract;
import com.melnetro.zenvevel.ui.mine.wallet.MineWalletContract;
import com.melnetro.zenvevel.ui.unread.UnreadMessageContract;
import com.melnetro.zenvevel.upload.UploadContract;

public interface MeContract {
    interface IMe extends  MineWalletContract.IMineWallet,
            UserInfoContract.IUserInfo,
            UnreadMessageContract.IUnreadMessage,
            FansListContract.IFansList,
            UploadContract.IUpload {
        void addUserGiftTask(int step);
        void uploadDocument(String fileUrl, String fileKey);
    }

    interface MeView extends MineWalletContract.MineWalletView,
            UserInfoContract.UserInfoView,
            UnreadMessageContract.UnreadMessageView,
            FansListContract.FansListView,
            UploadContract.UploadView {
        /**
         * MePresenter passes 0 on success and only failure codes 1, 2, 3 or 5; any other failure
         * never reaches this method.
         */
        void addUserGiftTaskSuccess(int error);
    }
}
