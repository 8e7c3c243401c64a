/*
 * Presents a searchable, letter-grouped list of regions and returns the one the user taps to the
 * calling activity. The region and hot lists come from RegionUtil, are trimmed of some locales by
 * channel, and are sorted when the system language contains "zh" or "en". inflateShowList rebuilds
 * the shared mShowList and mHeadMap, which the adapter and the side letter bar both read.
 * mShowList and mHeadMap are created before the first call, and the list is sorted before grouping
 * because headers depend on consecutive first letters.
 */
package com.melnetro.zenvevel.ui.region;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.adapter.region.RegionAdapter;
import com.melnetro.zenvevel.adapter.region.RegionItem;
import com.melnetro.zenvevel.data.Region;
import com.melnetro.zenvevel.databinding.ActivityRegionBinding;
import com.melnetro.zenvevel.mvp.BasePresenter;
import com.melnetro.zenvevel.ui.BaseMvpActivity;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.RegionUtil;
import com.melnetro.zenvevel.utils.ReleaseUtils;
import com.melnetro.zenvevel.widget.SearchBar;
import com.melnetro.zenvevel.widget.SlideBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import zenvevel.paylib.PayUtils;

public class RegionActivity extends BaseMvpActivity<ActivityRegionBinding, BasePresenter>
        implements SearchBar.OnSearchInputListener, BaseQuickAdapter.OnItemClickListener {

    private static final String TAG = "RegisterActivity";

    /**
     * Extra key under which the chosen Region is placed in the result intent.
     */
    public static final String REGION_RESULT_KEY = "region";

    private RegionAdapter mAdapter;

    /**
     * Item Heads  Position
     */
    private Map<String, Integer> mHeadMap;
    /**
     * Regions shown under the hot heading, only when the search input is empty.
     */
    private ArrayList<Region> mHotList;
    /**
     * Full region list. It is sorted in onCreate only for Chinese or English, and every search
     * pass filters it.
     */
    private ArrayList<Region> mSrcList;
    /**
     * The same list instance is handed to the adapter, so each rebuild in place followed by
     * notifyDataSetChanged refreshes the rows.
     */
    private ArrayList<RegionItem> mShowList;
    private boolean isSelectCode;
    /**
     * These flags pick how group headers are derived: pinyin initials for Chinese, the raw first
     * character for English.
     */
    private boolean isChinese;
    private boolean isEnglish;

    /**
     * @param isSelectCode true:选择国家和区号，列表显示区号
     */
    public static void selectRegion(Activity activity, int reqCode, boolean isSelectCode) {
        // The result comes back through onActivityResult with reqCode. The flag is read in
        // onCreate to pick the title and whether codes are shown.
        Intent intent = new Intent(activity, RegionActivity.class);
        intent.putExtra("selectCode", isSelectCode);
        activity.startActivityForResult(intent, reqCode);
    }

    @Override
    protected ActivityRegionBinding onBindingView() {
        return ActivityRegionBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isSelectCode = getIntent().getBooleanExtra("selectCode", false);
        if (isSelectCode) {
            mBinding.tbRegion.init(this, R.string.region_code_title);
            mBinding.sbRegion.setHintText(R.string.region_code_search_hint);
        } else {
            mBinding.tbRegion.init(this, R.string.region_title);
            mBinding.sbRegion.setHintText(R.string.region_code_search_hint);
        }
        mBinding.sbRegion.setOnSearchInputListener(this);
        mBinding.sbRegion.showKeyboard(false);
        // Each list is obtained from RegionUtil with the application context when the screen is
        // created.
        mSrcList = RegionUtil.getRegionList(getApplicationContext());
        mHotList = RegionUtil.getHotList(getApplicationContext());
        if (PayUtils.getInstance(this).isHWPay()) {
            // The loop breaks right after removing the match, so the for-each iterator is never
            // advanced after the list changed.
            for (Region region : mSrcList) {
                if (TextUtils.equals(region.getLocale(), "TR")) {
                    mSrcList.remove(region);
                    break;
                }
            }
        }
        // Applies the same single removal when ReleaseUtils reports its release channel, for
        // regions with either of two locales.
        if (ReleaseUtils.isSamsungChannel()) {
            for (Region region : mSrcList) {
                if (TextUtils.equals(region.getLocale(), "IL") || TextUtils.equals(region.getLocale(), "KP")) {
                    mSrcList.remove(region);
                    break;
                }
            }
        }
        //判断当前语言环境
        String language = RegionUtil.getDefaultLanguage();
        if (language.contains("zh")) {
            isChinese = true;
        }
        if (language.contains("en")) {
            isEnglish = true;
        }
        if (isChinese || isEnglish) {
            // Sorting must happen before inflateShowList, because a header is added only when a
            // region's initial differs from the one before it.
            Collections.sort(mSrcList, new RegionUtil.ChineseCharComparator());
            initLetters();
        }
        // The map and list must exist before the first inflateShowList call, which clears and
        // fills both.
        mHeadMap = new HashMap<>();
        mShowList = new ArrayList<>();
        inflateShowList("");

        mAdapter = new RegionAdapter(mShowList);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setShowCode(isSelectCode);

        mBinding.rvRegion.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvRegion.setAdapter(mAdapter);
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        result(position);
    }

    @Override
    public void onSearchInput(String input) {
        // Filters on each keystroke. Clearing the input restores the hot section and makes the
        // side bar visible again.
        inflateShowList(input);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * show list filtered by input
     */
    private void inflateShowList(String input) {
        // Pinyin is produced in upper case with no tone marks, so initials compare directly
        // against the side bar's "A" to "Z" letters.
        HanyuPinyinOutputFormat pinyinOutputFormat = new HanyuPinyinOutputFormat();
        pinyinOutputFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        pinyinOutputFormat.setVCharType(HanyuPinyinVCharType.WITH_V);
        pinyinOutputFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        if (input == null) {
            input = "";
        }
        mShowList.clear();
        mHeadMap.clear();
        showSideBar(input);
        // The hot heading is always at index 0. For example, with five hot regions at 1 to 5, the
        // first letter header lands at index 6.
        if (input.isEmpty()) {
            String hot = getString(R.string.region_head_hot);
            mShowList.add(new RegionItem(hot));
            mHeadMap.put(hot, 0);
            for (int i = 0; i < mHotList.size(); i++) {
                mShowList.add(new RegionItem(mHotList.get(i)));
            }
            if (!isChinese && !isEnglish) {
                //其它语言占位
                mShowList.add(new RegionItem(" "));
            }
        }
        int size = mSrcList.size();
        if (!TextUtils.isEmpty(input)) {
            // Spaces and '+' are stripped, so typing "+12" matches any region whose numeric code
            // contains "12". An empty input matches every name.
            input = input.replace(" ", "");
            input = input.replace("+", "");
        }
        // '*' matches no initial, so the first matching region always opens a new header.
        char firstChar = '*';//用于分组
        for (int i = 0; i < size; i++) {
            String name = mSrcList.get(i).getName();
            String code = String.valueOf(mSrcList.get(i).getCode());
            if (name.contains(input) || code.contains(input)) {
                if (isChinese) {//中文排序需要重新计算首字母
                    try {
                        // pinyin4j returns null for a non-Han character, and then no header is
                        // added. Only the first reading of the first character is used.
                        String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(name.charAt(0), pinyinOutputFormat);
                        if (pinyinArray != null && !TextUtils.isEmpty(pinyinArray[0])) {
                            if (pinyinArray[0].charAt(0) != firstChar) {
                                firstChar = pinyinArray[0].charAt(0);
                                mShowList.add(new RegionItem(String.valueOf(firstChar)));
                                mHeadMap.put(String.valueOf(firstChar), mShowList.size() - 1);
                            }
                        }
                    } catch (BadHanyuPinyinOutputFormatCombination e) {
                        e.printStackTrace();
                    }
                }
                if (isEnglish) {//英文直接取首字母
                    // The comparison is case-sensitive on the name's first character, so the
                    // header text is exactly that character.
                    if (name.charAt(0) != firstChar) {
                        firstChar = name.charAt(0);
                        mShowList.add(new RegionItem(String.valueOf(firstChar)));
                        mHeadMap.put(String.valueOf(firstChar), mShowList.size() - 1);
                    }
                }
                mShowList.add(new RegionItem(mSrcList.get(i)));
            }
        }
    }

    private void result(int position) {
        // Rejects RecyclerView's NO_POSITION (-1) and any index past the current list, which can
        // occur if the list was rebuilt while the tap was pending.
        if (position >= mShowList.size() || position == -1) {
            LogUtils.e(TAG, "Error position onItemClick.");
            return;
        }
        int type = mShowList.get(position).getItemType();
        // Only type-0 rows are cast to Region and returned. Tapping a header or placeholder does
        // nothing.
        if (type == 0) {
            Intent intent = new Intent();
            intent.putExtra(REGION_RESULT_KEY, (Region) mShowList.get(position).getObject());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * slide letter list
     */
    private void initLetters() {
        String hot = getString(R.string.region_head_hot);
        final String hotHead = hot;
        // Unless the heading resource equals the literal Chinese string, the bar shows a star.
        // hotHead keeps the real heading, because that is the key in mHeadMap.
        if (!TextUtils.equals("热门", hot)) {
            hot = "☆";
        }
        String[] head = {hot, "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
                "S", "T", "U", "V", "W", "X", "Y", "Z"};

        final List<String> headArr = Arrays.asList(head);
        mBinding.slideBarRegion.setLetters(head);
        mBinding.slideBarRegion.setOnTouchAssortListener(new SlideBar.OnTouchAssortListener() {

            @Override
            public void onTouchAssort(String s) {
                Integer position;
                // A touch on the bar's first entry is translated back to the real heading text
                // before the lookup.
                position = mHeadMap.get(TextUtils.equals(s, headArr.get(0)) ? hotHead : s);
                if (position == null) {
                    int index = headArr.indexOf(s);
                    for (int i = index; i < headArr.size(); i++) {
                        position = mHeadMap.get(headArr.get(i));
                        if (position != null) {
                            break;
                        }
                    }
                }
                if (position != null) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) mBinding.rvRegion.getLayoutManager();
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }
            }

            @Override
            public void onTouchCanceled() {

            }
        });
    }

    private void showSideBar(String input) {
        // The letter bar is shown only for the unfiltered list. INVISIBLE keeps its layout space,
        // so the list width does not change.
        if (input.isEmpty()) {
            mBinding.slideBarRegion.setVisibility(View.VISIBLE);
        } else {
            mBinding.slideBarRegion.setVisibility(View.INVISIBLE);
        }
    }
}
