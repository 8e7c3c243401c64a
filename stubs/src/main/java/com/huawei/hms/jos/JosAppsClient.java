// Stand-in for Huawei JOS (HMS SDK, not served): app-level HMS services client. With no HMS Core
// there is nothing to initialise.
package com.huawei.hms.jos;

public class JosAppsClient {

    JosAppsClient() {
    }

    public void init(AppParams appParams) {
    }
}
