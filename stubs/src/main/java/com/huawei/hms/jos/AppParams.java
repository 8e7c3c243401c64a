// Stand-in for Huawei JOS (HMS SDK, not served): parameters of JosAppsClient.init.
package com.huawei.hms.jos;

public class AppParams {
}
