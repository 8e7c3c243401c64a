/*
 * Shows a static chatter introduction page: the layout is inflated through view binding and the
 * toolbar gets its title, with no data loaded.
 */
package com.melnetro.zenvevel.ui.chatter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.databinding.ActivityChatterKnowsBinding;
import com.melnetro.zenvevel.ui.BaseActivity;

public class ChatterKnowsActivity extends BaseActivity {
    /**
     * No new-task flag is added, so callers normally pass an Activity context.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ChatterKnowsActivity.class));
    }

    private ActivityChatterKnowsBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated before setContentView, and the toolbar inside that layout is set
        // up after it.
        mBinding =ActivityChatterKnowsBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.toolbar.init(this,R.string.chatter_introduce);

    }
}
