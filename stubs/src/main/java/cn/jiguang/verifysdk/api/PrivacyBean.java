// Stand-in for JiGuang JVerification (carrier one-key login SDK, not served): one privacy
// clause linked from the login page.
package cn.jiguang.verifysdk.api;

public class PrivacyBean {

    private final String name;
    private final String url;
    private final String separator;

    public PrivacyBean(String name, String url, String separator) {
        this.name = name;
        this.url = url;
        this.separator = separator;
    }
}
