/*
 * Declares the appeal screen's success callback and the presenter action that submits appeal text
 * with a code.
 */
package com.melnetro.zenvevel.ui.login.ban;

import com.melnetro.zenvevel.mvp.IBaseView;

public interface AppealContract {


    interface AppealView extends IBaseView {
        void appealSucceed();
    }

    interface IAppeal {
        void appeal(String appealText, int code);
    }

}
