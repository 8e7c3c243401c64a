/*
 * Reports whether the device appears to have a virtual camera, using two separate checks over the
 * CameraManager's camera ids: one on each camera's reported hardware level, one on the id text
 * itself. Each check returns true at the first matching camera. It returns false when none
 * matches, when the id list is empty, or when camera access fails.
 */
package com.melnetro.zenvevel.utils;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

public class CameraUtils {

    public static boolean isVirtualCamera(Context context) {
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            // 获取所有相机设备
            String[] cameraIdList = cameraManager.getCameraIdList();
            for (String cameraId : cameraIdList) {
                // Reading characteristics can throw CameraAccessException, which ends the whole
                // scan with false even if a later camera would have matched.
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
                // 检查相机的属性
                Integer hardwareLevel = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
                // 硬件级别为 INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED 或 INFO_SUPPORTED_HARDWARE_LEVEL_EXTERNAL 时视为虚拟摄像头
                if (hardwareLevel != null && (hardwareLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED || hardwareLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_EXTERNAL)) {
                    // 可能是虚拟摄像头
                    return true;
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean checkVirtualCameraByName(Context context) {
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            // 获取所有相机设备的ID列表
            String[] cameraIdList = cameraManager.getCameraIdList();

            for (String cameraId : cameraIdList) {
                // 检查相机的ID来识别虚拟摄像头
                String cameraName = cameraId.toLowerCase();

                // 通过ID判断是否为虚拟摄像头
                if (cameraName.contains("virtual") || cameraName.contains("fake")) {
                    return true;  // 是虚拟摄像头
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        return false;  // 不是虚拟摄像头
    }
}
