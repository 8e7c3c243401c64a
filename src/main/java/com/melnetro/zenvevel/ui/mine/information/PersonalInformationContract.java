/*
 * Declares the personal-information view and presenter contracts, which add nothing to the
 * flag-or-interest editing contracts they extend.
 */
package com.melnetro.zenvevel.ui.mine.information;

import com.melnetro.zenvevel.ui.mine.information.flag.EditFlagOrInterestingContract;

/**
 * 个人信息
 */
public interface PersonalInformationContract {
    interface PersonalInformationView extends EditFlagOrInterestingContract.EditFlagOrInterestingView {
    }

    interface IPersonalInformation extends EditFlagOrInterestingContract.IEditFlagOrInteresting {
    }
}
