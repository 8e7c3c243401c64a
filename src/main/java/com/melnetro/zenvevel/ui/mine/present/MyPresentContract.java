/*
 * Pairs the gift-record screen's view and presenter types; neither interface declares members.
 */
package com.melnetro.zenvevel.ui.mine.present;

import com.melnetro.zenvevel.mvp.IBaseView;

/**
 * 我的礼物列表
 */

public interface MyPresentContract {

    interface MyPresentView extends IBaseView {

    }

    interface IMyPresent {

    }
}
