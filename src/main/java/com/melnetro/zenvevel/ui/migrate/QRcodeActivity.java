/*
 * Shows a QR code with this device's Wi-Fi details and serves a file over a Server. Only when the
 * intent's type extra is 1 (the default is 2) does it log out of IM, draw the code and start the
 * Server on the path extra; onDestroy interrupts that Server. The code holds Gson JSON of a
 * WifiData with a fixed version, the dotted Wi-Fi IP, the SSID and the sdk_version extra.
 */
package com.melnetro.zenvevel.ui.migrate;

import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.widget.ImageView;

import com.king.zxing.util.CodeUtils;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.WifiData;
import com.melnetro.zenvevel.service.Server;
import com.melnetro.zenvevel.ui.BaseActivity;
import com.melnetro.zenvevel.utils.ImUtils;
import com.melnetro.zenvevel.utils.NetUtil;

import java.io.File;

public class QRcodeActivity extends BaseActivity {
    private ImageView zxingImage;
    private Server server;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        int type = getIntent().getIntExtra("type",2);
        if(type == 1){//发送者
            ImUtils.logoutIM();
            zxingImage = findViewById(R.id.zxingImage);
            // 600 is the size argument passed to createQRCode.
            zxingImage.setImageBitmap(CodeUtils.createQRCode(getCodeContent(), 600));
            server = new Server(new File(getIntent().getStringExtra("path")));
            server.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (server != null) {
            server.interrupt();
        }
    }

    private String getCodeContent() {
        WifiData wifi = new WifiData();
        wifi.setVersion("118");
        WifiInfo wifiInfo = NetUtil.getWifiInfo(this);
        String ip = null;
        // getIpAddress stores the first octet in the low byte, so the bytes are printed low to
        // high: 0x0101A8C0 becomes 192.168.1.1. A value of 0 gives an empty ip.
        int ipAddress = wifiInfo.getIpAddress();
        if (ipAddress == 0) ip = "";
        else ip = ((ipAddress & 0xff)
                + "." + (ipAddress >> 8 & 0xff) + "."
                + (ipAddress >> 16 & 0xff) + "."
                + (ipAddress >> 24 & 0xff));
        wifi.setIp(ip);
        // wifiName carries the network's SSID.
        wifi.setWifiName(wifiInfo.getSSID());
        wifi.setSdkVersion(getIntent().getStringExtra("sdk_version"));
        return MyApp.getInstance().getGson().toJson(wifi);
    }
}
