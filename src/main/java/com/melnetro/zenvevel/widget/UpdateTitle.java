package com.melnetro.zenvevel.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.melnetro.zenvevel.data.VersionInfo;
import com.melnetro.zenvevel.databinding.LayoutUpdateTitleBinding;
import com.melnetro.zenvevel.utils.version.AppVersionUpdateHelper;

/**
 * Bar at the top of the home page (layout_update_title) telling that a newer version is out,
 * while an update is on offer. Its button opens the update dialog again.
 */
public class UpdateTitle extends FrameLayout {

    private VersionInfo mVersionInfo;

    public UpdateTitle(Context context) {
        this(context, null);
    }

    public UpdateTitle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpdateTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutUpdateTitleBinding binding = LayoutUpdateTitleBinding.inflate(LayoutInflater.from(context), this, true);
        binding.tvLayoutUpdateTitleBtn.setOnClickListener(v -> {
            Activity activity = findActivity();
            if (activity != null && mVersionInfo != null) {
                AppVersionUpdateHelper.showCachedUpdate(activity);
            }
        });
        setVisibility(GONE);
    }

    /**
     * Shows the bar while the version info offers an update (type 1, 2 or 3), hides it otherwise.
     */
    public void setVersionInfo(VersionInfo versionInfo) {
        mVersionInfo = versionInfo;
        String type = versionInfo == null ? null : versionInfo.getCurrentVersionType();
        boolean offered = "1".equals(type) || "2".equals(type) || "3".equals(type);
        setVisibility(offered ? VISIBLE : GONE);
    }

    private Activity findActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
