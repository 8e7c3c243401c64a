/*
 * Shows the activity rules as one numbered text built from ApolloConfig.luckyPackageRules, under a
 * toolbar titled from R.string.activity_rule. No presenter is created; onCreate sets up the
 * toolbar and window first, then fills the text.
 */
package com.melnetro.zenvevel.ui.market.lucky;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.data.LuckyPackageRule;
import com.melnetro.zenvevel.databinding.ActivityRuleLuckyBinding;
import com.melnetro.zenvevel.mvp.BasePresenter;
import com.melnetro.zenvevel.ui.BaseMvpActivity;
import com.melnetro.zenvevel.widget.ToolbarView;

public class LuckyRuleActivity extends BaseMvpActivity<ActivityRuleLuckyBinding, BasePresenter> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, LuckyRuleActivity.class));
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        // Returning null leaves this screen without a presenter, since it only reads the static
        // rule list.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        initView();
    }

    protected void initView() {
        StringBuilder builder = new StringBuilder();
        int index = 1;
        // Each rule becomes "n.title:", a newline, its content and three newlines; rules A and B
        // give "1.A:\ncontentA\n\n\n2.B:\ncontentB\n\n\n". An empty list leaves the rule text
        // empty.
        for (LuckyPackageRule rule : ApolloConfig.luckyPackageRules) {
            builder.append(index + ".");
            builder.append(rule.title + ":");
            builder.append("\n");
            builder.append(rule.content);
            builder.append("\n\n\n");
            // Set on every pass, so the bottom text ends up as the last rule's bottom; with no
            // rules it is never set.
            mBinding.tvBottom.setText(rule.bottom);
            index++;
        }
        mBinding.tvActivityRule.setText(builder.toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // transparent status bar with layout drawn behind it
    private void initStatusBar() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    protected ActivityRuleLuckyBinding onBindingView() {
        return ActivityRuleLuckyBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void init() {
        ((ToolbarView) findViewById(R.id.toolbar)).init(this, R.string.activity_rule);
        // Clearing the window background leaves only the layout's own background drawn.
        getWindow().setBackgroundDrawable(null);
    }


}
