package melnetro.basecode.data;

/**
 * The Xiaomi account a login returned: its id, nickname and avatar URL.
 */
public class XiaoMiEventData {

    private String uid;
    private String nickName;
    private String headImg;

    public String getUid() {
        return uid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }
}
