/*
 * Moves a user's chat history between two devices, acting as either sender or receiver. To send,
 * it zips the account's local storage, uploads it through PutObjectSamples and shows a QR code
 * holding the talk id, SDK version, upload path and MD5. To receive, it scans that code with
 * RecordCaptureActivity, checks that the account and SDK version match, and downloads the zip with
 * a COS TransferManager. The rest runs on MigrateEvent statuses: status 3 verifies and unzips, and
 * status 4 merges the local backup's messages into the extracted database. A backup copied and
 * zipped under "/copy/" at startup is restored by onReduction when extraction or merging fails.
 */
package com.melnetro.zenvevel.ui.migrate;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.google.gson.JsonSyntaxException;
import com.king.zxing.util.CodeUtils;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLDownloadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.cos.BizService;
import com.melnetro.zenvevel.cos.MySessionCredentialProvider;
import com.melnetro.zenvevel.cos.PutObjectSamples;
import com.melnetro.zenvevel.data.WifiData;
import com.melnetro.zenvevel.eventbus.LogoutEvent;
import com.melnetro.zenvevel.eventbus.MigrateEvent;
import com.melnetro.zenvevel.manager.NewUserValuePackManager;
import com.melnetro.zenvevel.ui.BaseActivity;
import com.melnetro.zenvevel.utils.CopyFileUtil;
import com.melnetro.zenvevel.utils.ImUtils;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.MD5Util;
import com.melnetro.zenvevel.utils.permission.PermissionUtils;
import com.melnetro.zenvevel.widget.ToolbarView;
import com.melnetro.zenvevel.widget.loading.QMUILoadingView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.UnzipParameters;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.CompressionLevel;
import net.lingala.zip4j.model.enums.CompressionMethod;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * EventBus registration lasts from onCreate to onDestroy. Events posted by the download task and
 * the direct onMigrateEvent calls made inside this class both reach the same handler.
 */
public class RecordMigrationActivity extends BaseActivity {

    private Group group1, group2;
    private ToolbarView toolbarView;
    private TextView another, restartPackage, wifiView;
    private ImageView rightIcon, zxingImage, phoneFinish;
    private QMUILoadingView qmuiLoadingView;
    private BizService mBizService;
    private TextView textGoAuth;
    private View phone2, phone1;
    /**
     * Database inside the backup folder under "/copy/". It is opened at status 4 and read page by
     * page in selectMessage as the source of messages to merge.
     */
    private SQLiteDatabase mDatabase;
    /**
     * Live storage database of the current account. It is read only for its RCT_VERSION table,
     * which supplies the version put into the QR code and compared on scan.
     */
    private SQLiteDatabase sdkDatabase;
    /**
     * Database extracted from the downloaded zip. Merged messages are inserted here, and
     * checkExistData queries it for duplicates.
     */
    private SQLiteDatabase mNewDatabase;
    private ObjectAnimator objectAnimator;
    /**
     * Set to 1 once an export starts and to 6 by status 6. Only value 1 makes leaving the screen
     * post a logout.
     */
    private int type;
    /**
     * Expected hash of the downloaded zip, taken from the scanned QR code. Status 3 compares it
     * with the file's hash and skips the check when it is empty.
     */
    private String md5;
    /**
     * Makes onActivityResult handle a scan only once per launch of the capture screen.
     * videoCallAccept resets it before each launch.
     */
    private boolean isZip = false;
    private TextView textError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before anything else in onCreate so events posted while the screen is being
        // set up are not lost.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_record_migration);
        toolbarView = findViewById(R.id.toolbar);
        toolbarView.init(this, getString(R.string.migrate_chat_history), false, true);
        toolbarView.setRightIcon(R.mipmap.zxing_image);
        // When the restart button is visible, the merge has finished. The app is relaunched with
        // its task cleared and this process is killed, so the next start runs in a fresh process.
        // Otherwise an export that already logged out of IM (type 1) also flags the logout and
        // posts LogoutEvent before leaving.
        toolbarView.setLeftClickListener((View v) -> {
            if (restartPackage.getVisibility() == View.VISIBLE) {
                Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

                //杀死该应用进程
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            } else {
                if (type == 1) {
                    Config.isUserLogout = true;
                    EventBus.getDefault().post(new LogoutEvent());
                    NewUserValuePackManager.getSharedInstance().reset();
                }
                onBackPressed();
            }
        });
        another = findViewById(R.id.another);
        restartPackage = findViewById(R.id.restartPackage);
        wifiView = findViewById(R.id.wifiView);
        group1 = findViewById(R.id.group1);
        group2 = findViewById(R.id.group2);
        rightIcon = findViewById(R.id.right_icon);
        zxingImage = findViewById(R.id.zxingImage);
        qmuiLoadingView = findViewById(R.id.qmuiloading);
        textGoAuth = findViewById(R.id.text_go_auth);
        phone2 = findViewById(R.id.phone2);
        phone1 = findViewById(R.id.phone1);
        textError = findViewById(R.id.text_error);

        // The spinner stays stopped until an export begins.
        qmuiLoadingView.stop();
        phoneFinish = findViewById(R.id.phone_finish);
        // The right toolbar icon starts the receiving side by opening the QR scanner.
        toolbarView.setRightIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoCallAccept();
            }
        });
        //sdk数据库
        sdkDatabase = openOrCreateDatabase(getFilesDir().getPath() + "/ik1qhw09ilyqp/" + MyApp.getInstance().getTalkId() + "/storage",
                Context.MODE_PRIVATE, null);
        findViewById(R.id.text_go_auth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    //退出登录
                    ImUtils.logoutIM();
                    type = 1;
                    qmuiLoadingView.start();
                    //压缩文件，并生成二维码
                    setGroupGone();
                    group1.setVisibility(View.VISIBLE);
                    group2.setVisibility(View.GONE);
                    // The zip sits beside the account's folder and is named after the talk id.
                    // Upload completion, upload failure and the catch block all delete it.
                    ZipFile zipFile = new ZipFile(getFilesDir().getPath() + "/ik1qhw09ilyqp/" + MyApp.getInstance().getTalkId() + ".zip");
                    // Initiate Zip Parameters which define various properties such
                    // as compression method, etc.
                    ZipParameters parameters = new ZipParameters();

                    // set compression method to deflate
                    parameters.setCompressionMethod(CompressionMethod.DEFLATE);

                    // Set the compression level
                    parameters.setCompressionLevel(CompressionLevel.FASTEST);

                    // Add folder to the zip file
                    File file = new File(getFilesDir().getPath() + "/ik1qhw09ilyqp/" + MyApp.getInstance().getTalkId() + "/storage");
                    // The storage entry may be either a folder or a single file, and both are
                    // zipped under their own name.
                    if (file.isDirectory()) {
                        zipFile.addFolder(new File(file.getPath()), parameters);
                    } else {
                        zipFile.addFile(file, parameters);
                    }
                    // The hash is taken only after the archive is complete. This local value, not
                    // the md5 field, is what goes into the QR code.
                    String md5 = MD5Util.file2MD5(new File(getFilesDir().getPath() + "/ik1qhw09ilyqp/" + MyApp.getInstance().getTalkId() + ".zip"));
                    // Clearing the right icon removes the scan entry once this device has become
                    // the sender.
                    toolbarView.setRightIcon(0);
                    group1.setVisibility(View.GONE);
                    group2.setVisibility(View.VISIBLE);
                    qmuiLoadingView.stop();
                    //上传文件
                    mBizService = BizService.getInstance(MyApp.getInstance());
                    // The remote name is "android_", the talk id, the current time to the minute
                    // with underscores between its parts, and ".zip". For talk id 42, it starts
                    // "android_42_".
                    String path = "android_" + MyApp.getInstance().getTalkId() + "_" + new SimpleDateFormat("yyyy_MM_dd_HH_mm").format(new Date()) + ".zip";
                    mBizService.setSrcPath(getFilesDir().getPath() + "/ik1qhw09ilyqp/" + MyApp.getInstance().getTalkId() + ".zip");
                    mBizService.setPathName(path);
                    // The QR path in onFinish is "message/" followed by the name, the same prefix
                    // set here, so the receiver asks for that key.
                    mBizService.setFileId("message/");
                    new PutObjectSamples("log/", PutObjectSamples.PUT_TYPE.SAMPLE, new PutObjectSamples.onUpLoadListener() {
                        @Override
                        public void onFinish(List<String> result) {
                            // The local zip is not needed once the upload is done. The QR code is
                            // drawn at 600 pixels from the JSON built by getCodeContent.
                            new File(getFilesDir().getPath() + "/ik1qhw09ilyqp/" + MyApp.getInstance().getTalkId() + ".zip").delete();
                            Bitmap bitmap = CodeUtils.createQRCode(getCodeContent("message/" + path, md5), 600);
                            zxingImage.setImageBitmap(bitmap);
                        }

                        @Override
                        public void onProgress(long progress) {
                            // The start button is hidden while the upload reports progress, so a
                            // second export cannot begin mid-transfer.
                            textGoAuth.setVisibility(View.INVISIBLE);
                            another.setText(getString(R.string.transfering) + progress + "/100%");
                            wifiView.setText(getString(R.string.To_link_well_please_keep_the_screen_on));
                        }

                        @Override
                        public void onError(int errorCode, String msg) {
                            // On upload failure the half-used zip is removed and the error icon
                            // and message replace the progress text.
                            new File(getFilesDir().getPath() + "/ik1qhw09ilyqp/" + MyApp.getInstance().getTalkId() + ".zip").delete();
                            rightIcon.setImageResource(R.mipmap.record_error);
                            wifiView.setText("");
                            another.setText(getString(R.string.Message_compression_failed_please_go_back_and_try_again));
                            textGoAuth.setVisibility(View.GONE);
                        }
                    }).putObjectFileMessage(mBizService);

                } catch (Exception e) {
                    // Any exception while logging out, zipping, hashing or starting the upload
                    // ends the same way as an upload error.
                    new File(getFilesDir().getPath() + "/ik1qhw09ilyqp/" + MyApp.getInstance().getTalkId() + ".zip").delete();
                    e.printStackTrace();
                    rightIcon.setImageResource(R.mipmap.record_error);
                    wifiView.setText("");
                    another.setText(getString(R.string.Message_compression_failed_please_go_back_and_try_again));
                    textGoAuth.setVisibility(View.GONE);
                }
            }
        });
        // Runs on every opening of the screen, so a fresh backup exists before any import can
        // overwrite the live folder.
        copy();
        // Same relaunch as the toolbar back arrow after a finished merge.
        restartPackage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

                //杀死该应用进程
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the toolbar back arrow and reacts only to the first back event, not to key
        // repeats. Returning true keeps the default key handling from running a second time.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0)//是否触发按键为back键
        {
            if (restartPackage.getVisibility() == View.VISIBLE) {
                Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

                //杀死该应用进程
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            } else {
                if (type == 1) {
                    Config.isUserLogout = true;
                    EventBus.getDefault().post(new LogoutEvent());
                    NewUserValuePackManager.getSharedInstance().reset();
                }
                onBackPressed();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    // 拍摄视频二维码
    private void videoCallAccept() {
        // Camera permission is requested first. Request code 10007 is the one onActivityResult
        // checks, and isZip is cleared so the coming result is processed.
        PermissionUtils.videoChat(this, new PermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted(boolean isGranted) {
                if (isGranted) {
                    isZip = false;
                    startActivityForResult(new Intent(RecordMigrationActivity.this, RecordCaptureActivity.class), 10007);
                }
            }
        });
    }

    //生成二维码携带的值
    private String getCodeContent(String path, String md5) {
        // Builds the JSON for the QR code from the same WifiData class that onActivityResult
        // parses, so both ends share one format.
        WifiData data = new WifiData();
        data.setTalkId(MyApp.getInstance().getTalkId());
        data.setSdkVersion(selectSdkVersion());
        data.setPath(path);
        data.setMd5(md5);
        return MyApp.getInstance().getGson().toJson(data);
    }

    //查询本地SDK数据库版本记录
    private String selectSdkVersion() {
        ContentValues values = new ContentValues();
        try {
            // Every row is read, and column 1 of the last row wins. For rows holding 5 and then 7,
            // the result is "7".
            Cursor cursor = sdkDatabase.rawQuery("SELECT * FROM RCT_VERSION ", null);
            if (cursor.moveToFirst()) {
                do {
                    values.put("sdk_version", cursor.getInt(1));
                } while (cursor.moveToNext());
            }
            cursor.close();
            // An empty table leaves no "sdk_version" key, so getAsInteger gives null and toString
            // throws. That exception, like a missing table, ends in the fallback below.
            return values.getAsInteger("sdk_version").toString();
        } catch (Exception e) {
            return "2700";
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results of the capture screen started in videoCallAccept are handled.
        if (requestCode == 10007 && resultCode == Activity.RESULT_OK) {
            if (!isZip) {
                isZip = true;
                //读取扫描到的内容
                String content = data.getStringExtra("SCAN_RESULT");
                LogUtils.e("------------>>" + content);
                if (!TextUtils.isEmpty(content)) {
                    try {
                        WifiData wifiData = MyApp.getInstance().getGson().fromJson(content, WifiData.class);
                        if (wifiData == null) {
                            return;
                        }
                        // A code without a path or hash cannot be downloaded or verified, so it is
                        // rejected with the wrong-account message.
                        if (TextUtils.isEmpty(wifiData.getPath()) || TextUtils.isEmpty(wifiData.getMd5())) {
                            md5 = wifiData.getMd5();
                            wifiView.setText("");
                            rightIcon.setImageResource(R.mipmap.record_error);
                            another.setText(getString(R.string.Non_current_account_being_migrated_cannot_be_linked));
                            textGoAuth.setVisibility(View.GONE);
                            return;
                        }
                        md5 = wifiData.getMd5();
                        //判断是不是当前的扫描码
                        if (TextUtils.isEmpty(wifiData.getTalkId()) || !wifiData.getTalkId().equals(MyApp.getInstance().getTalkId())) {
                            //如果不是 提示
                            wifiView.setText("");
                            rightIcon.setImageResource(R.mipmap.record_error);
                            another.setText(getString(R.string.Non_current_account_being_migrated_cannot_be_linked));
                            textGoAuth.setVisibility(View.GONE);
                        } else {
                            //判断是否是相同的数据库版本号
                            String sdkVersion = selectSdkVersion();
                            // Versions are compared as strings. A local read failure yields the
                            // fallback string, which then has to match the QR value exactly.
                            if (!TextUtils.isEmpty(sdkVersion) && sdkVersion.equals(wifiData.getSdkVersion())) {
                                //下载zip文件
                                onDownload(wifiData.getPath());
                            } else {
                                wifiView.setText("");
                                another.setText(getString(R.string.The_database_version_numbers_of_the));
                                rightIcon.setImageResource(R.mipmap.record_error);
                                textGoAuth.setVisibility(View.GONE);
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        rightIcon.setImageResource(R.mipmap.record_error);
                        wifiView.setText("");
                        another.setText(getString(R.string.The_QR_code_of_the_non_current_application_cannot_be_linked));
                        textGoAuth.setVisibility(View.GONE);
                    }

                } else {
                    // An empty scan result gets the same message as unparsable content.
                    rightIcon.setImageResource(R.mipmap.record_error);
                    wifiView.setText("");
                    another.setText(getString(R.string.The_QR_code_of_the_non_current_application_cannot_be_linked));
                    textGoAuth.setVisibility(View.GONE);
                }
            }
        }
    }

    private void copy() {
        // Background thread that builds the restore point. It copies the live talk-id folder into
        // "/copy/", and it zips that folder's top-level entries into a zip next to the copy.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String oldPath = getFilesDir().getPath() + "/ik1qhw09ilyqp/" + MyApp.getInstance().getTalkId();
                    String newPath = getFilesDir().getPath() + "/copy/" + MyApp.getInstance().getTalkId();
                    File file = new File(newPath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    try {
                        // A failed copy is only logged, and the zip below is still built from the
                        // live folder.
                        CopyFileUtil.copyFolder(oldPath, newPath);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // This archive is what onReduction extracts back over the live folder.
                    ZipFile zipFile = new ZipFile(getFilesDir().getPath() + "/copy/" + MyApp.getInstance().getTalkId() + ".zip");
                    // Initiate Zip Parameters which define various properties such
                    // as compression method, etc.
                    ZipParameters parameters = new ZipParameters();

                    // set compression method to deflate
                    parameters.setCompressionMethod(CompressionMethod.DEFLATE);

                    // Set the compression level
                    parameters.setCompressionLevel(CompressionLevel.FASTEST);

                    // Add folder to the zip file
                    File[] files = new File(getFilesDir().getPath() + "/ik1qhw09ilyqp/" + MyApp.getInstance().getTalkId()).listFiles();
                    // A missing account folder gives null from listFiles, and then no backup zip
                    // is made.
                    if (files == null) {
                        return;
                    }
                    // Each top-level entry is added by itself, so the archive's root mirrors the
                    // folder's contents. That lets onReduction extract straight into the talk-id
                    // folder.
                    for (File storage : files) {
                        if (storage.isDirectory()) {
                            zipFile.addFolder(new File(storage.getPath()), parameters);
                        } else {
                            zipFile.addFile(storage, parameters);
                        }

                    }
                } catch (ZipException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Runs on the main thread for posted events. extractAll also calls it directly, and then it
     * runs on the caller's thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMigrateEvent(MigrateEvent event) {
        // Posted after the download succeeds. IM is logged out before the downloaded zip is hashed
        // and compared case-insensitively with the QR hash. On a mismatch, or when hashing returns
        // null, the file is deleted and the import stops.
        if (event.getStatus() == 3) {
            transferCompleted();
            another.setText(getString(R.string.Transferred));
            wifiView.setText(getString(R.string.Processing_data));
            //退出登录
            ImUtils.logoutIM();
            File downloadedZip = new File(getFilesDir().getPath() + "/ik1qhw09ilyqp/" + MyApp.getInstance().getTalkId() + ".zip");
            String downloadedMd5 = MD5Util.file2MD5(downloadedZip);
            if (!TextUtils.isEmpty(md5) && (downloadedMd5 == null || !md5.equalsIgnoreCase(downloadedMd5))) {
                downloadedZip.delete();
                rightIcon.setImageResource(R.mipmap.record_error);
                another.setText(getString(R.string.Message_compression_failed_please_go_back_and_try_again));
                wifiView.setText(getString(R.string.File_decompression_failed));
                return;
            }
            extractAll();
        } else if (event.getStatus() == 4) {
            //解压完成，合并聊天记录
            if (mDatabase != null) {
                mDatabase.close();
            }
            if (mNewDatabase != null) {
                mNewDatabase.close();
            }
            //旧数据库
            mDatabase = openOrCreateDatabase(getFilesDir().getPath() + "/copy/" + MyApp.getInstance().getTalkId() + "/storage",
                    Context.MODE_PRIVATE, null);
            try {
                //新数据库
                mNewDatabase = openOrCreateDatabase(getFilesDir().getPath() + "/ik1qhw09ilyqp/" + MyApp.getInstance().getTalkId() + "/storage",
                        Context.MODE_PRIVATE, null);
                // Starts paging from offset 0. If the target cannot be opened, the backup is
                // restored instead.
                selectMessage(0);
            } catch (Exception e) {
                onReduction();
            }
        } else if (event.getStatus() == 5 || event.getStatus() == 1) {
            //执行动画
            setGroupVisibility();
            // The phones, icon and texts are shown again while both groups are hidden, and the
            // right icon fades from alpha 1 to 0 every 500 ms.
            group1.setVisibility(View.GONE);
            group2.setVisibility(View.GONE);
            objectAnimator = ObjectAnimator.ofFloat(rightIcon, "alpha", 1, 0);
            objectAnimator.setDuration(500);
            // INFINITE repeats the fade until it is cancelled.
            objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            objectAnimator.start();
        } else if (event.getStatus() == 6) {
            // Type 6 keeps the back button from posting a logout, because only type 1 does that.
            type = 6;
            another.setText(getString(R.string.Transferred));
            wifiView.setText(getString(R.string.Please_import_chat_history_from_another_device));
            transferCompleted();
        } else if (event.getStatus() == 2) {
            textGoAuth.setVisibility(View.INVISIBLE);
            // Type 0 shows bare text. Otherwise the percent is progress*100/progressSize in long
            // arithmetic; 300 of 1200 gives 25, shown as "25/100%".
            if (event.getType() == 0) {
                another.setText(getString(R.string.transfering));
            } else {
                another.setText((getString(R.string.transfering) + event.getProgress() * 100L / event.getProgressSize()) + "/100%");
            }
            wifiView.setText(getString(R.string.To_link_well_please_keep_the_screen_on));
        } else if (event.getStatus() == 7) {
            // Shows the error icon with the WiFi hotspot message.
            another.setText(getString(R.string.To_link_well_please_keep_the_screen_on));
            rightIcon.setImageResource(R.mipmap.record_error);
            wifiView.setText(getString(R.string.The_migration_account_is_not_linked_to_the_same_WiFi_hotspot_and_cannot_be_linked));
        } else if (event.getStatus() == 8) {
            // 解压失败，点击重试
            textError.setVisibility(View.VISIBLE);
            textError.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textError.setVisibility(View.GONE);
                    extractAll();
                }
            });
        }
    }


    /**
     * Unzips the downloaded archive into the account folder on the caller's thread. Success feeds
     * status 4 synchronously.
     */
    private void extractAll() {
        try {
            ZipFile zipFile = new ZipFile(getFilesDir().getPath() + "/ik1qhw09ilyqp/" + MyApp.getInstance().getTalkId() + ".zip");
            zipFile.extractAll(getFilesDir().getPath() + "/ik1qhw09ilyqp/" + MyApp.getInstance().getTalkId(), new UnzipParameters());
            onMigrateEvent(new MigrateEvent(4, 1));
        } catch (ZipException e) {
            e.printStackTrace();
            // On failure the library's message is shown. Status 8 offers a retry, and onReduction
            // puts the backup back over whatever was partly extracted.
            another.setText(e.getMessage());
            wifiView.setText(getString(R.string.File_decompression_failed));
            onMigrateEvent(new MigrateEvent(8, 1));
            onReduction();
        }
    }

    /**
     * Copies messages in pages of 10, and page x starts at offset x*10, so x = 2 reads rows 20 to
     * 29. Columns 1 to 20 are read by position and column 0 is not copied.
     */
    private void selectMessage(int x) {
        List<ContentValues> list = new ArrayList<>();
        try {
            Cursor cursor = mDatabase.rawQuery("SELECT * FROM RCT_MESSAGE Limit 10 Offset " + (x * 10), null);
            if (cursor.moveToFirst()) {
                do {
                    ContentValues values = new ContentValues();
                    values.put("target_id", cursor.getString(1));
                    values.put("category_id", cursor.getInt(2));
                    values.put("message_direction", cursor.getInt(3));
                    values.put("read_status", cursor.getInt(4));
                    values.put("receive_time", cursor.getLong(5));
                    values.put("send_time", cursor.getLong(6));
                    values.put("clazz_name", cursor.getString(7));
                    values.put("content", cursor.getString(8));
                    values.put("send_status", cursor.getInt(9));
                    values.put("sender_id", cursor.getString(10));
                    values.put("extra_content", cursor.getString(11));
                    values.put("extra_column1", cursor.getString(12));
                    values.put("extra_column2", cursor.getString(13));
                    values.put("extra_column3", cursor.getString(14));
                    values.put("extra_column4", cursor.getString(15));
                    values.put("extra_column5", cursor.getString(16));
                    values.put("extra_column6", cursor.getString(17));
                    values.put("delete_time", cursor.getLong(18));
                    values.put("source", cursor.getString(19));
                    values.put("msg_cuid", cursor.getString(20));
                    list.add(values);
                } while (cursor.moveToNext());
            }
            cursor.close();
            for (ContentValues value : list) {
                // A message counts as already present when the target has a row with the same
                // target_id and send_time. Such rows are skipped, so running the merge twice adds
                // nothing new.
                boolean b = checkExistData(value.getAsString("target_id"), value.getAsString("send_time"));
                if (!b) {
                    ContentValues contentValues = new ContentValues(value);
                    mNewDatabase.insertOrThrow("RCT_MESSAGE", null, contentValues);
                }
            }
            // A full page means more rows may follow, so the next page is read recursively. For 25
            // rows, the pages hold 10, 10 and 5, and the third ends the merge. For exactly 20
            // rows, a third, empty page ends it.
            if (list.size() == 10) {
                selectMessage(x + 1);
            } else {
                another.setText(getString(R.string.Transferred));
                wifiView.setText(getString(R.string.All_the_migrated_chat_records_have_been_imported_and_are_available_after_restarting_the_app));
                restartPackage.setVisibility(View.VISIBLE);
            }
            list.clear();
        } catch (Exception e) {
            // Any failure while reading or inserting restores the folder from the backup zip. The
            // restart button then never appears.
            onReduction();
        }
    }

    //判断有没有该条消息
    private boolean checkExistData(String targetId, String sendTime) {
        // Returns true as soon as at least one matching row exists. send_time arrives as the
        // string form of the stored long and is bound as a query argument.
        boolean dataExist = false;
        Cursor cursor = mNewDatabase.rawQuery("select * from RCT_MESSAGE where send_time = ? and target_id = ?", new String[]{sendTime, targetId});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            dataExist = true;
            cursor.moveToNext();

        }
        cursor.close();
        return dataExist;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops later download callbacks from reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    private void setGroupGone() {
        // Clears the idle layout while an export is zipping. The start button stays hidden.
        phone2.setVisibility(View.GONE);
        phone1.setVisibility(View.GONE);
        rightIcon.setVisibility(View.GONE);
        another.setVisibility(View.GONE);
        wifiView.setVisibility(View.GONE);
        textGoAuth.setVisibility(View.GONE);
    }

    private void setGroupVisibility() {
        // Restores the idle views for the animated state, but not the start button.
        phone2.setVisibility(View.VISIBLE);
        phone1.setVisibility(View.VISIBLE);
        rightIcon.setVisibility(View.VISIBLE);
        another.setVisibility(View.VISIBLE);
        wifiView.setVisibility(View.VISIBLE);
    }

    private void transferCompleted() {
        // Swaps the two phones and the icon for the finished image while the status texts stay
        // visible.
        phone2.setVisibility(View.INVISIBLE);
        phone1.setVisibility(View.INVISIBLE);
        rightIcon.setVisibility(View.INVISIBLE);
        phoneFinish.setVisibility(View.VISIBLE);
        another.setVisibility(View.VISIBLE);
        wifiView.setVisibility(View.VISIBLE);
    }

    private void onDownload(String path) {
        // The receiving device may never have exported, so the BizService instance is fetched here
        // if it is still missing.
        onInitBizService();
        // 传输配置，这里可使用默认配置，或者在创建 TransferManager 前配置
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        // 初始化 CosXmlServiceConfig
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion(mBizService.getRegion())
                .setAccelerate(mBizService.isAccelerate())
                .isHttps(true)
                .builder();
        // The client uses the region, acceleration flag and session credentials held by
        // BizService, over HTTPS.
        CosXmlService cosXmlService = new CosXmlService(MyApp.getInstance(), serviceConfig, new MySessionCredentialProvider(mBizService.getSecretId(), mBizService.getSecretKey()));
        // 初始化 TransferManager
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
        String cosPath = mBizService.getBucket();
        String savePath = getFilesDir().getPath() + "/ik1qhw09ilyqp/";
        String saveFileName = MyApp.getInstance().getTalkId() + ".zip";
        // 下载对象
        COSXMLDownloadTask cosxmlDownloadTask = transferManager.download(MyApp.getInstance(), cosPath, path, savePath, saveFileName);
        cosxmlDownloadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long complete, long target) {
                LogUtils.e("-----------", "----------->>>>>complete：" + complete + "------->>>>target" + target);
                // The transfer library reports progress on its own thread, so the views change
                // on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        textGoAuth.setVisibility(View.INVISIBLE);
                        // Percent is complete*100/target in long arithmetic, so 512 of 2048 bytes
                        // shows "25%".
                        another.setText(getString(R.string.transfering) + complete * 100L / target + "%");
                        wifiView.setText(getString(R.string.To_link_well_please_keep_the_screen_on));
                    }
                });
            }
        });
        cosxmlDownloadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                COSXMLDownloadTask.COSXMLDownloadTaskResult downloadTaskResult = (COSXMLDownloadTask.COSXMLDownloadTaskResult) result;
                // Success is passed on as status 3 through EventBus, whose MAIN mode moves
                // handling to the main thread.
                EventBus.getDefault().post(new MigrateEvent(3, 1));
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                // Failures are only logged, and the screen keeps its last progress text.
                if (clientException != null) {
                    clientException.printStackTrace();
                } else {
                    serviceException.printStackTrace();
                }
            }
        });
        cosxmlDownloadTask.setTransferStateListener(new TransferStateListener() {
            @Override
            public void onStateChanged(TransferState state) {
                LogUtils.e("------------->>>" + state.toString());
            }
        });
    }

    private void onInitBizService() {
        // Gets BizService lazily, so an export and a later import share the same instance.
        if (mBizService == null) {
            mBizService = BizService.getInstance(MyApp.getInstance());
        }
    }

    private void onReduction() {
        try {
            // Extracts the startup backup over the live talk-id folder. A failure here is only
            // logged, and nothing is shown on screen.
            new ZipFile(getFilesDir().getPath() + "/copy/" + MyApp.getInstance().getTalkId() + ".zip").extractAll(getFilesDir().getPath() + "/ik1qhw09ilyqp/" + MyApp.getInstance().getTalkId(), new UnzipParameters());
        } catch (ZipException e) {
            e.printStackTrace();
        }
    }
}
