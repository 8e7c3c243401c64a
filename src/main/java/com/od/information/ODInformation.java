package com.od.information;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.od.banner.ODWebViewActivity;
import com.od.util.AdConfig;
import com.od.util.ClickActionHelper;
import com.od.util.DebugLogger;
import com.od.util.ExposureReporter;
import com.od.util.HttpClient;
import com.od.util.ImageLoader;
import com.od.util.ODData;
import com.od.util.ODDownloadListener;
import com.od.util.ODInformationListener;
import com.od.util.ODJSONHelper;
import com.od.util.ResourceHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;

/**
 * Builds up to three native ad views from one response and passes them to loadSuccess. It reports
 * a show once a view is visible and still attached a second later, and it reports a click once per
 * impId.
 */
public class ODInformation {
    private Activity activity;
    private int width;
    ODInformationListener listener;
    private int count;
    private List<View> views;

    private ODInformation() {
    }

    /**
     * A new object on every call. The handler binds to the constructing thread's Looper, so create
     * this on the main thread before inflating views.
     */
    public static ODInformation getInstance() {
        return new ODInformation();
    }

    public void showInformation(Activity activity, int width, String id, int count, ODInformationListener
            listener) {
        if (AdConfig.isEmulator) {
            DebugLogger.getInstance().logError("odInitError", "模拟器不能展示广告");
            listener.onError("70009", "od模拟器不能展示广告");
            return;
        }
        if (AdConfig.initFailed) {
            DebugLogger.getInstance().logError("odInitError", "初始化失败了，不能调用广告");
            listener.onError("70010", "od初始化失败了，不能调用广告");
            return;
        }
        this.activity = activity;
        this.listener = listener;
        // Clamps to 1..3. For example, 5 becomes 3, 0 or -2 become 1, and 2 stays 2.
        if (count > 3) {
            this.count = 3;
        } else if (count <= 0) {
            this.count = 1;
        } else {
            this.count = count;
        }
        this.width = width;
        ResourceHelper.init(activity);
        String url = "https://dsp.ads.example/adplan/search_plan";
        HttpClient.getInstance().requestAd(url, id, 5, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //网络错误

                Message message = new Message();
                message.what = 2;
                message.arg1 = 70002;
                // Unlike the dialog path, obj here is the message String and arg1 is the code.
                // Case 2 reads both.
                message.obj = "od网络请求失败" + e.getMessage();
                handler.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr;
                try {
                    responseStr = response.body().string();
                } catch (IOException e) {
                    //网络错误
                    Message message = new Message();
                    message.what = 2;
                    message.arg1 = 70002;
                    message.obj = "od网络请求失败" + e.getMessage();
                    handler.sendMessage(message);
                    return;
                }
                DebugLogger.getInstance().log("odhttpresponse", responseStr);
                //http成功
                try {
                    ODData odData = ODJSONHelper.parseObject(responseStr, ODData.class);
                    // Code 1 with null data goes to the error path with code 1.
                    if (odData.getCode() == 1 && odData.getData() != null) {
                        // The list is recreated only on success, before the message is posted, so
                        // case 1 and later case 3 messages index this list.
                        views = new ArrayList<>();
                        Message message = new Message();
                        message.what = 1;
                        message.obj = odData.getData();
                        handler.sendMessage(message);
                    } else {
                        //广告加载失败
                        Message message = new Message();
                        message.what = 2;
                        message.arg1 = odData.getCode();
                        message.obj = odData.getMessage();
                        handler.sendMessage(message);
                    }
                } catch (JSONException e) {
                    //数据解析失败
                    e.printStackTrace();
                    Message message = new Message();
                    message.what = 2;
                    message.arg1 = 70003;
                    message.obj = "od数据解析失败" + e.getMessage();
                    handler.sendMessage(message);
                }
            }
        });
    }


    private Handler handler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    // Every iteration reads the same data, so all views show the same ad and share
                    // one impId. The show and click deduplication below therefore covers all of
                    // them together.
                    for (int i = 0; i < count; i++) {
                        ODData.Data data = (ODData
                                .Data) msg.obj;
                        View inflate = null;
                        // Styles 1 to 4 pick layouts one to four. Any other value uses layout
                        // five, which has only an image and a close button and no text.
                        switch (data.getStyle().getNativeStyle()) {
                            case 1: {
                                inflate =
                                        LayoutInflater.from(activity).inflate(ResourceHelper.getLayoutId("od_view_information_one"), null);
                                final View finalInflate = inflate;
                                ImageView imageView = inflate.findViewById(ResourceHelper.getId("iv_image"));
                                TextView tv_desc = inflate.findViewById(ResourceHelper.getId("tv_desc"));
                                TextView tv_title =
                                        inflate.findViewById(ResourceHelper.getId("tv_title"));
                                tv_desc.setText(data.getWord().getDescription());
                                tv_title.setText(data.getWord().getTitle());
                                ImageLoader.load(activity, imageView, data.getImage().getUrl());
                                ImageView iv_close = inflate.findViewById(ResourceHelper.getId("iv_close"));
                                iv_close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ((ViewGroup) finalInflate.getParent()).removeView(finalInflate);
                                        listener.onClose(finalInflate);
                                    }
                                });
                            }
                            break;
                            case 2: {
                                inflate =
                                        LayoutInflater.from(activity).inflate(ResourceHelper.getLayoutId("od_view_information_two"), null);
                                final View finalInflate = inflate;
                                ImageView imageView =
                                        inflate.findViewById(ResourceHelper.getId("iv_image"));
                                TextView tv_desc =
                                        inflate.findViewById(ResourceHelper.getId("tv_desc"));
                                TextView tv_title =
                                        inflate.findViewById(ResourceHelper.getId("tv_title"));
                                tv_desc.setText(data.getWord().getDescription());
                                tv_title.setText(data.getWord().getTitle());
                                ImageLoader.load(activity, imageView, data.getImage().getUrl());
                                ImageView iv_close =
                                        inflate.findViewById(ResourceHelper.getId("iv_close"));
                                iv_close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ((ViewGroup) finalInflate.getParent()).removeView(finalInflate);
                                        listener.onClose(finalInflate);
                                    }
                                });
                            }
                            break;
                            case 3: {
                                inflate =
                                        LayoutInflater.from(activity).inflate(ResourceHelper.getLayoutId("od_view_information_three"), null);
                                final View finalInflate = inflate;
                                ImageView imageView =
                                        inflate.findViewById(ResourceHelper.getId("iv_image"));
                                TextView tv_desc =
                                        inflate.findViewById(ResourceHelper.getId("tv_desc"));
                                TextView tv_title =
                                        inflate.findViewById(ResourceHelper.getId("tv_title"));
                                // Styles 3, 4 and the default size the image to the requested
                                // width and keep the ad's aspect ratio.
                                ViewGroup.LayoutParams layoutParams =
                                        createLayoutParams(imageView, width, data.getImage().getW(), data.getImage().getH());
                                imageView.setLayoutParams(layoutParams);
                                tv_title.setText(data.getWord().getTitle());
                                tv_desc.setText(data.getWord().getDescription());
                                ImageLoader.load(activity, imageView, data.getImage().getUrl());
                                ImageView iv_close =
                                        inflate.findViewById(ResourceHelper.getId("iv_close"));
                                iv_close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ((ViewGroup) finalInflate.getParent()).removeView(finalInflate);
                                        listener.onClose(finalInflate);
                                    }
                                });
                            }
                            break;
                            case 4: {
                                inflate =
                                        LayoutInflater.from(activity).inflate(ResourceHelper.getLayoutId("od_view_information_four"), null);
                                final View finalInflate = inflate;
                                ImageView imageView =
                                        inflate.findViewById(ResourceHelper.getId("iv_image"));
                                TextView tv_desc =
                                        inflate.findViewById(ResourceHelper.getId("tv_desc"));
                                TextView tv_title =
                                        inflate.findViewById(ResourceHelper.getId("tv_title"));
                                ViewGroup.LayoutParams layoutParams =
                                        createLayoutParams(imageView, width, data.getImage().getW(), data.getImage().getH());
                                imageView.setLayoutParams(layoutParams);
                                tv_title.setText(data.getWord().getTitle());
                                tv_desc.setText(data.getWord().getDescription());
                                ImageLoader.load(activity, imageView, data.getImage().getUrl());
                                ImageView iv_close =
                                        inflate.findViewById(ResourceHelper.getId("iv_close"));
                                iv_close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ((ViewGroup) finalInflate.getParent()).removeView(finalInflate);
                                        listener.onClose(finalInflate);
                                    }
                                });
                            }
                            break;
                            default: {
                                inflate =
                                        LayoutInflater.from(activity).inflate(ResourceHelper.getLayoutId("od_view_information_five"), null);
                                final View finalInflate = inflate;
                                ImageView imageView =
                                        inflate.findViewById(ResourceHelper.getId("iv_image"));
                                ViewGroup.LayoutParams layoutParams = createLayoutParams(imageView, width, data.getImage().getW(), data.getImage().getH());
                                imageView.setLayoutParams(layoutParams);
                                ImageLoader.load(activity, imageView, data.getImage().getUrl());
                                ImageView iv_close = inflate.findViewById(ResourceHelper.getId("iv_close"));
                                iv_close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ((ViewGroup) finalInflate.getParent()).removeView(finalInflate);
                                        listener.onClose(finalInflate);
                                    }
                                });
                            }
                        }
                        views.add(inflate);
                        final View finalInflate = inflate;
                        final int finalI = i;
                        // Global layout can fire many times. The first pass where any part of the
                        // view is visible schedules the show report, calls onShow at once, and
                        // unregisters the listener, so onShow fires at most once per view.
                        views.get(i).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                Rect rect = new Rect();
                                boolean visibleRect = finalInflate.getLocalVisibleRect(rect);
                                if (visibleRect) {
                                    Message message = new Message();
                                    message.what = 3;
                                    message.obj = data;
                                    message.arg1 = finalI;
                                    // The report waits one second. Case 3 checks that the view is
                                    // still attached at that point.
                                    handler.sendMessageDelayed(message, 1000);
                                    listener.onShow(finalInflate);
                                    finalInflate.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                }
                            }
                        });
                        views.get(i).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //1打开新的链接2马上下载
                                if (data.getLink().getAction() == 1) {
                                    Intent intent = new Intent(activity, ODWebViewActivity.class);
                                    intent.putExtra("url", data.getLink().getLanding());
                                    activity.startActivity(intent);
                                    // reportedEvents is keyed by impId plus "click" on AdConfig,
                                    // so the deduplication reaches past this instance and view.
                                    // Later taps still open the page but skip the report and
                                    // onClick.
                                    if (AdConfig.reportedEvents.get(data.getImpId() + "click") == null) {
                                        HttpClient.getInstance().reportEvent("https://dsp.ads.example" +
                                                "/event/click", data);
                                        //调用回调方法
                                        ExposureReporter.getInstance().report(data, "点击");
                                        listener.onClick(finalInflate);
                                    }
                                    AdConfig.reportedEvents.put(data.getImpId() + "click", "111");
                                } else if (data.getLink().getAction() == 2) {
                                    ClickActionHelper.handleDownload(activity, data, new ODDownloadListener() {
                                        @Override
                                        public void starIntent(Intent intent) {
                                            activity.startActivity(intent);
                                        }

                                        @Override
                                        public void startDownload() {
                                            if (AdConfig.reportedEvents.get(data.getImpId() + "click") == null) {
                                                HttpClient.getInstance().reportEvent("https://dsp.ads.example" + "/event/click", data);
                                                //调用回调方法
                                                ExposureReporter.getInstance().report(data, "点击");
                                                listener.onClick(finalInflate);
                                            }
                                            AdConfig.reportedEvents.put(data.getImpId() + "click", "111");
                                        }
                                    });
                                }
                            }
                        });
                    }
                    // Called synchronously once all views are built and before any is attached, so
                    // onShow always comes later.
                    listener.loadSuccess(views);
                }
                break;
                case 2:
                    // The int code becomes a string, for example 70003 becomes "70003".
                    listener.onError(msg.arg1 + "", (String) msg.obj);
                    break;
                case 3:
                    // arg1 is the view's index in views. If the view is detached by then, nothing
                    // is reported, and because its layout listener is already removed, that view
                    // is not checked again.
                    if (views.get(msg.arg1).getParent() != null) {
                        ODData.Data data =
                                (ODData.Data) msg.obj;
                        // The show key is per impId, so only the first visible attached view of an
                        // ad reports.
                        if (AdConfig.reportedEvents.get(data.getImpId() + "show") == null) {
                            HttpClient.getInstance().reportEvent("https://dsp.ads.example" +
                                    "/event/show", data);
                            ExposureReporter.getInstance().report(data, "曝光");
                        }
                        AdConfig.reportedEvents.put(data.getImpId() + "show", "111");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The view must already carry layout params. For example, width 720 with image w 640 and h 360
     * gives height 720 × 0.5625 = 405. A w of 0 makes the ratio infinite, which the int cast turns
     * into Integer.MAX_VALUE. If h is also 0, the result is NaN, which becomes 0.
     */
    private static ViewGroup.LayoutParams createLayoutParams(View v, int width, double w, double h) {
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = 0;
        layoutParams.height = (int) (layoutParams.width * (h / w));
        return layoutParams;
    }
}
