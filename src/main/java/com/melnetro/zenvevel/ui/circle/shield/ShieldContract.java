/*
 * Adds write operations for shield, blacklist and start-remind relations and for moment reports,
 * together with the view callbacks those writes report to.
 */
package com.melnetro.zenvevel.ui.circle.shield;

import com.melnetro.zenvevel.data.MomentInfo;

public interface ShieldContract {

    interface ShieldView extends QueryShieldContract.QueryShieldView{
        /**
         * ShieldPresenter passes true after inserting an impeach record, and false after a report
         * or a deletion.
         */
        void commitFinished(boolean deleted);

        void noShieldSuccess();

        void noremindSuccess();

        void shieldSuccess();
    }

    interface IShield extends QueryShieldContract.IQueryShield {
        void shieldOne(String targetId);//屏蔽

        void backOne(String targetId);//拉黑

        void noShieldOne(String targetId);

        void noBackOne(String targetId);

        void commit(MomentInfo momentInfo);

        void addStartRemind(String targetId);

        void deleteStartRemind(String targetId);
    }
}
