/*
 * Declares the ticket screen's two presenter queries, user status and pay price, and the two view
 * callbacks that receive their results.
 */
package com.melnetro.zenvevel.ui.main.ticket;

import com.melnetro.zenvevel.data.RechargeSortInfo;
import com.melnetro.zenvevel.mvp.IBaseView;

import java.util.List;

public interface TicketContract {

    interface ITicket {
        void queryUserStatus();
        void queryPayPrice();
    }

    interface TicketView extends IBaseView{
        void queryUserStatusSuccess(int code);
        void fillRechargeSort(List<RechargeSortInfo> data);
    }

}
