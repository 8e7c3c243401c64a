// Stand-in for RongCloud IM push (not served): the vendor push channels the app registers.
package io.rong.push;

public enum PushType {
    HUAWEI, MEIZU
}
