/*
 * Declares the view callback for a successful deletion and the presenter operation that carries
 * the user's details and the chosen reason.
 */
package com.melnetro.zenvevel.ui.set.logout;

import com.melnetro.zenvevel.mvp.IBaseView;

public class LogoutContract {


    interface LogoutView extends IBaseView{



        void userLogoutSucceed();
    }

    interface ILogout{

        void userLogout(String phone, int sex, String name, String country, String headPortrait,
                        String talkId, String systemVersion, String packageName, String systemType, long createTime, int logoutReason);

    }


}
