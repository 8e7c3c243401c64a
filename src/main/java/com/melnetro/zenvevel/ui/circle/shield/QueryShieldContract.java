/*
 * Declares the view callback and the two request methods for looking up a shield or blacklist
 * relation with another talk id.
 */
package com.melnetro.zenvevel.ui.circle.shield;

import com.melnetro.zenvevel.data.BlackListInfo;
import com.melnetro.zenvevel.mvp.IBaseView;

import java.util.List;

public interface QueryShieldContract {

    interface QueryShieldView extends IBaseView {

        void queryShieldSuccess(List<BlackListInfo> blackListInfoList);


    }

    interface IQueryShield{

        void queryShield(String otherTalkID);

        void queryBackList(String otherTalkID);
    }
}
