package com.od.util;

import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

/**
 * Receives the OAID from the MSA SDK and hands it to appIdsUpdater; an unsupported device or an
 * empty id is reported through OnError.
 */
public class DSMiitHelper implements IIdentifierListener {

    public interface AppIdsUpdater {
        void OnIdsAvalid(String oaid);

        void OnError(String message);
    }

    public AppIdsUpdater appIdsUpdater;

    public DSMiitHelper(AppIdsUpdater updater) {
        appIdsUpdater = updater;
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        if (appIdsUpdater == null) return;
        if (!isSupport || supplier == null) {
            appIdsUpdater.OnError("不支持的设备");
            return;
        }
        String oaid = supplier.getOAID();
        appIdsUpdater.OnIdsAvalid(oaid == null ? "" : oaid);
    }
}
