/*
 * Declares the game-list view callback. The presenter interface has no methods, so GamePresenter
 * exposes getGameList directly.
 */
package com.melnetro.zenvevel.ui.game;

import com.melnetro.zenvevel.data.GameInfo;
import com.melnetro.zenvevel.mvp.IBaseView;

import java.util.List;

interface GameContract {

    interface GameView extends IBaseView {

        void gameListSuccess(List<GameInfo> games);
    }

    interface IGame {

    }
}
