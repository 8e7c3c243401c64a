/*
 * Wraps XXPermissions runtime-permission requests for location, media, camera, audio, storage and
 * Bluetooth behind static methods. Each method builds a request, attaches a PermissionInterceptor
 * and turns the library callbacks into a single OnPermissionListener.onPermissionGranted(boolean)
 * call. Most methods forward only the grant callback, while saveMedia and the two call helpers
 * also report denial as false. videoChat and audioChat share callPermissionCallback, which
 * delivers at most one result and drops it if the activity is gone by then. Permission sets for
 * calls and Bluetooth come from private builders, one of which varies by SDK level.
 */
package com.melnetro.zenvevel.utils.permission;

import android.app.Activity;
import android.os.Build;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class PermissionUtils {

    /**
     * Requests fine and coarse location in one prompt, and a null activity returns without any
     * listener call. The listener receives allGranted exactly as the library passes it. A denial
     * falls to the interface's default onDenied, which has no reference to the listener, so the
     * caller is not told.
     */
    public static void Location(Activity activity,final PermissionUtils.OnPermissionListener onPermissionListener) {
        if (activity == null) {
            return;
        }
        XXPermissions.with(activity)
                .permission(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (onPermissionListener != null) {
                            onPermissionListener.onPermissionGranted(allGranted);
                        }
                    }
                });
    }

    /**
     * Asks for the user-selected visual media, image and video read permissions together. onDenied
     * only delegates to the interface default, so a denial still never reaches
     * mOnPermissionListener.
     */
    public static void album(Activity activity, final PermissionUtils.OnPermissionListener mOnPermissionListener) {
        if (activity == null) {
            return;
        }
        XXPermissions.with(activity)
                .permission(Permission.READ_MEDIA_VISUAL_USER_SELECTED, Permission.READ_MEDIA_IMAGES, Permission.READ_MEDIA_VIDEO)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (mOnPermissionListener != null) {
                            mOnPermissionListener.onPermissionGranted(allGranted);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);
                    }
                });
    }

    /**
     * At API 29 (Q) and above this reports true synchronously without prompting. Below Q it
     * requests WRITE_EXTERNAL_STORAGE and, unlike most sibling methods, maps a denial to
     * onPermissionGranted(false), so the caller hears about refusal too.
     */
    public static void saveMedia(Activity activity, PermissionUtils.OnPermissionListener listener) {
        if (activity == null) {
            return;
        }

        // Android 10+ 不需要请求权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (listener != null) {
                listener.onPermissionGranted(true);
            }
        } else {
            XXPermissions.with(activity)
                    .permission(Permission.WRITE_EXTERNAL_STORAGE)
                    .interceptor(new PermissionInterceptor())
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                            if (listener != null) {
                                listener.onPermissionGranted(allGranted);
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                            if (listener != null) {
                                listener.onPermissionGranted(false);
                            }
                        }
                    });
        }
    }

    /**
     * Combines the three media-read permissions with CAMERA in one prompt. The flag passed on
     * covers all four, so a single missing permission gives false whenever onGranted fires.
     */
    public static void albumCamera(Activity activity, final PermissionUtils.OnPermissionListener mOnPermissionListener) {
        if (activity == null) {
            return;
        }
        XXPermissions.with(activity)
                .permission(
                        Permission.READ_MEDIA_VISUAL_USER_SELECTED,
                        Permission.READ_MEDIA_IMAGES,
                        Permission.CAMERA,
                        Permission.READ_MEDIA_VIDEO

                )
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (mOnPermissionListener != null) {
                            mOnPermissionListener.onPermissionGranted(allGranted);
                        }
                    }
                });
    }

    /**
     * Requests CAMERA alone and forwards only the grant callback.
     */
    public static void Camera(Activity activity, final PermissionUtils.OnPermissionListener mOnPermissionListener) {
        XXPermissions.with(activity)
                .permission(Permission.CAMERA)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (mOnPermissionListener != null) {
                            mOnPermissionListener.onPermissionGranted(allGranted);
                        }
                    }
                });
    }

    /**
     * Requests CAMERA and RECORD_AUDIO in one prompt; only the grant callback is forwarded.
     */
    public static void cameraAudio(Activity activity, final PermissionUtils.OnPermissionListener mOnPermissionListener) {
        XXPermissions.with(activity)
                .permission(Permission.CAMERA,Permission.RECORD_AUDIO)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (mOnPermissionListener != null) {
                            mOnPermissionListener.onPermissionGranted(allGranted);
                        }
                    }
                });
    }

    /**
     * Returns silently, with no listener call, when the activity is null, finishing or destroyed,
     * so no prompt is attached to a dying screen. Otherwise it requests getVideoPermissions and
     * routes both outcomes through callPermissionCallback.
     */
    public static void videoChat(Activity activity, final PermissionUtils.OnPermissionListener mOnPermissionListener) {
        if (!isCallPermissionOwnerActive(activity)) return;
        XXPermissions.with(activity)
                .permission(getVideoPermissions())
                .interceptor(new PermissionInterceptor())
                .request(callPermissionCallback(activity, mOnPermissionListener));
    }

    /**
     * 蓝牙权限
     */
    public static void getBluetoothConnect(Activity activity) {
        // Requests READ_PHONE_STATE and BLUETOOTH_CONNECT with an empty grant handler and no
        // listener parameter. Callers get no result from this call and must query permission state
        // themselves if they depend on it.
        XXPermissions.with(activity)
                .permission(getBluetoothConnect())
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                    }
                });
    }

    /**
     * Uses the same liveness guard and one-shot callback as videoChat, but takes its set from
     * getRequiredPermissions, which leaves out CAMERA on API 31 and above.
     */
    public static void audioChat(Activity activity, final PermissionUtils.OnPermissionListener mOnPermissionListener) {
        if (!isCallPermissionOwnerActive(activity)) return;
        XXPermissions.with(activity)
                .permission(getRequiredPermissions())
                .interceptor(new PermissionInterceptor())
                .request(callPermissionCallback(activity, mOnPermissionListener));
    }

    /**
     * This liveness test runs both before the request and again at delivery time, because the
     * result can arrive after the user has left the screen.
     */
    private static boolean isCallPermissionOwnerActive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * A new callback is built for each request, so the resolved flag is never shared between
     * calls.
     */
    private static OnPermissionCallback callPermissionCallback(Activity activity, PermissionUtils.OnPermissionListener listener) {
        return new OnPermissionCallback() {
            // Set by the first outcome. If both onGranted and onDenied fire for the same request,
            // only the first one reaches the listener.
            private boolean resolved;

            private void deliver(boolean granted) {
                if (resolved) return;
                resolved = true;
                // The listener is skipped when the activity has finished or been destroyed in the
                // meantime. resolved is still set first, so a later callback for the same request
                // is dropped as well.
                if (listener != null && isCallPermissionOwnerActive(activity)) {
                    listener.onPermissionGranted(granted);
                }
            }

            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                deliver(allGranted);
            }

            @Override
            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                deliver(false);
            }
        };
    }

    /**
     * Requests RECORD_AUDIO alone; a denial is not forwarded.
     */
    public static void audio(Activity activity, final PermissionUtils.OnPermissionListener mOnPermissionListener) {
        XXPermissions.with(activity)
                .permission(Permission.RECORD_AUDIO)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (mOnPermissionListener != null) {
                            mOnPermissionListener.onPermissionGranted(allGranted);
                        }
                    }
                });
    }

    /**
     * Single result type for every helper here. isAllGranted is the library's allGranted, or false
     * where a method maps denial, or true from saveMedia on Q and above.
     */
    public interface OnPermissionListener {
        void onPermissionGranted(boolean isAllGranted);
    }

    /**
     * Example: on API 31 (S) or later this returns [RECORD_AUDIO]; on API 30 it returns
     * [RECORD_AUDIO, CAMERA].
     */
    private static String[] getRequiredPermissions() {
        String[] permissions;

        // 判断平台版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions = new String[]{
                    Permission.RECORD_AUDIO
            };
        } else {
            permissions = new String[]{
                    Permission.RECORD_AUDIO,
                    Permission.CAMERA
            };
        }
        return permissions;
    }

    /**
     * Returns a fixed pair that is the same on every SDK level.
     */
    private static String[] getBluetoothConnect() {
        return new String[]{
                Permission.READ_PHONE_STATE,
                Permission.BLUETOOTH_CONNECT
        };
    }

    /**
     * Both branches produce RECORD_AUDIO then CAMERA, so the result does not depend on the SDK
     * level.
     */
    private static String[] getVideoPermissions() {
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions = new String[]{
                    Permission.RECORD_AUDIO,
                    Permission.CAMERA
            };
        } else {
            permissions = new String[]{
                    Permission.RECORD_AUDIO,
                    Permission.CAMERA
            };
        }
        return permissions;
    }

}
