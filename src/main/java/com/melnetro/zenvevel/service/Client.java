/*
 * Receives one file from a peer on port 9999 and saves it as a zip in the app's files directory,
 * all inside the constructor, which blocks until the transfer ends. The peer must send a UTF name,
 * then a long length, then the raw bytes, which is the order Server writes them in. MigrateEvent
 * posts on the default EventBus report connecting, per-chunk progress, completion or failure.
 */
package com.melnetro.zenvevel.service;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.eventbus.MigrateEvent;
import com.melnetro.zenvevel.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.Socket;

import org.greenrobot.eventbus.EventBus;

public class Client {


    /**
     * Set from the name the sender writes first; it is static, so each new connection overwrites
     * it for all instances.
     */
    static String name;
    private Socket socket;
    private DataOutputStream dos;
    private DataInputStream dis;

    @SuppressWarnings("resource")
    public Client(String ip) {
        try {
            socket = new Socket(ip, 9999);
            //通知MigrateActivity已经在连接中
            EventBus.getDefault().post(new MigrateEvent(1,1));
            dos = new DataOutputStream(socket.getOutputStream());
            dis = new DataInputStream(socket.getInputStream());

            name = dis.readUTF();
            long length = dis.readLong();
            // Rejects any length that cannot size a byte array, since the count is cast to int
            // below.
            if (length < 0 || length > Integer.MAX_VALUE) {
                throw new IOException("Invalid file length: " + length);
            }
            int l = (int) length;
            byte[] buffer = new byte[Math.min(l, 2097152)];
            ByteArrayOutputStream received = new ByteArrayOutputStream(Math.min(l, 2097152));
            int b = 0;
            long progress=0;
            // Reads in chunks of at most 2097152 bytes. For a length of 5000000 the chunks are
            // 2097152, 2097152 and 805696, and the posted progress is the count before each chunk:
            // 0, 2097152, 4194304.
            while (b < l) {
                int count = Math.min(2097152, l - b);
                dis.readFully(buffer, 0, count);
                received.write(buffer, 0, count);
                //通知MigrateActivity下载的进度
                EventBus.getDefault().post(new MigrateEvent(2, 1,progress,l));
                b += 2097152;
                progress+=2097152;
            }

            // The file is only opened after every byte has arrived, so a failed read never reaches
            // the disk. Its name comes from the current talk id.
            File file = new File(MyApp.getInstance().getFilesDir().getPath()+ "/ik1qhw09ilyqp/" + MyApp.getInstance().getTalkId() + ".zip");
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }

            FileOutputStream fos = new FileOutputStream(file.getAbsoluteFile());
            received.writeTo(fos);
            fos.flush();
            fos.close();
            dis.close();
            dos.close();
            socket.close();
            LogUtils.e("文件接收完毕。");
            //通知MigrateActivity传输结束
            EventBus.getDefault().post(new MigrateEvent(3,1));
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.e("----------->>>e:"+e.getMessage());
            EventBus.getDefault().post(new MigrateEvent(7,1));
        } finally {
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
