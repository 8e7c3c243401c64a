/*
 * Demo screen that registers itself as click listener for twelve buttons and asks for phone-state,
 * location and storage permissions at startup. Most private helpers make one call chain into a
 * com.kc.openset class through its static a() accessor, passing the activity and, in most cases,
 * an id string and a callback; some first set a value on the same accessor. Callbacks report back
 * mainly through toasts and error logs. frameLayout is handed to the insert call, and
 * videoContentLayout receives the view delivered in handleRewardType.
 */
package com.calsarix.openset;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.kc.openset.OSETListener;
import com.kc.openset.a_2;
import com.kc.openset.d_2;
import com.kc.openset.e_2;
import com.kc.openset.f;
import com.kc.openset.i;
import com.kc.openset.k;
import com.kc.openset.l;
import com.kc.openset.m;
import com.kc.openset.n;
import com.kc.openset.q_2;
import com.kc.openset.r;
import com.kc.openset.s;

/**
 * 功能描述：广告demo
 */

public class MainActivity extends Activity implements View.OnClickListener {

    /**
     * Holds this activity so the anonymous callbacks below can pass it as a Context or Activity;
     * inside them a bare this would refer to the callback object.
     */
    private Activity activity;
    /**
     * Container passed to a_2 in loadInsertAd.
     */
    private FrameLayout frameLayout;
    /**
     * Receives the view delivered on handleRewardType's type 0 path.
     */
    private FrameLayout videoContentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        activity = this;
        frameLayout = findViewById(R.id.fl);
        videoContentLayout = findViewById(R.id.fl_video_content);

        findViewById(R.id.btn_rewardvideo).setOnClickListener(this);
        findViewById(R.id.btn_fullvideo).setOnClickListener(this);
        findViewById(R.id.btn_insert).setOnClickListener(this);
        findViewById(R.id.btn_banner).setOnClickListener(this);
        findViewById(R.id.btn_information).setOnClickListener(this);
        findViewById(R.id.btn_draw).setOnClickListener(this);
        findViewById(R.id.btn_video_content_view).setOnClickListener(this);
        findViewById(R.id.btn_video_content_activity).setOnClickListener(this);
        findViewById(R.id.btn_news).setOnClickListener(this);
        findViewById(R.id.btn_novel).setOnClickListener(this);
        findViewById(R.id.btn_game).setOnClickListener(this);
        findViewById(R.id.btn_news_fragment).setOnClickListener(this);
        // Runs after all views are bound; on API levels below 23 it does nothing.
        checkPermissions();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 判断权限
     */
    private void checkPermissions() {
        // Runtime permission checks exist only from API 23 (M); on earlier versions the manifest
        // grants them at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If any one of the three is missing, all three are requested together under request
            // code 0; the system prompts only for those not yet granted.
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED ||
                    checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                    checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION
                }, 0);
            }
        }
    }

    /**
     * 初始化sdk
     */
    private void initSdk() {
        // Passes this activity and an f callback whose four methods are all empty, so no outcome
        // of this call is acted on here.
        e_2.a().a(this, new f() {
            @Override
            public void a(String adpid, String codeid) {

            }

            @Override
            public void a(int code, int msg) {

            }

            @Override
            public void b(String adpid, String codeid) {

            }

            @Override
            public void c(String adpid, String codeid) {

            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 内容页面信息流
     * @param type 1：直接加载 其他：打开NewsActivity页面
     */
    private void handleAdType(int type) {
        // Example: type 1 calls a(true) on k and then loads with the two ids and the numbers 60
        // and 6; any other value, such as 0 or 2, opens NewsActivity, which asks the same k for a
        // fragment instead.
        if (type == 1) {
            k.a().a(true);
            k.a().a(activity, "YOUR_POS_ID_A", "YOUR_POS_ID_B", 60, 6,
                    new l() {
                        @Override
                        public void a() {

                        }

                        @Override
                        public void a(String errorCodeStr) {
                        }
                    });
        } else {
            startActivity(new Intent(this, NewsActivity.class));
        }
    }

    /**
     * 视频内容
     * @param type 0：在布局中展示视频内容view 其他：直接加载
     */
    private void handleRewardType(int type) {
        // Example: type 0 asks q_2 through b for a view to embed; any other value, such as 1, runs
        // the chained setters and then the a load.
        if (type == 0) {
            q_2.a().b(this, "YOUR_POS_ID_B", new r() {
                @Override
                public void a(String code, String msg) {
                    // Only the error path logs here; nothing is shown to the user.
                    Log.e("aaaa", "aaaaaa");
                }

                @Override
                public void a(View view) {
                    // Clearing first keeps at most one delivered view in videoContentLayout when
                    // this callback fires again.
                    videoContentLayout.removeAllViews();
                    videoContentLayout.addView(view);

                }
            });
        } else {
            // Each call returns an object on which the next one is made, so all three values are
            // set in one chain before the load on the following line.
            q_2.a().a(true).a(30).a("+0.1金币");
            q_2.a().a(this, "YOUR_POS_ID_B",
                    new r() {

                        @Override
                        public void a(String data) {
                            // These two overrides only call r's own versions.
                            super.a(data);
                        }

                        @Override
                        public void a() {
                            super.a();
                        }

                        @Override
                        public void a(String code, String msg) {

                        }

                    });
        }

    }

    /**
     * 加载插屏广告
     */
    private void loadInsertAd() {
        // Set on a_2 ahead of the load call that follows.
        a_2.a().a(0.15625);
        // Every listener method shows a toast named after itself; onError also logs code and
        // message under the tag openseterror.
        a_2.a().a(activity, "YOUR_INSERT_POS_ID", frameLayout, new OSETListener() {
            @Override
            public void onShow() {
                Toast.makeText(activity, "onShow", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(activity, "onError", Toast.LENGTH_SHORT).show();
                Log.e("openseterror", "code:" + code + "----message:" + message);
            }

            @Override
            public void onClick() {
                Toast.makeText(activity, "onClick", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onClose() {
                Toast.makeText(activity, "onClose", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * 加载激励视频广告
     */
    private void loadRewardVideoAd() {
        // Set on n before the b load call below.
        n.a().a(true);

        // The load uses n's b entry point with an s callback, the same callback type
        // loadFullVideoAd passes to d_2.
        n.a().b(activity, "YOUR_REWARD_VIDEO_POS_ID",
                new s() {
                    @Override
                    public void a(String adpid) {
                        Log.e("reward", "---------close------");

                    }

                    @Override
                    public void b(String adpid) {
                        // b with an adpid shows onVideoEnd, while the b() overload without
                        // arguments below shows onClick.
                        Toast.makeText(activity, "onVideoEnd", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void c() {
                        // The only callback in this class that calls back into n, passing just the
                        // activity, from inside n's own callback.
                        n.a().a(activity);
                    }

                    @Override
                    public void a() {
                        Toast.makeText(activity, "onShow", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void a(String code, String message) {
                        Toast.makeText(activity, "onError", Toast.LENGTH_SHORT).show();
                        Log.e("openseterror", "code:" + code + "----message:" + message);
                    }

                    @Override
                    public void b() {
                        Toast.makeText(activity, "onClick", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 加载全屏视频广告
     */
    private void loadFullVideoAd() {
        // Same s callback type as loadRewardVideoAd, but with no preceding setter and with both
        // adpid callbacks and c() left empty, so only show, error and click give feedback.
        d_2.a().a(activity, "YOUR_FULL_VIDEO_POS_ID",
                new s() {
                    @Override
                    public void a(String adpid) {

                    }

                    @Override
                    public void b(String adpid) {

                    }

                    @Override
                    public void c() {

                    }

                    @Override
                    public void a() {
                        Toast.makeText(activity, "onShow", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void a(String code, String message) {
                        Toast.makeText(activity, "onError", Toast.LENGTH_SHORT).show();
                        Log.e("openseterror", "code:" + code + "----message:" + message);
                    }

                    @Override
                    public void b() {
                        Toast.makeText(activity, "onClick", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 加载全屏广告
     */
    private void loadFullScreenAd() {
        // Same OSETListener handling as loadInsertAd, but i receives no container view and no
        // value is set beforehand.
        i.a().a(activity, "YOUR_FULLSCREEN_POS_ID",
                new OSETListener() {
                    @Override
                    public void onShow() {
                        Toast.makeText(activity, "onShow", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(String code, String message) {
                        Toast.makeText(activity, "onError", Toast.LENGTH_SHORT).show();
                        Log.e("openseterror", "code:" + code + "----message:" + message);
                    }

                    @Override
                    public void onClick() {
                        Toast.makeText(activity, "onClick", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onClose() {
                        Toast.makeText(activity, "onClose", Toast.LENGTH_SHORT).show();

                    }
                });
    }

    /**
     * 加载banner广告
     */
    private void loadBannerAd() {
        // Passes only the activity and the id, with no container and no listener, so nothing in
        // this class sees the outcome.
        m.a().a(activity, "YOUR_BANNER_POS_ID");
    }

    /**
     * 打开信息流demo页面
     */
    private void startInformation() {
        // Uses activity as the Intent's Context; it holds this same instance, set in onCreate.
        startActivity(new Intent(activity, InformationActivity.class));
    }
}
