/*
 * Finds a network interface name by walking every interface and each of its addresses, and returns
 * it as a string, or an empty string when nothing matches or enumeration throws SocketException.
 */
package app.bridge.cmd;

import android.text.TextUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

final class NetworkInterfaceNameCommand extends CommandDispatcher.Command {
    @Override
    public Object execute(long id, String params, Object value) throws Throwable {
        try {
            // Stays empty unless a match is found, so an empty result also means no interface
            // qualified.
            String interfaceName = "";
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            // Returns the name of the first non-loopback IPv4 interface whose name has the expected prefix.
            search:
            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = networkInterfaces.nextElement();
                Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    InetAddress address = inetAddresses.nextElement();
                    String name = networkInterface.getName();
                    // The name is tested once per address, so an interface with several addresses
                    // is checked repeatedly until one address passes.
                    if (!TextUtils.isEmpty(name) && !address.isLoopbackAddress()) {
                        if ((address instanceof Inet4Address) && name.startsWith((String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L,
                                "", new byte[]{}))) {
                            com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "",
                                    new byte[]{});
                            networkInterface.getName();
                            interfaceName = networkInterface.getName();
                            // The labeled break leaves both loops at once, so the first matching
                            // interface wins over any later one.
                            break search;
                        }
                    }
                }
            }
            return interfaceName;
        } catch (SocketException e) {
            com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "",
                    new byte[]{});
            return "";
        }
    }
}
