/*
 * Merges the unlock-image and my-photo contracts, so that one presenter interface and one view
 * interface can serve both sets of calls.
 */
package com.melnetro.zenvevel.ui.image.scan;

import com.melnetro.zenvevel.ui.image.unlock.UnlockImageContract;
import com.melnetro.zenvevel.ui.mine.photo.MyPhotoContract;

public interface ImageScanContract {

    interface IImageScan extends UnlockImageContract.IUnlockImage, MyPhotoContract.IMyPhoto {


    }

    interface ImageScanView extends UnlockImageContract.UnlockImageView, MyPhotoContract.MyPhotoView {


    }

}
