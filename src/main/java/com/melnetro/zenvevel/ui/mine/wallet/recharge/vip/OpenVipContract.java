/*
 * Marker contracts that pair the VIP page's view and presenter with the recharge contracts, adding
 * no members.
 */
package com.melnetro.zenvevel.ui.mine.wallet.recharge.vip;

import com.melnetro.zenvevel.ui.mine.wallet.recharge.RechargeContract;

public interface OpenVipContract {

    interface OpenVipView extends RechargeContract.RechargeView {

    }

    interface IOpenVip extends RechargeContract.IRecharge {

    }
}
