/*
 * Wraps the integer result code of a WeChat payment in one public field set by the constructor.
 */
package melnetro.basecode.data;

/**
 * note 微信支付结果
 */
public class WeChatPayResultEvent {


    public int resultCode;

    public WeChatPayResultEvent(int resultCode) {
        this.resultCode = resultCode;
    }
}
