// Stand-in for Huawei HMS base internals, obfuscated name (not served): client settings handed to
// an HMS client.
package com.huawei.hms.common.internal;

public class i {
}
