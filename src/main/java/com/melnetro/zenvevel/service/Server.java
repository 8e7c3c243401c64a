/*
 * Serves one fixed file over TCP on port 9999 from a background thread, sending it to each client
 * that connects until the thread is interrupted. Each transfer writes the name, then the length as
 * a long, then the bytes, which matches what Client reads. MigrateEvent posts report the
 * connection, the progress and the end of each transfer.
 */
package com.melnetro.zenvevel.service;

import com.melnetro.zenvevel.eventbus.MigrateEvent;

import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.greenrobot.eventbus.EventBus;

public class Server extends Thread{

    private Socket socket;
    private ServerSocket server;
    private FileInputStream fis;
    private byte[] bytes;
    private DataOutputStream dos;
    private File file;

    public Server(File file){
        this.file=file;
    }

    @Override
    public void run() {
        try {
            server = new ServerSocket();
            // Reuse has to be set before bind so the port can be bound again soon after an earlier
            // server closed it.
            server.setReuseAddress(true);
            server.bind(new InetSocketAddress(9999));
            while(!isInterrupted()){
                socket=server.accept();
                //通知MigrateActivity已经在连接中
                EventBus.getDefault().post(new MigrateEvent(5,0));
                dos=new DataOutputStream(socket.getOutputStream());
                fis=new FileInputStream(file);
                // The buffer is as large as the whole file, so a single read can return all of it,
                // and progress is posted against that full length.
                bytes=new byte[(int) file.length()];
                dos.writeUTF(file.getName());
                dos.flush();
                dos.writeLong(file.length());
                dos.flush();
                long readLength=0;
                int n;
                while ((n = fis.read(bytes))!=-1) {
                    readLength+=n;
                    dos.write(bytes, 0, n);
                    //通知MigrateActivity上传的进度
                    EventBus.getDefault().post(new MigrateEvent(2, 0,readLength,bytes.length));
                }
                dos.flush();
                fis.close();
                dos.close();
                socket.close();
                //通知MigrateActivity传输结束
                EventBus.getDefault().post(new MigrateEvent(6,0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Any exception ends the loop, including the one accept throws once interrupt closes
            // the listening socket. This block then closes whatever the last transfer left open.
            closeQuietly(fis);
            closeQuietly(dos);
            closeQuietly(socket);
            closeQuietly(server);
        }

    }

    /** Also closes the listening socket, which ends a blocked accept. */
    @Override
    public void interrupt() {
        super.interrupt();
        closeQuietly(server);
    }

    private static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
