/*
 * Declares empty view and presenter contracts for the circle screen.
 */
package com.melnetro.zenvevel.ui.mine.circle;

import com.melnetro.zenvevel.mvp.IBaseView;

public interface MyCircleContract {

	interface MyCircleView extends IBaseView {
	}

	interface IMyCircle {
	}

}
