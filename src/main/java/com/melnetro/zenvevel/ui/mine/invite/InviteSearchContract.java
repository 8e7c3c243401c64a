package com.melnetro.zenvevel.ui.mine.invite;

/**
 * Search on the invite screen: the screen hands the typed keyword on to its presenter.
 */
public interface InviteSearchContract {

    interface SearchView {
        void searchUsers(String keyword);
    }
}
