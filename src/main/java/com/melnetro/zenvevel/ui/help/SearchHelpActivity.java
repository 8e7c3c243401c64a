/*
 * Android screen that filters a fixed, in-memory catalogue of help entries as the user types.
 * onCreate fills the catalogue from string resources first, then wires the back buttons, a
 * debounced text-change stream that calls search, and a RecyclerView driven by the adapter class
 * from HelpInfoActivity. search keeps entries whose title or body contains the typed text and
 * passes both the query and the matches to the adapter. Tapping a result opens HelpInfoActivity
 * with that entry's index and the current query.
 */
package com.melnetro.zenvevel.ui.help;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.HelpInfo;
import com.melnetro.zenvevel.ui.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchHelpActivity extends BaseActivity {

    RecyclerView recyclerView;

    /**
     * The full catalogue, filled once by getHehpList during onCreate; search only reads it and
     * builds a fresh result list each time.
     */
    List<HelpInfo> infos = new ArrayList<>();

    EditText editText;

    /**
     * Reuses HelpInfoActivity's adapter type, so rows here are bound the same way as on that
     * screen.
     */
    private HelpInfoActivity.HelpInfoAdapter helpInfoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_help);
        // Needs only string resources, not views, so it can run before findViewById; it must run
        // before any search, since search iterates infos.
        getHehpList();
        recyclerView = findViewById(R.id.recycler_view);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // A second back control with the same behaviour as the first.
        findViewById(R.id.back1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        editText = findViewById(R.id.help_search_edit);
        // Debounce means search runs only after typing pauses for 300 ms, so typing "abc" quickly
        // gives one search for "abc" rather than three. Debounce emits on a background scheduler,
        // so observeOn moves the call back to the main thread, which search needs because it reads
        // the EditText and updates the adapter. The delay also means helpInfoAdapter is already
        // assigned below by the time search runs.
        RxTextView.afterTextChangeEvents(editText).debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> search());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Null data leaves the list empty until the user types something.
        helpInfoAdapter = new HelpInfoActivity.HelpInfoAdapter(null);
        recyclerView.setAdapter(helpInfoAdapter);
        helpInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sends the text currently in the box, which can differ from the text that
                // produced these results if the user typed again within the debounce window.
                HelpInfoActivity.startHelpInfoActivity(SearchHelpActivity.this, helpInfoAdapter.getItem(position).getIndex(), editText.getText().toString());
            }
        });
    }

    /**
     * Rebuilds the visible results from the full catalogue on every call, so earlier results never
     * narrow later ones.
     */
    private void search() {
        String s = editText.getText().toString();
        // TextUtils.isEmpty is true for null or zero length; clearing the box empties the list
        // instead of showing every entry.
        if(TextUtils.isEmpty(s)){
            helpInfoAdapter.setNewData(null);
        }else {
            List<HelpInfo> list = new ArrayList<>();
            for (HelpInfo info : infos){
                // String.contains is case-sensitive, so "Wifi" does not match "wifi", and a single
                // space matches any entry with a space in its title or body. Entries whose body is
                // "" can only match on their title.
                if(info.getTitle().contains(s) || info.getInfo().contains(s)){
                    list.add(info);
                }
            }
            // Set before setNewData so the rows that setNewData rebinds already see the current
            // query.
            helpInfoAdapter.setSearchString(s);
            helpInfoAdapter.setNewData(list);
        }
    }

    /**
     * Insertion order is kept, so results appear in this order: numbered groups 1 to 6 first, then
     * the single-entry groups 7 to 15.
     */
    private void getHehpList() {

        infos.add(new HelpInfo(1,getString(R.string.help_title_1_1),getString(R.string.help_info_1_1)));
        infos.add(new HelpInfo(1,getString(R.string.help_title_1_2),getString(R.string.help_info_1_2)));
        infos.add(new HelpInfo(1,getString(R.string.help_title_1_3),getString(R.string.help_info_1_3)));
        infos.add(new HelpInfo(1,getString(R.string.help_title_1_4),getString(R.string.help_info_1_4)));
        infos.add(new HelpInfo(1,getString(R.string.help_title_1_5),getString(R.string.help_info_1_5)));
        infos.add(new HelpInfo(2,getString(R.string.help_title_2_1),getString(R.string.help_info_2_1)));
        infos.add(new HelpInfo(2,getString(R.string.help_title_2_2),getString(R.string.help_info_2_2)));
        infos.add(new HelpInfo(2,getString(R.string.help_title_2_3),getString(R.string.help_info_2_3)));
        infos.add(new HelpInfo(2,getString(R.string.help_title_2_4),getString(R.string.help_info_2_4)));
        infos.add(new HelpInfo(3,getString(R.string.help_title_3_1),getString(R.string.help_info_3_1)));
        infos.add(new HelpInfo(3,getString(R.string.help_title_3_2),getString(R.string.help_info_3_2)));
        infos.add(new HelpInfo(3,getString(R.string.help_title_3_3),getString(R.string.help_info_3_3)));
        infos.add(new HelpInfo(3,getString(R.string.help_title_3_4),getString(R.string.help_info_3_4)));
        infos.add(new HelpInfo(4,getString(R.string.help_title_4_1),getString(R.string.help_info_4_1)));
        infos.add(new HelpInfo(4,getString(R.string.help_title_4_2),getString(R.string.help_info_4_2)));
        infos.add(new HelpInfo(4,getString(R.string.help_title_4_3),getString(R.string.help_info_4_3)));
        infos.add(new HelpInfo(4,getString(R.string.help_title_4_4),getString(R.string.help_info_4_4)));
        // This group uses the four-argument constructor, adding a trailing 3 to each entry.
        infos.add(new HelpInfo(5,getString(R.string.help_title_5_1),getString(R.string.help_info_5_1),3));
        infos.add(new HelpInfo(5,getString(R.string.help_title_5_2),getString(R.string.help_info_5_2),3));
        infos.add(new HelpInfo(5,getString(R.string.help_title_5_3),getString(R.string.help_info_5_3),3));
        infos.add(new HelpInfo(5,getString(R.string.help_title_5_4),getString(R.string.help_info_5_4),3));
        infos.add(new HelpInfo(5,getString(R.string.help_title_5_5),getString(R.string.help_info_5_5),3));
        infos.add(new HelpInfo(5,getString(R.string.help_title_5_6),getString(R.string.help_info_5_6),3));
        infos.add(new HelpInfo(5,getString(R.string.help_title_5_7),getString(R.string.help_info_5_7),3));
        infos.add(new HelpInfo(5,getString(R.string.help_title_5_8),getString(R.string.help_info_5_8),3));
        infos.add(new HelpInfo(5,getString(R.string.help_title_5_9),getString(R.string.help_info_5_9),3));
        infos.add(new HelpInfo(5,getString(R.string.help_title_5_10),getString(R.string.help_info_5_10),3));
        infos.add(new HelpInfo(5,getString(R.string.help_title_5_11),getString(R.string.help_info_5_11),3));
        infos.add(new HelpInfo(5,getString(R.string.help_title_5_12),getString(R.string.help_info_5_12),3));
        infos.add(new HelpInfo(5,getString(R.string.help_title_5_13),getString(R.string.help_info_5_13),3));
        infos.add(new HelpInfo(5,getString(R.string.help_title_5_14),getString(R.string.help_info_5_14),3));
        infos.add(new HelpInfo(5,getString(R.string.help_title_5_15),getString(R.string.help_info_5_15),3));
        infos.add(new HelpInfo(5,getString(R.string.help_title_5_16),getString(R.string.help_info_5_16),3));
        infos.add(new HelpInfo(5,getString(R.string.help_title_5_17),getString(R.string.help_info_5_17),3));
        infos.add(new HelpInfo(5,getString(R.string.help_title_5_18),getString(R.string.help_info_5_18),3));
        infos.add(new HelpInfo(5,getString(R.string.help_title_5_19),getString(R.string.help_info_5_19),3));
        infos.add(new HelpInfo(5,getString(R.string.help_title_5_20),getString(R.string.help_info_5_20),3));
        // Unlike its neighbours, this entry uses a constructor with no leading number, so its
        // index is whatever that constructor assigns.
        infos.add(new HelpInfo(getString(R.string.help_title_5_21),getString(R.string.help_info_5_21),3));
        infos.add(new HelpInfo(6,getString(R.string.help_title_6_1),getString(R.string.help_info_6_1)));
        infos.add(new HelpInfo(6,getString(R.string.help_title_6_2),getString(R.string.help_info_6_2)));
        infos.add(new HelpInfo(6,getString(R.string.help_title_6_3),getString(R.string.help_info_6_3)));
        infos.add(new HelpInfo(6,getString(R.string.help_title_6_4),getString(R.string.help_info_6_4)));
        infos.add(new HelpInfo(6,getString(R.string.help_title_6_5),getString(R.string.help_info_6_5)));
        infos.add(new HelpInfo(6,getString(R.string.help_title_6_6),getString(R.string.help_info_6_6)));


        // Body is the empty string, so search finds this entry only through its title.
        infos.add(new HelpInfo(7,getString(R.string.help_info_popular1),""));
        // From here on, each group number from 8 to 15 has exactly one entry, each with its own
        // title and body resource.
        infos.add(new HelpInfo(8,getString(R.string.help_info_popular_title_2_1),getString(R.string.help_info_popular_info_2_1)));
        infos.add(new HelpInfo(9,getString(R.string.help_info_popular_title_3_1),getString(R.string.help_info_popular_info_3_1)));
        infos.add(new HelpInfo(10,getString(R.string.help_info_popular_title_4_1),getString(R.string.help_info_popular_info_4_1)));
        infos.add(new HelpInfo(11,getString(R.string.help_info_popular_title_5_1),getString(R.string.help_info_popular_info_5_1)));
        infos.add(new HelpInfo(12,getString(R.string.help_info_popular_title_6_1),getString(R.string.help_info_popular_info_6_1)));
        infos.add(new HelpInfo(13,getString(R.string.help_info_popular_title_7_1),getString(R.string.help_info_popular_info_7_1)));
        infos.add(new HelpInfo(14,getString(R.string.help_info_popular_title_8_1),getString(R.string.help_info_popular_info_8_1)));
        infos.add(new HelpInfo(15,getString(R.string.help_info_popular_title_9_1),getString(R.string.help_info_popular_info_9_1)));



    }
}
