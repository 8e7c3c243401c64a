package melnetro.basecode.util;

/**
 * Short toast of a string resource; shown through melnetro.basecode.utils.ToastUtil.
 */
public class ToastUtils {

    public static void show(int stringId) {
        melnetro.basecode.utils.ToastUtil.showShortMessage(stringId);
    }
}
