/*
 * Provides a screen of buttons that move one talk's local files and messages between folders, zip
 * archives and another device. Every path starts at the app files directory, and all handlers
 * except jieyaView use the talk id from MyApp, so the zip, copy, message and server steps share
 * one per-talk folder. messageView opens a source database in the copy folder and a target
 * database in the original folder, then selectMessage pages RCT_MESSAGE rows from source to
 * target. copyView is expected to run before messageView, because openOrCreateDatabase otherwise
 * opens a new, empty source file.
 */
package com.melnetro.zenvevel.ui.migrate;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.dialog.BanDialog;
import com.melnetro.zenvevel.service.Client;
import com.melnetro.zenvevel.service.Server;
import com.melnetro.zenvevel.ui.BaseActivity;
import com.melnetro.zenvevel.utils.CopyFileUtil;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.NetUtil;
import com.melnetro.zenvevel.utils.ZIPUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MigrateActivity extends BaseActivity {
    /**
     * Source database, opened on the copy folder's storage file and replaced on each messageView
     * click.
     */
    SQLiteDatabase mDatabase;
    /**
     * Target database, opened on the original talk folder's storage file; it receives rows missing
     * from it.
     */
    SQLiteDatabase mNewDatabase;

    private TextView startService;
    /**
     * Set by startService; only the latest instance is kept, and that is the one onDestroy
     * interrupts.
     */
    private Server server;
    private EditText ipEditext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_migrate);
        startService = findViewById(R.id.startService);
        findViewById(R.id.zipView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Packs the talk folder into a sibling .zip with the talk id as its name; a
                    // failure is only printed.
                    ZIPUtils.ZipFolder(getFilesDir().getPath() + "/ik1qhw09ilyqp/" + MyApp.getInstance().getTalkId() + "/", getFilesDir().getPath() + "/ik1qhw09ilyqp/" + MyApp.getInstance().getTalkId() + ".zip", new BanDialog.OnClickListener1() {
                        @Override
                        public void onClick(String content) {
                            LogUtils.e("压缩成功");
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        findViewById(R.id.copyView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors the talk folder into copy/<talkId>; mkdirs also creates the copy folder
                // itself when it is absent.
                String oldPath = getFilesDir().getPath() + "/ik1qhw09ilyqp/" + MyApp.getInstance().getTalkId();
                String newPath = getFilesDir().getPath() + "/copy/" + MyApp.getInstance().getTalkId();
                File file = new File(newPath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                try {
                    CopyFileUtil.copyFolder(oldPath, newPath);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });
        findViewById(R.id.jieyaView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // Uses a fixed folder name, not the talk id: it clears the folder's direct
                    // entries, then extracts the matching zip into it.
                    File f = new File(getFilesDir().getPath() + "/ik1qhw09ilyqp/10000000");
                    File files[] = f.listFiles();
                    if (files != null) {
                        for (int i = 0; i < files.length; i++) {
                            // The result is ignored, and File.delete fails on a non-empty
                            // subdirectory, so nested folders with content remain.
                            files[i].delete();
                        }
                    }
                    ZIPUtils.unzipFile(getFilesDir().getPath() + "/ik1qhw09ilyqp/10000000.zip",getFilesDir().getPath() + "/ik1qhw09ilyqp/10000000");
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });
        findViewById(R.id.messageView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing any earlier handles first lets a repeated click reopen both databases
                // without leaving the old ones open.
                if (mDatabase != null) {
                    mDatabase.close();
                }
                if (mNewDatabase != null) {
                    mNewDatabase.close();
                }
                //打开或创建数据库
                mDatabase = openOrCreateDatabase(getFilesDir().getPath() + "/copy/" + MyApp.getInstance().getTalkId() + "/storage", Context.MODE_PRIVATE, null);
                mNewDatabase = openOrCreateDatabase(getFilesDir().getPath() + "/ik1qhw09ilyqp/" + MyApp.getInstance().getTalkId() + "/storage", Context.MODE_PRIVATE, null);
                // The copy starts at page 0 and runs in the click handler on the main thread, so a
                // large table holds the screen until it finishes.
                selectMessage(0);
            }
        });
        // The label shows this device's Wi-Fi IP, the address that a client on another device
        // would enter.
        startService.setText(NetUtil.getWifiIp(this));
        startService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click builds and starts a new Server on the talk zip that zipView produces.
                server = new Server(new File(getFilesDir().getPath() + "/ik1qhw09ilyqp/" + MyApp.getInstance().getTalkId() + ".zip"));
                server.start();
            }
        });
        ipEditext = findViewById(R.id.ip_editext);
        findViewById(R.id.clientService).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Client is built on a new thread, and the IP text is read there when the
                // thread runs.
                new Thread() {
                    @Override
                    public void run() {
                        new Client(ipEditext.getText().toString());
                    }
                }.start();
            }
        });
    }


    /**
     * 查询操作
     */
    private void selectMessage(int i) {
        List<ContentValues> cv = new ArrayList<>();
        // Reads one page of up to 10 rows; for example, i = 2 gives Limit 10 Offset 20.
        Cursor cursor = mDatabase.rawQuery("SELECT * FROM RCT_MESSAGE " + "Limit 10 Offset " + i * 10, null);
        if (cursor.moveToFirst()) {
            do {
                ContentValues row = new ContentValues();
                // Columns are read by position starting at 1, so column 0 is not copied, and the
                // source column order must match these indexes.
                row.put("target_id", cursor.getString(1));
                row.put("category_id", cursor.getInt(2));
                row.put("message_direction", cursor.getInt(3));
                row.put("read_status", cursor.getInt(4));
                row.put("receive_time", cursor.getLong(5));
                row.put("send_time", cursor.getLong(6));
                row.put("clazz_name", cursor.getString(7));
                row.put("content", cursor.getString(8));
                row.put("send_status", cursor.getInt(9));
                row.put("sender_id", cursor.getString(10));
                row.put("extra_content", cursor.getString(11));
                row.put("extra_column1", cursor.getString(12));
                row.put("extra_column2", cursor.getString(13));
                row.put("extra_column3", cursor.getString(14));
                row.put("extra_column4", cursor.getString(15));
                row.put("extra_column5", cursor.getString(16));
                row.put("extra_column6", cursor.getString(17));
                row.put("delete_time", cursor.getLong(18));
                row.put("source", cursor.getString(19));
                row.put("msg_cuid", cursor.getString(20));
                row.put("mute", cursor.getLong(21));
                row.put("ext_support", cursor.getLong(22));
                row.put("ext_support", cursor.getLong(22));
                row.put("ext_msg", cursor.getString(23));
                row.put("channel_id", cursor.getString(24));
                row.put("has_more", cursor.getInt(25));
                cv.add(row);
            } while (cursor.moveToNext());
        }
        // All rows of the page are collected and the cursor is closed before any insert into the
        // target.
        cursor.close();
        for (ContentValues el : cv) {
            // A row is skipped when the target already has one with the same target_id and
            // send_time; insertOrThrow throws on a failed insert, which stops the rest of the
            // copy.
            if (!checkExistData(el.getAsString("target_id"), el.getAsString("send_time")))
                mNewDatabase.insertOrThrow("RCT_MESSAGE", null, el);
        }
        // Only a full page can be followed by more rows, so the next page is fetched recursively.
        // For 25 rows, pages 0, 1 and 2 read 10, 10 and 5 rows, and the short last page ends the
        // copy; an empty page also ends it.
        if (cv.size() == 10)
            selectMessage(i + 1);
    }

    private boolean checkExistData(String targetId, String sendTime) {
        // Becomes true as soon as the cursor yields any row; the loop only walks the cursor to its
        // end.
        boolean result = false;
        Cursor query = mNewDatabase.rawQuery("select * from RCT_MESSAGE where send_time = ? and target_id = ?", new String[]{sendTime, targetId});
        query.moveToFirst();
        while (!query.isAfterLast()) {
            result = true;
            query.moveToNext();
        }
        query.close();

        return result;
    }

    /**
     * Both handles stay null when messageView was never clicked. The server, if started, stops
     * listening.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (server != null) {
            server.interrupt();
        }
        //关闭数据库
        if (mDatabase != null) {
            mDatabase.close();
        }
        if (mNewDatabase != null) {
            mNewDatabase.close();
        }
    }
}
