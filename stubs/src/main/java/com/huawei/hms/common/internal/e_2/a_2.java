// Stand-in for Huawei HMS base internals, obfuscated name (not served): connection-failed listener
// of an HMS client.
package com.huawei.hms.common.internal.e_2;

public interface a_2 {
}
