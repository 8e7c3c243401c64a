/*
 * Shows a help screen whose toolbar title and list contents are both chosen by the integer
 * "intentType" extra, with an optional "searchText" extra that colours the first match in each
 * text row. The two static starters put these extras on the Intent. onCreate reads the type to
 * pick the title, builds the adapter, hands it the search text, and then fills it from
 * getHehpList, which reads the same extra again. HelpInfoAdapter maps each item's type to a row
 * layout and binds either an image or a title/info pair. The search text is stored once in the
 * adapter and used by every row it binds.
 */
package com.melnetro.zenvevel.ui.help;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.HelpInfo;
import com.melnetro.zenvevel.ui.BaseActivity;
import com.melnetro.zenvevel.widget.ToolbarView;

import java.util.ArrayList;
import java.util.List;

public class HelpInfoActivity extends BaseActivity {
    /**
     * Adds no "searchText" extra, so getStringExtra later returns null, TextUtils.isEmpty treats
     * that as empty, and every row is shown without highlighting.
     */
    public static void startHelpInfoActivity(Context context, int intentType) {
        Intent intent = new Intent(context, HelpInfoActivity.class);
        intent.putExtra("intentType", intentType);
        context.startActivity(intent);
    }

    /**
     * Passing a null or empty searchString behaves the same as the two-argument starter, because
     * the adapter only highlights when the text is non-empty.
     */
    public static void startHelpInfoActivity(Context context, int intentType, String searchString) {
        Intent intent = new Intent(context, HelpInfoActivity.class);
        intent.putExtra("intentType", intentType);
        intent.putExtra("searchText", searchString);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_info);
        ToolbarView toolbarView = findViewById(R.id.toolbar);
        // A missing extra falls back to 1, so the screen opens as the FAQ page. getHehpList uses
        // the same key and default, and the two must stay in step or the title and contents will
        // disagree.
        int type = getIntent().getIntExtra("intentType", 1);
        // Holds a string resource id, not the text itself; the toolbar is given the id.
        int string;
        switch (type) {
            case 1:
                string = R.string.faq;
                break;
            case 2:
                string = R.string.Recharge_Issues;
                break;
            case 3:
                string = R.string.Anti_Fraud_Center;
                break;
            case 4:
                string = R.string.Report_Issues;
                break;
            case 5:
                string = R.string.Getting_Started;
                break;
            case 6:
                string = R.string.Account_Issues;
                break;
            // Types 7 to 15 have list contents in getHehpList but no title case of their own, so
            // they all share the Question_Details title. Any other value, such as 0 or 16, also
            // gets this title, paired with an empty list.
            default:
                string = R.string.Question_Details;
                break;
        }
        toolbarView.init(this, string);
        RecyclerView rv = findViewById(R.id.recycler_view);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the list is supplied by setNewData two lines later.
        HelpInfoAdapter helpInfoAdapter = new HelpInfoAdapter(null);
        // The search text is set before the data and before the adapter is attached to the
        // RecyclerView, so the first time rows are bound they already see it. setSearchString does
        // not refresh rows on its own.
        helpInfoAdapter.setSearchString(getIntent().getStringExtra("searchText"));
        helpInfoAdapter.setNewData(getHehpList());
        rv.setAdapter(helpInfoAdapter);
    }

    /**
     * Builds the rows for the current type; the order of add calls is the order shown on screen.
     * Most types give plain title/info pairs, for example 4 rows for type 2 and 1 row for type 8.
     * Type 5 mixes headings with screenshots, and an unknown type returns an empty list, so the
     * screen shows only the toolbar.
     */
    private List<HelpInfo> getHehpList() {
        int type = getIntent().getIntExtra("intentType", 1);
        List<HelpInfo> helpInfoList = new ArrayList<>();
        switch (type) {
            case 1:
                helpInfoList.add(new HelpInfo(getString(R.string.help_title_1_1), getString(R.string.help_info_1_1)));
                helpInfoList.add(new HelpInfo(getString(R.string.help_title_1_2), getString(R.string.help_info_1_2)));
                helpInfoList.add(new HelpInfo(getString(R.string.help_title_1_3), getString(R.string.help_info_1_3)));
                helpInfoList.add(new HelpInfo(getString(R.string.help_title_1_4), getString(R.string.help_info_1_4)));
                helpInfoList.add(new HelpInfo(getString(R.string.help_title_1_5), getString(R.string.help_info_1_5)));
                break;
            case 2:
                helpInfoList.add(new HelpInfo(getString(R.string.help_title_2_1), getString(R.string.help_info_2_1)));
                helpInfoList.add(new HelpInfo(getString(R.string.help_title_2_2), getString(R.string.help_info_2_2)));
                helpInfoList.add(new HelpInfo(getString(R.string.help_title_2_3), getString(R.string.help_info_2_3)));
                helpInfoList.add(new HelpInfo(getString(R.string.help_title_2_4), getString(R.string.help_info_2_4)));
                break;
            case 3:
                helpInfoList.add(new HelpInfo(getString(R.string.help_title_3_1), getString(R.string.help_info_3_1)));
                helpInfoList.add(new HelpInfo(getString(R.string.help_title_3_2), getString(R.string.help_info_3_2)));
                helpInfoList.add(new HelpInfo(getString(R.string.help_title_3_3), getString(R.string.help_info_3_3)));
                helpInfoList.add(new HelpInfo(getString(R.string.help_title_3_4), getString(R.string.help_info_3_4)));
                break;
            case 4:
                helpInfoList.add(new HelpInfo(getString(R.string.help_title_4_1), getString(R.string.help_info_4_1)));
                helpInfoList.add(new HelpInfo(getString(R.string.help_title_4_2), getString(R.string.help_info_4_2)));
                helpInfoList.add(new HelpInfo(getString(R.string.help_title_4_3), getString(R.string.help_info_4_3)));
                helpInfoList.add(new HelpInfo(getString(R.string.help_title_4_4), getString(R.string.help_info_4_4)));
                break;
            case 5:
                // Type 5 is a step-by-step guide. Each TYPE_LEVEL_2 entry is a heading with text,
                // and the image entries after it, up to the next heading, are its screenshots. For
                // example, heading 5_2 is followed by the three images help_2_1 to help_2_3.
                helpInfoList.add(new HelpInfo(getString(R.string.help_title_5_1), getString(R.string.help_info_5_1), HelpInfoAdapter.TYPE_LEVEL_2));
                // Entries built from just a mipmap id carry no title or info. They are meant for
                // the adapter's image branch, which reads the drawable id.
                helpInfoList.add(new HelpInfo(R.mipmap.help_1_1));
                helpInfoList.add(new HelpInfo(getString(R.string.help_title_5_2), getString(R.string.help_info_5_2), HelpInfoAdapter.TYPE_LEVEL_2));
                helpInfoList.add(new HelpInfo(R.mipmap.help_2_1));
                helpInfoList.add(new HelpInfo(R.mipmap.help_2_2));
                helpInfoList.add(new HelpInfo(R.mipmap.help_2_3));
                helpInfoList.add(new HelpInfo(getString(R.string.help_title_5_3), getString(R.string.help_info_5_3), HelpInfoAdapter.TYPE_LEVEL_2));
                helpInfoList.add(new HelpInfo(R.mipmap.help_3_1));
                helpInfoList.add(new HelpInfo(R.mipmap.help_3_2));
                helpInfoList.add(new HelpInfo(getString(R.string.help_title_5_4), getString(R.string.help_info_5_4), HelpInfoAdapter.TYPE_LEVEL_2));
                helpInfoList.add(new HelpInfo(R.mipmap.help_4_1));

                helpInfoList.add(new HelpInfo(getString(R.string.help_title_5_5), getString(R.string.help_info_5_5), HelpInfoAdapter.TYPE_LEVEL_2));
                helpInfoList.add(new HelpInfo(R.mipmap.help_5_1));
                helpInfoList.add(new HelpInfo(R.mipmap.help_5_2));
                helpInfoList.add(new HelpInfo(getString(R.string.help_title_5_6), getString(R.string.help_info_5_6), HelpInfoAdapter.TYPE_LEVEL_2));
                helpInfoList.add(new HelpInfo(R.mipmap.help_6_1));
                helpInfoList.add(new HelpInfo(R.mipmap.help_6_2));
                helpInfoList.add(new HelpInfo(R.mipmap.help_6_3));
                helpInfoList.add(new HelpInfo(getString(R.string.help_title_5_7), getString(R.string.help_info_5_7), HelpInfoAdapter.TYPE_LEVEL_2));
                helpInfoList.add(new HelpInfo(R.mipmap.help_7_1));
                helpInfoList.add(new HelpInfo(getString(R.string.help_title_5_8), getString(R.string.help_info_5_8), HelpInfoAdapter.TYPE_LEVEL_2));
                helpInfoList.add(new HelpInfo(R.mipmap.help_8_1));
                helpInfoList.add(new HelpInfo(getString(R.string.help_title_5_9), getString(R.string.help_info_5_9), HelpInfoAdapter.TYPE_LEVEL_2));
                helpInfoList.add(new HelpInfo(R.mipmap.help_9_1));
                helpInfoList.add(new HelpInfo(R.mipmap.help_9_2));
                helpInfoList.add(new HelpInfo(R.mipmap.help_9_3));
                helpInfoList.add(new HelpInfo(getString(R.string.help_title_5_10), getString(R.string.help_info_5_10), HelpInfoAdapter.TYPE_LEVEL_2));
                helpInfoList.add(new HelpInfo(R.mipmap.help_10_1));
                helpInfoList.add(new HelpInfo(R.mipmap.help_10_2));
                helpInfoList.add(new HelpInfo(R.mipmap.help_10_3));
                helpInfoList.add(new HelpInfo(getString(R.string.help_title_5_11), getString(R.string.help_info_5_11), HelpInfoAdapter.TYPE_LEVEL_2));
                helpInfoList.add(new HelpInfo(R.mipmap.help_11_1));
                helpInfoList.add(new HelpInfo(R.mipmap.help_11_2));
                helpInfoList.add(new HelpInfo(R.mipmap.help_11_3));
                helpInfoList.add(new HelpInfo(getString(R.string.help_title_5_12), getString(R.string.help_info_5_12), HelpInfoAdapter.TYPE_LEVEL_2));
                helpInfoList.add(new HelpInfo(R.mipmap.help_12_1));
                helpInfoList.add(new HelpInfo(getString(R.string.help_title_5_13), getString(R.string.help_info_5_13), HelpInfoAdapter.TYPE_LEVEL_2));
                helpInfoList.add(new HelpInfo(R.mipmap.help_13_1));
                helpInfoList.add(new HelpInfo(R.mipmap.help_13_2));
                helpInfoList.add(new HelpInfo(getString(R.string.help_title_5_14), getString(R.string.help_info_5_14), HelpInfoAdapter.TYPE_LEVEL_2));
                helpInfoList.add(new HelpInfo(R.mipmap.help_14_1));
                helpInfoList.add(new HelpInfo(R.mipmap.help_14_2));
                helpInfoList.add(new HelpInfo(R.mipmap.help_14_3));
                helpInfoList.add(new HelpInfo(getString(R.string.help_title_5_15), getString(R.string.help_info_5_15), HelpInfoAdapter.TYPE_LEVEL_2));
                helpInfoList.add(new HelpInfo(R.mipmap.help_15_1));
                helpInfoList.add(new HelpInfo(getString(R.string.help_title_5_16), getString(R.string.help_info_5_16), HelpInfoAdapter.TYPE_LEVEL_2));
                helpInfoList.add(new HelpInfo(R.mipmap.help_16_1));
                helpInfoList.add(new HelpInfo(getString(R.string.help_title_5_17), getString(R.string.help_info_5_17), HelpInfoAdapter.TYPE_LEVEL_2));
                helpInfoList.add(new HelpInfo(R.mipmap.help_17_1));
                helpInfoList.add(new HelpInfo(R.mipmap.help_17_2));
                helpInfoList.add(new HelpInfo(R.mipmap.help_17_3));
                helpInfoList.add(new HelpInfo(R.mipmap.help_17_4));
                helpInfoList.add(new HelpInfo(getString(R.string.help_title_5_18), getString(R.string.help_info_5_18), HelpInfoAdapter.TYPE_LEVEL_2));
                helpInfoList.add(new HelpInfo(R.mipmap.help_18_1));
                helpInfoList.add(new HelpInfo(R.mipmap.help_18_2));
                helpInfoList.add(new HelpInfo(R.mipmap.help_18_3));
                helpInfoList.add(new HelpInfo(getString(R.string.help_title_5_19), getString(R.string.help_info_5_19), HelpInfoAdapter.TYPE_LEVEL_2));
                helpInfoList.add(new HelpInfo(R.mipmap.help_19_1));
                helpInfoList.add(new HelpInfo(R.mipmap.help_19_2));
                helpInfoList.add(new HelpInfo(R.mipmap.help_19_3));
                helpInfoList.add(new HelpInfo(getString(R.string.help_title_5_20), getString(R.string.help_info_5_20), HelpInfoAdapter.TYPE_LEVEL_2));
                helpInfoList.add(new HelpInfo(R.mipmap.help_20_1));
                helpInfoList.add(new HelpInfo(R.mipmap.help_20_2));
                helpInfoList.add(new HelpInfo(getString(R.string.help_title_5_21), getString(R.string.help_info_5_21), HelpInfoAdapter.TYPE_LEVEL_2));
                helpInfoList.add(new HelpInfo(R.mipmap.help_21_1));
                helpInfoList.add(new HelpInfo(R.mipmap.help_21_2));
                helpInfoList.add(new HelpInfo(R.mipmap.help_21_3));
                break;
            case 6:
                helpInfoList.add(new HelpInfo(getString(R.string.help_title_6_1), getString(R.string.help_info_6_1)));
                helpInfoList.add(new HelpInfo(getString(R.string.help_title_6_2), getString(R.string.help_info_6_2)));
                helpInfoList.add(new HelpInfo(getString(R.string.help_title_6_3), getString(R.string.help_info_6_3)));
                helpInfoList.add(new HelpInfo(getString(R.string.help_title_6_4), getString(R.string.help_info_6_4)));
                helpInfoList.add(new HelpInfo(getString(R.string.help_title_6_5), getString(R.string.help_info_6_5)));
                helpInfoList.add(new HelpInfo(getString(R.string.help_title_6_6), getString(R.string.help_info_6_6)));
                break;
            case 7:
                // The info is an empty string, so this row shows only the title. The search
                // highlighter finds no match in it, because the search text is never empty when
                // highlighting runs.
                helpInfoList.add(new HelpInfo(getString(R.string.help_info_popular1), ""));
                // Follows the text row so that the app icon image is drawn directly beneath it.
                helpInfoList.add(new HelpInfo(R.mipmap.zenvevel_icon));
                break;
            case 8:
                helpInfoList.add(new HelpInfo(getString(R.string.help_info_popular_title_2_1), getString(R.string.help_info_popular_info_2_1)));
                break;
            case 9:
                helpInfoList.add(new HelpInfo(getString(R.string.help_info_popular_title_3_1), getString(R.string.help_info_popular_info_3_1)));
                break;
            case 10:
                helpInfoList.add(new HelpInfo(getString(R.string.help_info_popular_title_4_1), getString(R.string.help_info_popular_info_4_1)));
                break;
            case 11:
                helpInfoList.add(new HelpInfo(getString(R.string.help_info_popular_title_5_1), getString(R.string.help_info_popular_info_5_1)));
                break;
            case 12:
                helpInfoList.add(new HelpInfo(getString(R.string.help_info_popular_title_6_1), getString(R.string.help_info_popular_info_6_1)));
                break;
            case 13:
                helpInfoList.add(new HelpInfo(getString(R.string.help_info_popular_title_7_1), getString(R.string.help_info_popular_info_7_1)));
                break;
            case 14:
                helpInfoList.add(new HelpInfo(getString(R.string.help_info_popular_title_8_1), getString(R.string.help_info_popular_info_8_1)));
                break;
            case 15:
                helpInfoList.add(new HelpInfo(getString(R.string.help_info_popular_title_9_1), getString(R.string.help_info_popular_info_9_1)));
                break;
            default:
                break;
        }
        return helpInfoList;
    }

    /**
     * A multi-type list adapter. Each HelpInfo reports an item type, the base class inflates the
     * layout registered for that type, and convert fills in the views.
     */
    public static class HelpInfoAdapter extends BaseMultiItemQuickAdapter<HelpInfo, BaseViewHolder> {
        public static final int TYPE_TEXT = 0;
        public static final int TYPE_IMAGE = 1;
        /**
         * The value is 3 rather than 2. These constants only serve as distinct keys for
         * addItemType and the HelpInfo items, so their exact numbers matter only in being unique.
         */
        public static final int TYPE_LEVEL_2 = 3;
        /**
         * One search string is shared by every row. It is null until setSearchString is called,
         * and null means no highlighting.
         */
        String searchStr;

        public HelpInfoAdapter(List<HelpInfo> data) {
            super(data);
            // Each registration ties an item type to its row layout. The view ids used in convert
            // (title, info, image) must exist in the layout chosen for that type.
            addItemType(TYPE_TEXT, R.layout.help_info_item);
            addItemType(TYPE_IMAGE, R.layout.help_info_item1);
            addItemType(TYPE_LEVEL_2, R.layout.help_info_item2);
        }

        @Override
        protected void convert(BaseViewHolder helper, HelpInfo item) {
            // Only TYPE_IMAGE goes to the image layout. Every other type, including TYPE_TEXT and
            // TYPE_LEVEL_2, is bound as a title/info pair, so both text layouts need title and
            // info views.
            if (item.getItemType() == TYPE_IMAGE) {
                helper.setImageResource(R.id.image, item.getDrawable());
            } else {
                // TextUtils.isEmpty returns true for both null and "", so either one skips the
                // spans and takes the plain setText path below.
                if (!TextUtils.isEmpty(searchStr)) {
                    // Highlight the first occurrence of the search text in title and info
                    SpannableString text = new SpannableString(item.getTitle());
                    // indexOf is case-sensitive and returns only the first match; later
                    // occurrences stay uncoloured. For example, a title of "Recharge failed"
                    // searched with "charge" gives i = 2.
                    int i = text.toString().indexOf(searchStr);
                    if (i > -1) {
                        // The span runs from i to i + length, with the end exclusive, so it covers
                        // exactly the matched characters. In the example above that is characters
                        // 2 to 7. The colour is parsed again on every bind.
                        text.setSpan(new ForegroundColorSpan(Color.parseColor("#09C2AF")), i, searchStr.length() + i, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    // The spanned title is set on every bind, including when no match was found,
                    // so a recycled view never keeps an earlier row's text.
                    helper.<TextView>getView(R.id.title).setText(text);
                    TextView info = helper.getView(R.id.info);
                    SpannableString infoText = new SpannableString(item.getInfo());
                    // The info is searched on its own, so a row can have a match in the title, in
                    // the info, in both, or in neither.
                    int j = infoText.toString().indexOf(searchStr);
                    if (j > -1) {
                        infoText.setSpan(new ForegroundColorSpan(Color.parseColor("#09C2AF")), j, searchStr.length() + j, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    info.setText(infoText);
                } else {
                    // BaseViewHolder.setText returns the holder, which lets the title and info be
                    // set in one chained call.
                    helper.setText(R.id.title, item.getTitle()).setText(R.id.info, item.getInfo());
                }
            }
        }

        /**
         * This only stores the value and does not ask for a rebind. Call it before data is shown,
         * or notify the adapter afterward, or rows already on screen will keep their old
         * highlighting.
         */
        public void setSearchString(String searchString) {
            searchStr = searchString;
        }
    }
}
