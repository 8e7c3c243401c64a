/*
 * Marker contracts for the tag and interest editor; they reuse the personal-information view and
 * presenter contracts and add no methods.
 */
package com.melnetro.zenvevel.ui.mine.information.flag;

import com.melnetro.zenvevel.ui.mine.information.edit.EditPersonalInformationContract;

public interface EditFlagOrInterestingContract {

    interface EditFlagOrInterestingView extends EditPersonalInformationContract.EditPersonalInformationView {
    }

    interface IEditFlagOrInteresting extends EditPersonalInformationContract.IEditPersonalInformation {
    }
}
