/*
 * Builds the help center screen by giving every tappable area in the layout a click listener, all
 * registered once in onCreate, each of which leads to another screen. The search row opens
 * SearchHelpActivity, and six category rows and nine popular-question rows each hand a fixed
 * number to HelpInfoActivity.startHelpInfoActivity. The feedback and chat rows open their own
 * screens. No fields are kept; the only shared state read is the static
 * OfficeConfig.mOfficeContactInfo, which is checked when the chat row is tapped rather than at
 * creation.
 */
package com.melnetro.zenvevel.ui.help;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.OfficeConfig;
import com.melnetro.zenvevel.ui.BaseActivity;
import com.melnetro.zenvevel.ui.chat.ChatActivity;
import com.melnetro.zenvevel.ui.set.feedback.FeedbackActivity;
import com.melnetro.zenvevel.widget.ToolbarView;

public class HelpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, otherwise the lookups return null
        // and the setOnClickListener calls throw.
        setContentView(R.layout.activity_help);

        ToolbarView toolbar = findViewById(R.id.toolbar);
        // The toolbar is given this activity and the help center title string.
        toolbar.init(this, R.string.help_center);

        findViewById(R.id.search_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search screen is started with a plain explicit intent that carries no
                // extras.
                startActivity(new Intent(HelpActivity.this, SearchHelpActivity.class));
            }
        });

        // Category numbers do not follow row order: help1 to help6 pass 1, 5, 2, 4, 6 and 3, so
        // tapping help2 sends 5 and tapping help6 sends 3. Keep this mapping if rows are reordered
        // in the layout.
        findViewById(R.id.help1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelpInfoActivity.startHelpInfoActivity(HelpActivity.this, 1);
            }
        });

        findViewById(R.id.help2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelpInfoActivity.startHelpInfoActivity(HelpActivity.this, 5);
            }
        });

        findViewById(R.id.help3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelpInfoActivity.startHelpInfoActivity(HelpActivity.this, 2);
            }
        });

        findViewById(R.id.help4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelpInfoActivity.startHelpInfoActivity(HelpActivity.this, 4);
            }
        });

        findViewById(R.id.help5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelpInfoActivity.startHelpInfoActivity(HelpActivity.this, 6);
            }
        });

        findViewById(R.id.help6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelpInfoActivity.startHelpInfoActivity(HelpActivity.this, 3);
            }
        });

        // Popular rows continue after the six category numbers: popular row n passes n + 6, so
        // popular1 passes 7 and popular9 passes 15.
        findViewById(R.id.help_info_popular1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelpInfoActivity.startHelpInfoActivity(HelpActivity.this, 7);
            }
        });

        findViewById(R.id.help_info_popular2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelpInfoActivity.startHelpInfoActivity(HelpActivity.this, 8);
            }
        });

        findViewById(R.id.help_info_popular3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelpInfoActivity.startHelpInfoActivity(HelpActivity.this, 9);
            }
        });

        findViewById(R.id.help_info_popular4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelpInfoActivity.startHelpInfoActivity(HelpActivity.this, 10);
            }
        });

        findViewById(R.id.help_info_popular5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelpInfoActivity.startHelpInfoActivity(HelpActivity.this, 11);
            }
        });

        findViewById(R.id.help_info_popular6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelpInfoActivity.startHelpInfoActivity(HelpActivity.this, 12);
            }
        });

        findViewById(R.id.help_info_popular7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelpInfoActivity.startHelpInfoActivity(HelpActivity.this, 13);
            }
        });

        findViewById(R.id.help_info_popular8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelpInfoActivity.startHelpInfoActivity(HelpActivity.this, 14);
            }
        });

        findViewById(R.id.help_info_popular9).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelpInfoActivity.startHelpInfoActivity(HelpActivity.this, 15);
            }
        });

        findViewById(R.id.feedback_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Feedback is opened through FeedbackActivity's own static start helper rather
                // than a local intent.
                FeedbackActivity.start(HelpActivity.this);
            }
        });
        findViewById(R.id.chat_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The contact is read at tap time, not in onCreate, so a value set after this
                // screen opened is still used. While it is null, the tap does nothing and no
                // message is shown.
                if (OfficeConfig.mOfficeContactInfo != null) {
                    // The contact info and the fixed value 101 are passed unchanged to
                    // ChatActivity.navToChat.
                    ChatActivity.navToChat(HelpActivity.this,OfficeConfig.mOfficeContactInfo,101);
                }
            }
        });
    }

}
