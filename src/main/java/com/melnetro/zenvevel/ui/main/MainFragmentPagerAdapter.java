/*
 * Supplies the main screen's tab fragments and their title resources. The constructor fixes the
 * tab order from the user's circle setting: four tabs without circle and five with it. That order
 * is held in three parallel structures that must stay aligned. getItem turns a position into a tag
 * and resolves it through a cache, then the FragmentManager, then a new instance. instantiateItem
 * overwrites the cache with the fragment the pager actually attached, and isOpen picks which
 * fragment fills the home slot.
 */
package com.melnetro.zenvevel.ui.main;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.ui.circle.CircleFragment;
import com.melnetro.zenvevel.ui.main.home.HomeFragment;
import com.melnetro.zenvevel.ui.main.me.MeFragment;
import com.melnetro.zenvevel.ui.main.message.MessageConversationListFragment;
import com.melnetro.zenvevel.ui.main.video.VideoFragment;
import com.melnetro.zenvevel.ui.match.MatchFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MainFragmentPagerAdapter extends FragmentPagerAdapter {

    private FragmentManager mFragmentManager;
    /**
     * Cache of fragments by tag, filled by getFragmentFromMap and instantiateItem and emptied by
     * clear.
     */
    private Map<String, Fragment> mFragmentMap;
    private static final String FRAGMENT_HOME = "HomeFragment";
    private static final String FRAGMENT_CHAT = "RongIMConversationChatFragment";
    private static final String FRAGMENT_MATCH = "MatchFragment";
    private static final String FRAGMENT_CIRCLE = "CircleFragment";
    private static final String FRAGMENT_ME = "MeFragment";
    /**
     * Tab title resources; this array's length is the page count, so it must match indexTAGArray.
     */
    private int[] mTabTextIdArr;
    private String[] mAllNames;


    /**
     * Position-to-tag list used by getItem and instantiateItem. For example, position 2 is the
     * match tag without circle and the circle tag with it.
     */
    private ArrayList<String> indexTAGArray = new ArrayList<>();

    private boolean isOpen = false;

    public MainFragmentPagerAdapter(FragmentManager fm, boolean isOpen) {
        super(fm);
        this.mFragmentManager = fm;
        this.mFragmentMap = new HashMap<>();
        this.isOpen = isOpen;
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        // Both branches add home and chat first and leave match and me to the shared lines after
        // the branch.
        if (userInfo.isNotShowCircle()) {
            mTabTextIdArr = new int[4];
            mTabTextIdArr[0] = R.string.tab_main_home;
            mTabTextIdArr[1] = R.string.tab_main_chat;
            mTabTextIdArr[2] = R.string.tab_main_match;
            mTabTextIdArr[3] = R.string.tab_main_me;
            mAllNames = new String[]{FRAGMENT_HOME, FRAGMENT_CHAT, FRAGMENT_MATCH, FRAGMENT_ME};
            indexTAGArray.clear();
            indexTAGArray.add(FRAGMENT_HOME);
            indexTAGArray.add(FRAGMENT_CHAT);
        } else {
            mTabTextIdArr = new int[5];
            mTabTextIdArr[0] = R.string.tab_main_home;
            mTabTextIdArr[1] = R.string.tab_main_chat;
            mTabTextIdArr[2] = R.string.tab_main_circle;
            mTabTextIdArr[3] = R.string.tab_main_match;
            mTabTextIdArr[4] = R.string.tab_main_me;
            mAllNames = new String[]{FRAGMENT_HOME, FRAGMENT_CHAT, FRAGMENT_CIRCLE, FRAGMENT_MATCH, FRAGMENT_ME};
            indexTAGArray.clear();
            indexTAGArray.add(FRAGMENT_HOME);
            indexTAGArray.add(FRAGMENT_CHAT);
            indexTAGArray.add(FRAGMENT_CIRCLE);
        }

        indexTAGArray.add(FRAGMENT_MATCH);
        indexTAGArray.add(FRAGMENT_ME);
    }

    @Override
    public Fragment getItem(int position) {
        String tag = null;
        try {
            // A position past the end throws; the catch leaves tag null, so the home tag is used
            // and position 7 yields the home fragment.
            tag = indexTAGArray.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getFragmentFromMap(TextUtils.isEmpty(tag) ? FRAGMENT_HOME : tag);
    }

    @Override
    public int getCount() {
        return mTabTextIdArr.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Records the attached fragment, including one restored by the FragmentManager, so later
        // getItem calls return it. Unlike getItem, an out-of-range position throws here.
        mFragmentMap.put(indexTAGArray.get(position), fragment);
        return fragment;
    }

    private Fragment getFragmentFromMap(String tag) {
        // Lookup order is cache, then FragmentManager by tag, then a new instance. Whatever is
        // found is cached, so each tag maps to one fragment.
        if (mFragmentMap.get(tag) == null) {
            Fragment fragment = mFragmentManager.findFragmentByTag(tag);
            if (fragment == null) {
                if (FRAGMENT_HOME.equals(tag)) {
                    // isOpen true fills the home slot with VideoFragment instead of HomeFragment.
                    if (isOpen == true) {
                        fragment = VideoFragment.newInstance();
                    } else {
                        fragment = HomeFragment.newInstance();
                    }
                } else if (FRAGMENT_CIRCLE.equals(tag)) {
                    fragment = CircleFragment.newInstance();
                } else if (FRAGMENT_CHAT.equals(tag)) {
                    fragment = new MessageConversationListFragment();
                } else if (FRAGMENT_MATCH.equals(tag)) {
                    fragment = MatchFragment.newInstance();
                } else {
                    fragment = MeFragment.newInstance();
                }
            }
            mFragmentMap.put(tag, fragment);
        }
        return mFragmentMap.get(tag);
    }


    /**
     * The index must be 0 to getCount()-1; the array throws otherwise.
     */
    public String getName(int curTabIndex) {
        return mAllNames[curTabIndex];
    }

    public int getTabTextId(int index) {
        return mTabTextIdArr[index];
    }

    /**
     * Only the cache is emptied; later lookups check the FragmentManager before creating new
     * fragments.
     */
    public void clear() {
        if (mFragmentMap != null) {
            mFragmentMap.clear();
        }
    }
}
