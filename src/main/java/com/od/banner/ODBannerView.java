/*
 * Shows a banner ad inside a container supplied by the caller. showBanner refuses on emulators or
 * after a failed init, then starts a plan search whose callback posts to handler. Message what 1
 * builds and adds the banner view, and what 2 clears the container and reports the error. Message
 * what 3, posted by BannerVisibilityListener a second after the banner becomes visible, sends the
 * exposure report once per impression ID. The handler reads the fields set by showBanner, so
 * showBanner must run before any message arrives.
 */
package com.od.banner;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.od.util.AdConfig;
import com.od.util.DebugLogger;
import com.od.util.ExposureReporter;
import com.od.util.HttpClient;
import com.od.util.ImageLoader;
import com.od.util.ODData;
import com.od.util.ODListener;
import com.od.util.ResourceHelper;

import java.util.Map;

/**
 * Describe : 横幅类
 */
public class ODBannerView {
    private ViewGroup container;
    private ODListener listener;
    private Context activity;

    View bannerView;

    private ODBannerView() {
    }

    /**
     * @return ODBannerView
     * @Describe:获取ODBannerView实例
     */
    public static synchronized ODBannerView getInstance() {
        // Returns a new instance on every call, so each banner keeps its own container, listener
        // and handler.
        return new ODBannerView();
    }

    /**
     * @param activity：   上下文
     * @param container：  显示banner的容器
     * @param odAdPlanCode：广告计划id
     * @param listener：   广告监听
     * @Describe:显示banner广告
     */
    public void showBanner(Activity activity, ViewGroup container, String odAdPlanCode, ODListener listener) {
        // Both flags come from OpenDsp: isEmulator from isEmulator(), initFailed from the
        // registration reply. On either, listener.onNo receives 70009 or 70010 and no request is
        // made.
        if (AdConfig.isEmulator) {
            DebugLogger.getInstance().post("odInitError", "模拟器不能展示广告");
            listener.onNo(70009, "od模拟器不能展示广告");
            return;
        }
        if (AdConfig.initFailed) {
            DebugLogger.getInstance().post("odInitError", "初始化失败了，不能调用广告");
            listener.onNo(70010, "od初始化失败了，不能调用广告");
            return;
        }
        this.container = container;
        this.listener = listener;
        this.activity = activity;
        // Cleared before the request, so a previous banner disappears even when this search fails.
        container.removeAllViews();
        HttpClient.getInstance().searchPlan("https://dsp.adserver.example/adplan/search_plan", odAdPlanCode, 1, new BannerSearchCallback(this));
    }

    /**
     * A Handler built without a Looper binds to the thread that creates the instance, so the
     * search callbacks are replayed there; creating ODBannerView on the main thread keeps the view
     * work on it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    ODData.Data plan = (ODData.Data) msg.obj;
                    int width = container.getWidth();
                    int height = container.getHeight();
                    Context context = container.getContext();
                    ODListener listener = ODBannerView.this.listener;
                    ResourceHelper.init(context);
                    View bannerView = LayoutInflater.from(context).inflate(ResourceHelper.getLayoutId("od_view_banner"), null);
                    final BannerHolder holder = new BannerHolder();
                    holder.area = bannerView.findViewById(ResourceHelper.getViewId("rl_area_one"));
                    holder.image = bannerView.findViewById(ResourceHelper.getViewId("iv_one"));
                    holder.logoScroll = bannerView.findViewById(ResourceHelper.getViewId("sv_logo"));
                    holder.logoText = bannerView.findViewById(ResourceHelper.getViewId("tv_logo"));
                    holder.closeText = bannerView.findViewById(ResourceHelper.getViewId("tv_close"));
                    //图片显示的判断
                    double h = plan.getImage().getH();
                    double w = plan.getImage().getW();
                    ViewGroup.LayoutParams layoutParams = holder.area.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = height;
                    // Height follows the image aspect ratio and replaces the container height set
                    // above. A 1080-wide container and a 640x100 image give 1080*(100/640) =
                    // 168.75, truncated to 168.
                    layoutParams.height = (int) (layoutParams.width * (h / w));
                    holder.area.setLayoutParams(layoutParams);

                    //图片加载
                    ImageLoader.load(context, holder.image, plan.getImage().getUrl());
                    holder.image.setOnClickListener(new BannerClickListener(holder, plan, context, listener));
                    holder.closeText.setOnClickListener(new BannerCloseListener(holder, bannerView, listener));
                    holder.logoScroll.setVisibility(View.GONE);
                    ODBannerView.this.bannerView = bannerView;
                    container.addView(ODBannerView.this.bannerView);
                    // onShow fires as soon as the view is added, before visibility is known; the
                    // exposure report waits for case 3.
                    ODBannerView.this.listener.onShow();
                    // 判断视图是否展示到屏幕上
                    ODBannerView.this.bannerView.getViewTreeObserver().addOnGlobalLayoutListener(new BannerVisibilityListener(ODBannerView.this, plan));
                    return;
                }

                //请求失败
                case 2:
                    container.removeAllViews();
                    Map<String, Object> map = (Map<String, Object>) msg.obj;
                    listener.onNo((Integer) map.get("code"), (String) map.get("message"));
                    return;

                case 3:
                    // 判断视图是否还存在
                    if (bannerView.getParent() != null) {
                        ODData.Data plan = (ODData.Data) msg.obj;
                        // 只上报一次曝光上报
                        if (AdConfig.reportedEvents.get(plan.getImpId() + "show") == null) {
                            HttpClient.getInstance().reportEvent("https://dsp.adserver.example/event/show", plan);
                            ExposureReporter.getInstance().report(plan, "曝光");
                        }
                        AdConfig.reportedEvents.put(plan.getImpId() + "show", "111");
                    }
                    return;
            }
        }
    };
}
