package com.melnetro.zenvevel.utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.ApolloManager;
import com.melnetro.zenvevel.apollo.FuncSwitchConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.HomeTabInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page tabs, in pager order. Built by the same rules as HomeFragment's tab setup
 * (mainland order or abroad order, with the leading recommend tab only when the anchor switch and
 * the Apollo flag are on and the user is not of type 2), so a pager position maps to the same
 * tab here.
 */
public class HomeTabUtil {

    /**
     * Name of the tab that shows users of every region: the recommend tab.
     */
    public static int getHomeTabAllID() {
        return R.string.recommend_home_tab;
    }

    public static List<HomeTabInfo> getHomeTabInfos() {
        MyApp app = MyApp.getInstance();
        List<HomeTabInfo> tabs = new ArrayList<>();
        if (FuncSwitchConfig.getSwitchAnchor() && ApolloManager.shouldShowRecommend()
                && app.getUserInfo().getUserType() != 2) {
            tabs.add(tab(R.string.recommend_home_tab, null));
        }
        tabs.add(tab(R.string.name12, "IDENT"));
        tabs.add(tab(R.string.recommend_home_tab, null));
        if (MarketConditionUtils.isMainLand()) {
            tabs.add(tab(R.string.East_Europe, "CCCP"));
            tabs.add(tab(R.string.home_tab_eu, "EU"));
            tabs.add(tab(R.string.home_tab_kkc, "KKC"));
            tabs.add(tab(R.string.home_tab_sa, "SA"));
            tabs.add(tab(R.string.home_tab_cls, "CLS"));
        } else {
            tabs.add(tab(R.string.home_tab_cls, "CLS"));
            tabs.add(tab(R.string.home_tab_kkc, "KKC"));
            tabs.add(tab(R.string.home_tab_eu, "EU"));
            tabs.add(tab(R.string.East_Europe, "CCCP"));
            tabs.add(tab(R.string.home_tab_sa, "SA"));
        }
        tabs.add(tab(R.string.home_tab_rests, "RESTS"));
        return tabs;
    }

    private static HomeTabInfo tab(int nameRes, String alliance) {
        return new HomeTabInfo(nameRes, null, alliance, MyApp.getInstance().getString(nameRes));
    }
}
