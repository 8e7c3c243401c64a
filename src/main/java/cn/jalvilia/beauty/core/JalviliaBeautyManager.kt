/*
 * A singleton that enables a video-effect extension on an RtcEngine's primary camera source, keeps
 * the effect object that call creates, and drives four effect nodes on it: beauty, filter, makeup
 * and sticker. initBeautySDK must succeed first: it stores the engine, enables the extension,
 * creates the effect object and switches every node on; unInitBeautySDK removes the nodes,
 * destroys the object and clears names and remembered strengths. The nested BeautyConfig reads and
 * writes parameters through the manager's private engine and effect fields, so its setters make no
 * SDK call while those are null. Presets and saved states are applied through BeautyConfig setters
 * and the private enable helpers, and a listener is called after state changes.
 */
package cn.jalvilia.beauty.core

import android.util.Log

import io.agora.rtc2.Constants
import io.agora.rtc2.IVideoEffectObject
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.video.FaceShapeAreaOptions

object JalviliaBeautyManager {
    private const val TAG = "JalviliaBeautyManager"

    /**
     * Set at the start of initBeautySDK and cleared again if any init step fails, so a non-null
     * value with a null beautyEffect only exists during init.
     */
    private var rtcEngine: RtcEngine? = null
    /**
     * Effect object created by the engine. A null value means the manager is not initialized, and
     * every enable helper returns early on it.
     */
    private var beautyEffect: IVideoEffectObject? = null
    /**
     * One shared instance; its properties act as live views of SDK parameters, not as a stored
     * copy.
     */
    internal val beautyConfig = BeautyConfig()
    /**
     * Called with no arguments after init, uninit, preset apply and restore, and from the
     * beautyEnable and faceShapeEnable setters, so applying one preset can invoke it several
     * times.
     */
    var beautyStateListener: (() -> Unit)? = null

    /**
     * Last enable state sent to each node. The private enable helpers compare against these to
     * skip repeated add or remove calls. The filter, makeup and sticker name setters read them to
     * decide whether a new name goes to the SDK at once.
     */
    private var beautyEnable = false
    private var filterEnable = false
    private var makeupEnable = false
    private var stickerEnable = false

    /**
     * Fallbacks used when a saved state or a strength map has no value for the current name.
     */
    private const val DEFAULT_FILTER_STRENGTH = 0.5f
    private const val DEFAULT_MAKEUP_INTENSITY = 1.0f
    private const val DEFAULT_STICKER_STRENGTH = 1.0f

    /**
     * Written after all face areas are zeroed and before a preset's own values, so a preset key
     * overrides them. For "SDKLog 1 - Daily", faceWidth 10 becomes 73, cheek 10 becomes 56 and
     * mandible 50 becomes 69, while faceContour keeps 10 and eyeScale keeps 40.
     */
    private val beautyBasicFaceShapeDefaults = mapOf(
        "faceContour" to 10,
        "faceWidth" to 10,
        "cheek" to 10,
        "mandible" to 50,
        "eyeScale" to 40,
    )

    /**
     * Indexed by applyAdvancedBeautyPreset(Int). Fields a preset omits take the
     * AdvancedBeautyPreset defaults. The third entry sets only a name, so applying it turns the
     * filter, makeup and sticker nodes off and uses the default beauty values.
     */
    val advancedBeautyPresets = listOf(
        AdvancedBeautyPreset(
            name = "SDKLog 1 - Daily",
            filterName = "Filter-Daily",
            filterStrength = DEFAULT_FILTER_STRENGTH,
            contrastStrength = 0.28f,
            sharpness = 0.68f,
            faceShapeValues = mapOf(
                "cheek" to 56,
                "chin" to 56,
                "eyeDistance" to 21,
                "eyePosition" to 41,
                "faceLength" to 81,
                "faceWidth" to 73,
                "foreHead" to 77,
                "headScale" to 58,
                "mandible" to 69,
                "noseBridge" to 74,
                "noseGeneral" to 29,
                "noseLength" to 30,
                "noseRoot" to 56,
                "noseTip" to 83,
                "noseWidth" to 55,
                "noseWing" to 63,
            ),
        )
        ,
        AdvancedBeautyPreset(
            name = "SDKLog 2 - Gilt",
            filterName = "Filter-Gilt",
            filterStrength = DEFAULT_FILTER_STRENGTH,
        ),
        AdvancedBeautyPreset(
            name = "SDKLog 3 - Beauty",
        ),
        AdvancedBeautyPreset(
            name = "SDKLog 4 - Urban",
            filterName = "Filter-Urban",
            filterStrength = DEFAULT_FILTER_STRENGTH,
        ),
    )

    private fun notifyBeautyStateChanged() {
        beautyStateListener?.invoke()
    }

    /**
     * True only between a successful initBeautySDK and the next unInitBeautySDK, because each
     * failure path and uninit clear both fields.
     */
    internal fun isInitialized(): Boolean {
        return beautyEffect != null && rtcEngine != null
    }

    /**
     * Returns false and leaves both references null if the extension cannot be enabled or the
     * effect object cannot be created. materialPath is passed straight to createVideoEffectObject.
     */
    fun initBeautySDK(materialPath: String, rtcEngine: RtcEngine): Boolean {
        // Stored before the extension call because BeautyConfig reaches the engine through this
        // field.
        this.rtcEngine = rtcEngine
        // A non-zero return is an error code, which is logged with its SDK description.
        val ret = rtcEngine.enableExtension(
            "agora_video_filters_clear_vision",
            "clear_vision",
            true,
            Constants.MediaSourceType.PRIMARY_CAMERA_SOURCE
        )
        if (ret != 0) {
            Log.e(
                TAG, "enableExtension failed: " +
                        "errorMsg:" + RtcEngine.getErrorDescription(ret) +
                        ",errorCode:" + ret
            )
            // Clearing the engine keeps isInitialized false after a failed start.
            this.rtcEngine = null
            return false
        }
        // Must run after the extension is enabled; a null result aborts init.
        beautyEffect = rtcEngine.createVideoEffectObject(
            materialPath,
            Constants.MediaSourceType.PRIMARY_CAMERA_SOURCE
        )
        if (beautyEffect == null) {
            Log.e(TAG, "Failed to create VideoEffectObject")
            this.rtcEngine = null
            return false
        }
        // Switches all four nodes on. Filter, makeup and sticker are only added when their name in
        // beautyConfig is set, but each is still marked enabled, so later name assignments reach
        // the SDK at once.
        enable(true)
        Log.d(TAG, "Beauty manager initialized successfully")
        notifyBeautyStateChanged()
        return true
    }

    /**
     * Safe to call when not initialized: every SDK call goes through a null-checked reference, and
     * the finally block always resets state and notifies the listener.
     */
    fun unInitBeautySDK() {
        try {
            // Runs while beautyEffect still exists, because the enable helpers return early once
            // it is null and would then leave the flags set.
            enable(false)
            // The effect object is destroyed before the extension is turned off.
            beautyEffect?.let { effect ->
                rtcEngine?.destroyVideoEffectObject(effect)
            }
            rtcEngine?.enableExtension(
                "agora_video_filters_clear_vision",
                "clear_vision",
                false,
                Constants.MediaSourceType.PRIMARY_CAMERA_SOURCE
            )
        } catch (e: Exception) {
            // Exceptions are logged and swallowed, so callers never see an uninit failure.
            Log.e(TAG, "Error during unInitBeautySDK", e)
        } finally {
            // References are dropped before the names are reset, so the name setters below only
            // change local fields and make no SDK calls on the destroyed object.
            rtcEngine = null
            beautyEffect = null
            beautyConfig.stickerName = null
            beautyConfig.filterName = null
            beautyConfig.makeupName = null
            beautyConfig.beautyName = ""
            // Cleared so strengths remembered in this session do not carry into the next init.
            beautyConfig.makeupIntensityMap.clear()
            beautyConfig.filterStrengthMap.clear()
            Log.d(TAG, "unInitBeautySDK")
            notifyBeautyStateChanged()
        }
    }

    /**
     * Both branches call the four helpers in the same order. Each one skips work when its state is
     * unchanged or no effect object exists.
     */
    fun enable(enable: Boolean) {
        if (enable) {
            enableBeauty(true)
            enableFilter(true)
            enableMakeup(true)
            enableSticker(true)
        } else {
            enableBeauty(false)
            enableFilter(false)
            enableMakeup(false)
            enableSticker(false)
        }
    }

    /**
     * Replaces whatever filter, makeup and sticker were active, then builds the state from the
     * preset. It does nothing to the SDK before init, because every write is null-checked.
     */
    fun applyAdvancedBeautyPreset(preset: AdvancedBeautyPreset) {
        // Setting the three names to null removes their nodes from the SDK when they were set. The
        // enable flags stay as they were, so the name assignments below can add nodes straight
        // away.
        beautyConfig.prepareForAdvancedBeautyPreset()
        // A disabled preset turns every node off and zeroes all face areas, but its beauty
        // parameters are still written to the effect object.
        if (!preset.beautyEnabled) {
            enable(false)
            beautyConfig.resetAllFaceShapeValues()
            beautyConfig.applyBeautyDefaults(preset)
            notifyBeautyStateChanged()
            return
        }

        // Adds the beauty node with the current beautyName before the template is applied. The
        // template setter then updates the node only if the name differs.
        enableBeauty(true)
        beautyConfig.applyBeautyTemplate(preset.beautyName)
        beautyConfig.applyBeautyDefaults(preset)
        // Both boolean setters write to the SDK and notify the listener. Style and intensity come
        // from the preset; every listed preset leaves both at 0.
        beautyConfig.beautyEnable = true
        beautyConfig.faceShapeEnable = preset.faceShapeEnabled
        beautyConfig.faceShapeStyle = preset.faceShapeStyle
        beautyConfig.faceShapeIntensity = preset.faceShapeIntensity

        // All 29 areas are zeroed first so values from an earlier preset do not survive, then the
        // basic defaults are written, then the preset's own values.
        beautyConfig.resetAllFaceShapeValues()
        beautyConfig.applyFaceShapeValues(beautyBasicFaceShapeDefaults)

        beautyConfig.applyFaceShapeValues(preset.faceShapeValues)

        if (preset.filterName != null) {
            beautyConfig.filterName = preset.filterName
            enableFilter(true)
            preset.filterStrength?.let { value -> beautyConfig.filterStrength = value }
        } else {
            // Removes the filter node only if the flag was on.
            enableFilter(false)
        }

        // Follows the same path as the filter: with the makeup flag on, the setter adds the node
        // and writes 1.0 because the intensity map was just cleared.
        if (preset.makeupName != null) {
            beautyConfig.makeupName = preset.makeupName
            enableMakeup(true)
            preset.makeupIntensity?.let { value -> beautyConfig.makeupIntensity = value }
        } else {
            enableMakeup(false)
        }

        // The elvis branch only runs when stickerName is null, because the let block ends with a
        // Unit value, which is non-null. A sticker set while its flag is on gets strength 1.0 from
        // the setter.
        preset.stickerName?.let {
            beautyConfig.stickerName = it
            enableSticker(true)
        } ?: enableSticker(false)
        notifyBeautyStateChanged()
    }

    /**
     * Returns false and changes nothing for an index outside the list, e.g. 4 or -1 for the four
     * presets.
     */
    fun applyAdvancedBeautyPreset(index: Int): Boolean {
        val preset = advancedBeautyPresets.getOrNull(index) ?: return false
        applyAdvancedBeautyPreset(preset)
        return true
    }

    /**
     * A strength is captured only when its name is set, so a null name always pairs with a null
     * strength. Reading filterStrength or makeupIntensity may query the SDK and store the result
     * in their per-template map.
     */
    fun captureCurrentEffectState(): SavedEffectState {
        return SavedEffectState(
            filterName = beautyConfig.filterName,
            filterStrength = beautyConfig.filterName?.let { beautyConfig.filterStrength },
            makeupName = beautyConfig.makeupName,
            makeupIntensity = beautyConfig.makeupName?.let { beautyConfig.makeupIntensity },
            stickerName = beautyConfig.stickerName,
            stickerStrength = beautyConfig.stickerName?.let { beautyConfig.stickerStrength },
        )
    }

    /**
     * Only non-null names are applied; a null name leaves that node in its current state rather
     * than turning it off. Each name is set before its enable call so the helper finds it, and a
     * missing strength falls back to 0.5 for the filter, 1.0 for makeup and 1.0 for the sticker.
     */
    fun restoreSavedEffectState(state: SavedEffectState) {
        state.filterName?.let {
            beautyConfig.filterName = it
            enableFilter(true)
            beautyConfig.filterStrength = state.filterStrength ?: DEFAULT_FILTER_STRENGTH
        }

        state.makeupName?.let {
            beautyConfig.makeupName = it
            enableMakeup(true)
            beautyConfig.makeupIntensity = state.makeupIntensity ?: DEFAULT_MAKEUP_INTENSITY
        }

        state.stickerName?.let {
            beautyConfig.stickerName = it
            enableSticker(true)
            beautyConfig.stickerStrength = state.stickerStrength ?: DEFAULT_STICKER_STRENGTH
        }
        notifyBeautyStateChanged()
    }

    var forcedLanguage: String? = null

    /**
     * Enabling adds the beauty node with the current beautyName and writes both enable parameters
     * as true. Disabling only removes the node and leaves those parameters as they were.
     */
    private fun enableBeauty(enable: Boolean) {
        val effect = beautyEffect ?: return
        if (enable == beautyEnable) return
        if (enable) {
            beautyConfig.beautyName?.let {
                effect.addOrUpdateVideoEffect(
                    IVideoEffectObject.VIDEO_EFFECT_NODE_ID.BEAUTY.value,
                    it
                )
            }
            // Each of these setters also notifies the listener.
            beautyConfig.beautyEnable = true
            beautyConfig.faceShapeEnable = true
        } else {
            effect.removeVideoEffect(IVideoEffectObject.VIDEO_EFFECT_NODE_ID.BEAUTY.value)
        }
        beautyEnable = enable
    }

    /**
     * Enabling while filterName is null adds nothing but still marks the filter enabled. The
     * filterName setter then adds the node when a name arrives.
     */
    private fun enableFilter(enable: Boolean) {
        val effect = beautyEffect ?: return
        if (enable == filterEnable) return
        if (enable) {
            beautyConfig.filterName?.let {
                effect.addOrUpdateVideoEffect(
                    IVideoEffectObject.VIDEO_EFFECT_NODE_ID.FILTER.value,
                    it
                )
            }
        } else {
            effect.removeVideoEffect(IVideoEffectObject.VIDEO_EFFECT_NODE_ID.FILTER.value)
        }
        filterEnable = enable
    }

    /**
     * Same rule as the filter: the flag turns on even without a makeup name, and the makeupName
     * setter adds the node later.
     */
    private fun enableMakeup(enable: Boolean) {
        val effect = beautyEffect ?: return
        if (enable == makeupEnable) return
        if (enable) {
            beautyConfig.makeupName?.let {
                effect.addOrUpdateVideoEffect(
                    IVideoEffectObject.VIDEO_EFFECT_NODE_ID.STYLE_MAKEUP.value,
                    it
                )
            }
        } else {
            effect.removeVideoEffect(IVideoEffectObject.VIDEO_EFFECT_NODE_ID.STYLE_MAKEUP.value)
        }
        makeupEnable = enable
    }

    /**
     * Same rule as the filter and makeup: the flag turns on even without a sticker name, and the
     * stickerName setter adds the node later.
     */
    private fun enableSticker(enable: Boolean) {
        val effect = beautyEffect ?: return
        if (enable == stickerEnable) return
        if (enable) {
            beautyConfig.stickerName?.let {
                effect.addOrUpdateVideoEffect(
                    IVideoEffectObject.VIDEO_EFFECT_NODE_ID.STICKER.value,
                    it
                )
            }
        } else {
            effect.removeVideoEffect(IVideoEffectObject.VIDEO_EFFECT_NODE_ID.STICKER.value)
        }
        stickerEnable = enable
    }

    /**
     * A null filter, makeup or sticker name turns that node off when the preset is applied. A null
     * strength leaves the value the name setter wrote. faceShapeValues keys must match the names
     * handled in applyFaceShapeValues; any other key is ignored. The beauty Float defaults match
     * the fallbacks in BeautyConfig's getters.
     */
    data class AdvancedBeautyPreset(
        val name: String,
        val beautyEnabled: Boolean = true,
        val faceShapeEnabled: Boolean = true,
        val beautyName: String = "",
        val filterName: String? = null,
        val filterStrength: Float? = null,
        val makeupName: String? = null,
        val makeupIntensity: Float? = null,
        val stickerName: String? = null,
        val smoothness: Float = 0.7f,
        val whitenNatural: Float = 0.7f,
        val redness: Float = 0.3f,
        val contrastStrength: Float = 0.0f,
        val sharpness: Float = 0.6f,
        val eyePouch: Float = 0.8f,
        val brightenEye: Float = 0.8f,
        val whitenTeeth: Float = 0.0f,
        val nasolabialFold: Float = 0.8f,
        val temperature: Float = 0.0f,
        val hue: Float = 0.0f,
        val saturation: Float = 0.0f,
        val brightness: Float = 0.0f,
        val faceShapeStyle: Int = 0,
        val faceShapeIntensity: Int = 0,
        val faceShapeValues: Map<String, Int> = emptyMap(),
    )

    /**
     * Produced by captureCurrentEffectState. Restoring it only turns nodes on, never off.
     */
    data class SavedEffectState(
        val filterName: String? = null,
        val filterStrength: Float? = null,
        val makeupName: String? = null,
        val makeupIntensity: Float? = null,
        val stickerName: String? = null,
        val stickerStrength: Float? = null,
    )

    /**
     * Most getters ignore their backing field and ask the SDK each time, returning a fixed
     * fallback when no effect object or engine exists. For example, setting smoothness to 0.2
     * before init stores 0.2 locally, yet reading it returns 0.7. The name properties keep their
     * value in the field.
     */
    class BeautyConfig {

        /**
         * Resolved on each access, so this config follows init and uninit without being rebuilt.
         */
        private val parentBeautyEffect: IVideoEffectObject?
            get() = beautyEffect

        private val parentRtcEngine: RtcEngine?
            get() = rtcEngine

        /**
         * An equal value skips the SDK call. A new value adds or updates the beauty node whether
         * or not beauty is currently enabled.
         */
        var beautyName: String = ""
            set(value) {
                if (field == value) return
                field = value
                parentBeautyEffect?.addOrUpdateVideoEffect(
                    IVideoEffectObject.VIDEO_EFFECT_NODE_ID.BEAUTY.value,
                    value
                )
            }

        /**
         * The getter asks the SDK and returns false without an effect object. The setter writes
         * the parameter and notifies the listener.
         */
        var beautyEnable: Boolean = false
            get() {
                return parentBeautyEffect?.getVideoEffectBoolParam(
                    "beauty_effect_option",
                    "enable"
                ) ?: false
            }
            set(value) {
                field = value
                parentBeautyEffect?.setVideoEffectBoolParam(
                    "beauty_effect_option",
                    "enable",
                    value
                )
                notifyBeautyStateChanged()
            }

        /**
         * Each Float beauty getter falls back to the same number AdvancedBeautyPreset uses as its
         * default, here 0.7.
         */
        var smoothness: Float = 0f
            get() {
                return parentBeautyEffect?.getVideoEffectFloatParam(
                    "beauty_effect_option",
                    "smoothness"
                ) ?: 0.7f
            }
            set(value) {
                field = value
                parentBeautyEffect?.setVideoEffectFloatParam(
                    "beauty_effect_option",
                    "smoothness",
                    value
                )
            }

        /**
         * Maps to the "lightness" parameter. Every write first sets the whiten_lut_path string
         * parameter, then the lightness value.
         */
        var whitenNatural: Float = 0f
            get() {
                return parentBeautyEffect?.getVideoEffectFloatParam(
                    "beauty_effect_option",
                    "lightness"
                ) ?: 0.7f
            }
            set(value) {
                field = value
                parentBeautyEffect?.setVideoEffectStringParam(
                    "beauty_effect_option",
                    "whiten_lut_path",
                    ""
                )
                parentBeautyEffect?.setVideoEffectFloatParam(
                    "beauty_effect_option",
                    "lightness",
                    value
                )
            }

        var redness: Float = 0f
            get() {
                return parentBeautyEffect?.getVideoEffectFloatParam(
                    "beauty_effect_option",
                    "redness"
                ) ?: 0.3f
            }
            set(value) {
                field = value
                parentBeautyEffect?.setVideoEffectFloatParam(
                    "beauty_effect_option",
                    "redness",
                    value
                )
            }

        var sharpness: Float = 0f
            get() {
                return parentBeautyEffect?.getVideoEffectFloatParam(
                    "beauty_effect_option",
                    "sharpness"
                ) ?: 0.6f
            }
            set(value) {
                field = value
                parentBeautyEffect?.setVideoEffectFloatParam(
                    "beauty_effect_option",
                    "sharpness",
                    value
                )
            }

        var contrastStrength: Float = 0f
            get() {
                return parentBeautyEffect?.getVideoEffectFloatParam(
                    "beauty_effect_option",
                    "contrast_strength"
                ) ?: 0f
            }
            set(value) {
                field = value
                parentBeautyEffect?.setVideoEffectFloatParam(
                    "beauty_effect_option",
                    "contrast_strength",
                    value
                )
            }

        /**
         * This parameter and the three that follow belong to the face_buffing_option group; the
         * other Float beauty parameters use beauty_effect_option.
         */
        var whitenTeeth: Float = 0f
            get() {
                return parentBeautyEffect?.getVideoEffectFloatParam(
                    "face_buffing_option",
                    "whiten_teeth"
                ) ?: 0f
            }
            set(value) {
                field = value
                parentBeautyEffect?.setVideoEffectFloatParam(
                    "face_buffing_option",
                    "whiten_teeth",
                    value
                )
            }

        var nasolabialFold: Float = 0f
            get() {
                return parentBeautyEffect?.getVideoEffectFloatParam(
                    "face_buffing_option",
                    "nasolabial_fold"
                ) ?: 0.8f
            }
            set(value) {
                field = value
                parentBeautyEffect?.setVideoEffectFloatParam(
                    "face_buffing_option",
                    "nasolabial_fold",
                    value
                )
            }

        var brightenEye: Float = 0f
            get() {
                return parentBeautyEffect?.getVideoEffectFloatParam(
                    "face_buffing_option",
                    "brighten_eye"
                ) ?: 0.8f
            }
            set(value) {
                field = value
                parentBeautyEffect?.setVideoEffectFloatParam(
                    "face_buffing_option",
                    "brighten_eye",
                    value
                )
            }

        var eyePouch: Float = 0f
            get() {
                return parentBeautyEffect?.getVideoEffectFloatParam(
                    "face_buffing_option",
                    "eye_pouch"
                ) ?: 0.8f
            }
            set(value) {
                field = value
                parentBeautyEffect?.setVideoEffectFloatParam(
                    "face_buffing_option",
                    "eye_pouch",
                    value
                )
            }

        var temperature: Float = 0f
            get() {
                return parentBeautyEffect?.getVideoEffectFloatParam(
                    "beauty_effect_option",
                    "temperature"
                ) ?: 0f
            }
            set(value) {
                field = value
                parentBeautyEffect?.setVideoEffectFloatParam(
                    "beauty_effect_option",
                    "temperature",
                    value
                )
            }

        var hue: Float = 0f
            get() {
                return parentBeautyEffect?.getVideoEffectFloatParam(
                    "beauty_effect_option",
                    "hue"
                ) ?: 0f
            }
            set(value) {
                field = value
                parentBeautyEffect?.setVideoEffectFloatParam("beauty_effect_option", "hue", value)
            }

        var saturation: Float = 0f
            get() {
                return parentBeautyEffect?.getVideoEffectFloatParam(
                    "beauty_effect_option",
                    "saturation"
                ) ?: 0f
            }
            set(value) {
                field = value
                parentBeautyEffect?.setVideoEffectFloatParam(
                    "beauty_effect_option",
                    "saturation",
                    value
                )
            }

        var brightness: Float = 0f
            get() {
                return parentBeautyEffect?.getVideoEffectFloatParam(
                    "beauty_effect_option",
                    "brightness"
                ) ?: 0f
            }
            set(value) {
                field = value
                parentBeautyEffect?.setVideoEffectFloatParam(
                    "beauty_effect_option",
                    "brightness",
                    value
                )
            }

        /**
         * Separate from beautyEnable; it toggles the face-shape group, and its setter also
         * notifies the listener.
         */
        var faceShapeEnable: Boolean = false
            get() {
                return parentBeautyEffect?.getVideoEffectBoolParam(
                    "face_shape_beauty_option",
                    "enable"
                ) ?: false
            }
            set(value) {
                field = value
                parentBeautyEffect?.setVideoEffectBoolParam(
                    "face_shape_beauty_option",
                    "enable",
                    value
                )
                notifyBeautyStateChanged()
            }

        /**
         * Style and intensity are Int parameters of the face-shape group, with 0 as the fallback.
         */
        var faceShapeStyle: Int = 0
            get() {
                return parentBeautyEffect?.getVideoEffectIntParam(
                    "face_shape_beauty_option",
                    "style"
                ) ?: 0
            }
            set(value) {
                field = value
                parentBeautyEffect?.setVideoEffectIntParam("face_shape_beauty_option", "style", value)
            }

        var faceShapeIntensity: Int = 0
            get() {
                return parentBeautyEffect?.getVideoEffectIntParam(
                    "face_shape_beauty_option",
                    "intensity"
                ) ?: 0
            }
            set(value) {
                field = value
                parentBeautyEffect?.setVideoEffectIntParam(
                    "face_shape_beauty_option",
                    "intensity",
                    value
                )
            }

        // Face shape area ids passed to FaceShapeAreaOptions: 1xx face, 2xx eyes, 3xx nose, 4xx mouth, 5xx eyebrows
        var headScale: Int = 0
            get() {
                // Face areas go through the engine, not the effect object. The value is 0 when the
                // engine is null or it returns no options for the area.
                return parentRtcEngine?.getFaceShapeAreaOptions(100)?.shapeIntensity ?: 0
            }
            set(value) {
                field = value
                // Each write builds a new options object for a single area.
                val faceShapeAreaOptions = FaceShapeAreaOptions(100, value)
                parentRtcEngine?.setFaceShapeAreaOptions(faceShapeAreaOptions)
            }

        var foreHead: Int = 0
            get() {
                return parentRtcEngine?.getFaceShapeAreaOptions(101)?.shapeIntensity ?: 0
            }
            set(value) {
                field = value
                val faceShapeAreaOptions = FaceShapeAreaOptions(101, value)
                parentRtcEngine?.setFaceShapeAreaOptions(faceShapeAreaOptions)
            }

        /**
         * Every enabled preset receives 10 here from the basic defaults, since none of the listed
         * presets overrides it.
         */
        var faceContour: Int = 0
            get() {
                return parentRtcEngine?.getFaceShapeAreaOptions(102)?.shapeIntensity ?: 0
            }
            set(value) {
                field = value
                val faceShapeAreaOptions = FaceShapeAreaOptions(102, value)
                parentRtcEngine?.setFaceShapeAreaOptions(faceShapeAreaOptions)
            }

        var faceLength: Int = 0
            get() {
                return parentRtcEngine?.getFaceShapeAreaOptions(103)?.shapeIntensity ?: 0
            }
            set(value) {
                field = value
                val faceShapeAreaOptions = FaceShapeAreaOptions(103, value)
                parentRtcEngine?.setFaceShapeAreaOptions(faceShapeAreaOptions)
            }

        var faceWidth: Int = 0
            get() {
                return parentRtcEngine?.getFaceShapeAreaOptions(104)?.shapeIntensity ?: 0
            }
            set(value) {
                field = value
                val faceShapeAreaOptions = FaceShapeAreaOptions(104, value)
                parentRtcEngine?.setFaceShapeAreaOptions(faceShapeAreaOptions)
            }

        /**
         * The preset key "cheek" goes to area 106 below, not to this area, so no listed preset
         * changes cheekbone.
         */
        var cheekbone: Int = 0
            get() {
                return parentRtcEngine?.getFaceShapeAreaOptions(105)?.shapeIntensity ?: 0
            }
            set(value) {
                field = value
                val faceShapeAreaOptions = FaceShapeAreaOptions(105, value)
                parentRtcEngine?.setFaceShapeAreaOptions(faceShapeAreaOptions)
            }

        var cheek: Int = 0
            get() {
                return parentRtcEngine?.getFaceShapeAreaOptions(106)?.shapeIntensity ?: 0
            }
            set(value) {
                field = value
                val faceShapeAreaOptions = FaceShapeAreaOptions(106, value)
                parentRtcEngine?.setFaceShapeAreaOptions(faceShapeAreaOptions)
            }

        /**
         * The basic defaults write 50; the Daily preset then overrides it with 69.
         */
        var mandible: Int = 0
            get() {
                return parentRtcEngine?.getFaceShapeAreaOptions(107)?.shapeIntensity ?: 0
            }
            set(value) {
                field = value
                val faceShapeAreaOptions = FaceShapeAreaOptions(107, value)
                parentRtcEngine?.setFaceShapeAreaOptions(faceShapeAreaOptions)
            }

        var chin: Int = 0
            get() {
                return parentRtcEngine?.getFaceShapeAreaOptions(108)?.shapeIntensity ?: 0
            }
            set(value) {
                field = value
                val faceShapeAreaOptions = FaceShapeAreaOptions(108, value)
                parentRtcEngine?.setFaceShapeAreaOptions(faceShapeAreaOptions)
            }

        /**
         * Eye areas start at 200. eyeScale gets 40 from the basic defaults in every enabled
         * preset.
         */
        var eyeScale: Int = 0
            get() {
                return parentRtcEngine?.getFaceShapeAreaOptions(200)?.shapeIntensity ?: 0
            }
            set(value) {
                field = value
                val faceShapeAreaOptions = FaceShapeAreaOptions(200, value)
                parentRtcEngine?.setFaceShapeAreaOptions(faceShapeAreaOptions)
            }

        var eyeDistance: Int = 0
            get() {
                return parentRtcEngine?.getFaceShapeAreaOptions(201)?.shapeIntensity ?: 0
            }
            set(value) {
                field = value
                val faceShapeAreaOptions = FaceShapeAreaOptions(201, value)
                parentRtcEngine?.setFaceShapeAreaOptions(faceShapeAreaOptions)
            }

        var eyePosition: Int = 0
            get() {
                return parentRtcEngine?.getFaceShapeAreaOptions(202)?.shapeIntensity ?: 0
            }
            set(value) {
                field = value
                val faceShapeAreaOptions = FaceShapeAreaOptions(202, value)
                parentRtcEngine?.setFaceShapeAreaOptions(faceShapeAreaOptions)
            }

        var eyeLid: Int = 0
            get() {
                return parentRtcEngine?.getFaceShapeAreaOptions(203)?.shapeIntensity ?: 0
            }
            set(value) {
                field = value
                val faceShapeAreaOptions = FaceShapeAreaOptions(203, value)
                parentRtcEngine?.setFaceShapeAreaOptions(faceShapeAreaOptions)
            }

        var eyePupils: Int = 0
            get() {
                return parentRtcEngine?.getFaceShapeAreaOptions(204)?.shapeIntensity ?: 0
            }
            set(value) {
                field = value
                val faceShapeAreaOptions = FaceShapeAreaOptions(204, value)
                parentRtcEngine?.setFaceShapeAreaOptions(faceShapeAreaOptions)
            }

        var eyeInnerCorner: Int = 0
            get() {
                return parentRtcEngine?.getFaceShapeAreaOptions(205)?.shapeIntensity ?: 0
            }
            set(value) {
                field = value
                val faceShapeAreaOptions = FaceShapeAreaOptions(205, value)
                parentRtcEngine?.setFaceShapeAreaOptions(faceShapeAreaOptions)
            }

        var eyeOuterCorner: Int = 0
            get() {
                return parentRtcEngine?.getFaceShapeAreaOptions(206)?.shapeIntensity ?: 0
            }
            set(value) {
                field = value
                val faceShapeAreaOptions = FaceShapeAreaOptions(206, value)
                parentRtcEngine?.setFaceShapeAreaOptions(faceShapeAreaOptions)
            }

        /**
         * Nose areas start at 300; the Daily preset sets this to 30.
         */
        var noseLength: Int = 0
            get() {
                return parentRtcEngine?.getFaceShapeAreaOptions(300)?.shapeIntensity ?: 0
            }
            set(value) {
                field = value
                val faceShapeAreaOptions = FaceShapeAreaOptions(300, value)
                parentRtcEngine?.setFaceShapeAreaOptions(faceShapeAreaOptions)
            }

        var noseWidth: Int = 0
            get() {
                return parentRtcEngine?.getFaceShapeAreaOptions(301)?.shapeIntensity ?: 0
            }
            set(value) {
                field = value
                val faceShapeAreaOptions = FaceShapeAreaOptions(301, value)
                parentRtcEngine?.setFaceShapeAreaOptions(faceShapeAreaOptions)
            }

        var noseWing: Int = 0
            get() {
                return parentRtcEngine?.getFaceShapeAreaOptions(302)?.shapeIntensity ?: 0
            }
            set(value) {
                field = value
                val faceShapeAreaOptions = FaceShapeAreaOptions(302, value)
                parentRtcEngine?.setFaceShapeAreaOptions(faceShapeAreaOptions)
            }

        var noseRoot: Int = 0
            get() {
                return parentRtcEngine?.getFaceShapeAreaOptions(303)?.shapeIntensity ?: 0
            }
            set(value) {
                field = value
                val faceShapeAreaOptions = FaceShapeAreaOptions(303, value)
                parentRtcEngine?.setFaceShapeAreaOptions(faceShapeAreaOptions)
            }

        var noseBridge: Int = 0
            get() {
                return parentRtcEngine?.getFaceShapeAreaOptions(304)?.shapeIntensity ?: 0
            }
            set(value) {
                field = value
                val faceShapeAreaOptions = FaceShapeAreaOptions(304, value)
                parentRtcEngine?.setFaceShapeAreaOptions(faceShapeAreaOptions)
            }

        var noseTip: Int = 0
            get() {
                return parentRtcEngine?.getFaceShapeAreaOptions(305)?.shapeIntensity ?: 0
            }
            set(value) {
                field = value
                val faceShapeAreaOptions = FaceShapeAreaOptions(305, value)
                parentRtcEngine?.setFaceShapeAreaOptions(faceShapeAreaOptions)
            }

        var noseGeneral: Int = 0
            get() {
                return parentRtcEngine?.getFaceShapeAreaOptions(306)?.shapeIntensity ?: 0
            }
            set(value) {
                field = value
                val faceShapeAreaOptions = FaceShapeAreaOptions(306, value)
                parentRtcEngine?.setFaceShapeAreaOptions(faceShapeAreaOptions)
            }

        /**
         * No basic default or listed preset sets any mouth area, so they stay at 0 after a preset
         * is applied.
         */
        var mouthScale: Int = 0
            get() {
                return parentRtcEngine?.getFaceShapeAreaOptions(400)?.shapeIntensity ?: 0
            }
            set(value) {
                field = value
                val faceShapeAreaOptions = FaceShapeAreaOptions(400, value)
                parentRtcEngine?.setFaceShapeAreaOptions(faceShapeAreaOptions)
            }

        var mouthPosition: Int = 0
            get() {
                return parentRtcEngine?.getFaceShapeAreaOptions(401)?.shapeIntensity ?: 0
            }
            set(value) {
                field = value
                val faceShapeAreaOptions = FaceShapeAreaOptions(401, value)
                parentRtcEngine?.setFaceShapeAreaOptions(faceShapeAreaOptions)
            }

        var mouthSmile: Int = 0
            get() {
                return parentRtcEngine?.getFaceShapeAreaOptions(402)?.shapeIntensity ?: 0
            }
            set(value) {
                field = value
                val faceShapeAreaOptions = FaceShapeAreaOptions(402, value)
                parentRtcEngine?.setFaceShapeAreaOptions(faceShapeAreaOptions)
            }

        var mouthLip: Int = 0
            get() {
                return parentRtcEngine?.getFaceShapeAreaOptions(403)?.shapeIntensity ?: 0
            }
            set(value) {
                field = value
                val faceShapeAreaOptions = FaceShapeAreaOptions(403, value)
                parentRtcEngine?.setFaceShapeAreaOptions(faceShapeAreaOptions)
            }

        /**
         * Eyebrow areas are also left at 0 by every listed preset.
         */
        var eyebrowPosition: Int = 0
            get() {
                return parentRtcEngine?.getFaceShapeAreaOptions(500)?.shapeIntensity ?: 0
            }
            set(value) {
                field = value
                val faceShapeAreaOptions = FaceShapeAreaOptions(500, value)
                parentRtcEngine?.setFaceShapeAreaOptions(faceShapeAreaOptions)
            }

        var eyebrowThickness: Int = 0
            get() {
                return parentRtcEngine?.getFaceShapeAreaOptions(501)?.shapeIntensity ?: 0
            }
            set(value) {
                field = value
                val faceShapeAreaOptions = FaceShapeAreaOptions(501, value)
                parentRtcEngine?.setFaceShapeAreaOptions(faceShapeAreaOptions)
            }

        /**
         * Clearing filterName removes the filter node. Contrast 0 and sharpness 0.6 match the
         * AdvancedBeautyPreset defaults, and all face areas are zeroed.
         */
        internal fun resetToPresetDefaults() {
            filterName = null
            contrastStrength = 0f
            sharpness = 0.6f
            resetAllFaceShapeValues()
        }

        /**
         * An unchanged value does nothing. Null removes the makeup node. A new name is sent to the
         * SDK only while makeup is enabled; otherwise it is stored and enableMakeup adds it later.
         */
        var makeupName: String? = null
            set(value) {
                if(field == value) return
                field = value
                if (value == null) {
                    parentBeautyEffect?.removeVideoEffect(IVideoEffectObject.VIDEO_EFFECT_NODE_ID.STYLE_MAKEUP.value)
                }
                if (makeupEnable && value != null) {
                    parentBeautyEffect?.addOrUpdateVideoEffect(
                        IVideoEffectObject.VIDEO_EFFECT_NODE_ID.STYLE_MAKEUP.value,
                        value
                    )
                    // Restores the intensity remembered for this template. For example, set A, set
                    // its intensity to 0.4, switch to B (which gets 1.0), then back to A: 0.4 is
                    // written again.
                    makeupIntensity = makeupIntensityMap[value] ?: DEFAULT_MAKEUP_INTENSITY
                }
            }

        /**
         * Intensity per makeup template name, cleared by prepareForAdvancedBeautyPreset and
         * unInitBeautySDK.
         */
        internal val makeupIntensityMap = mutableMapOf<String, Float>()

        /**
         * The getter returns 0 when no makeup is chosen. Otherwise it returns the remembered
         * value, or reads the SDK once and stores that in the map. The setter only reaches the SDK
         * and the map when a makeup name is set.
         */
        var makeupIntensity: Float = 0f
            get() {
                val currentMakeup = makeupName ?: return 0f
                return makeupIntensityMap.getOrPut(currentMakeup) {
                    parentBeautyEffect?.getVideoEffectFloatParam(
                        "style_makeup_option",
                        "styleIntensity"
                    ) ?: 0f
                }
            }
            set(value) {
                field = value
                makeupName?.let {
                    makeupIntensityMap[it] = value
                    parentBeautyEffect?.setVideoEffectFloatParam(
                        "style_makeup_option",
                        "styleIntensity",
                        value
                    )
                }
            }

        /**
         * Null when the template has not been used since the map was last cleared.
         */
        fun getMakeupIntensityForTemplate(templateName: String): Float? {
            return makeupIntensityMap[templateName]
        }

        /**
         * A plain proxy for the makeup group's filterStrength parameter, not remembered per
         * template.
         */
        var makeupFilterStrength: Float = 0f
            get() {
                return parentBeautyEffect?.getVideoEffectFloatParam(
                    "style_makeup_option",
                    "filterStrength"
                ) ?: 0f
            }
            set(value) {
                field = value
                parentBeautyEffect?.setVideoEffectFloatParam(
                    "style_makeup_option",
                    "filterStrength",
                    value
                )
            }

        /**
         * Same pattern as makeupName: null removes the filter node, and a new name is pushed only
         * while the filter is enabled.
         */
        var filterName: String? = null
            set(value) {
                if(field == value) return
                field = value
                if (value == null) {
                    parentBeautyEffect?.removeVideoEffect(IVideoEffectObject.VIDEO_EFFECT_NODE_ID.FILTER.value)
                }
                if (filterEnable && value != null) {
                    parentBeautyEffect?.addOrUpdateVideoEffect(
                        IVideoEffectObject.VIDEO_EFFECT_NODE_ID.FILTER.value,
                        value
                    )
                    // A filter seen before gets its remembered strength back; a new one gets 0.5,
                    // which is then stored in the map by the strength setter.
                    filterStrength = filterStrengthMap[value] ?: DEFAULT_FILTER_STRENGTH
                }
            }

        internal val filterStrengthMap = mutableMapOf<String, Float>()
        /**
         * Returns 0 when no filter is chosen. Otherwise it returns the remembered strength, or
         * reads the SDK once and caches it. Setting a strength with no filter name changes only
         * the backing field.
         */
        var filterStrength: Float = 0f
            get() {
                val currentFilter = filterName ?: return 0f
                return filterStrengthMap.getOrPut(currentFilter) {
                    parentBeautyEffect?.getVideoEffectFloatParam(
                        "filter_effect_option",
                        "strength"
                    ) ?: 0f
                }
            }
            set(value) {
                field = value
                filterName?.let {
                    filterStrengthMap[it] = value
                    parentBeautyEffect?.setVideoEffectFloatParam(
                        "filter_effect_option",
                        "strength",
                        value
                    )
                }
            }

        fun getFilterStrengthForTemplate(templateName: String): Float? {
            return filterStrengthMap[templateName]
        }

        /**
         * Unlike filter and makeup, stickers keep no per-name strength: each change while enabled
         * resets the strength to 1.0.
         */
        var stickerName: String? = null
            set(value) {
                if(field == value) return
                field = value
                if (value == null) {
                    parentBeautyEffect?.removeVideoEffect(IVideoEffectObject.VIDEO_EFFECT_NODE_ID.STICKER.value)
                }
                if (stickerEnable && value != null) {
                    parentBeautyEffect?.addOrUpdateVideoEffect(
                        IVideoEffectObject.VIDEO_EFFECT_NODE_ID.STICKER.value,
                        value
                    )
                    stickerStrength = DEFAULT_STICKER_STRENGTH
                }
            }

        /**
         * A plain proxy with no per-sticker memory; the fallback is 0 without an effect object.
         */
        var stickerStrength: Float = 0f
            get() {
                return parentBeautyEffect?.getVideoEffectFloatParam(
                    "sticker_effect_option",
                    "strength"
                ) ?: 0f
            }
            set(value) {
                field = value
                parentBeautyEffect?.setVideoEffectFloatParam("sticker_effect_option", "strength", value)
            }

        /**
         * Goes through the beautyName setter, so an unchanged name makes no SDK call.
         */
        internal fun applyBeautyTemplate(name: String) {
            beautyName = name
        }

        /**
         * Writes all 13 beauty and buffing values from the preset, each one a separate SDK call
         * even when the value is unchanged. Face shape, filter and makeup are not touched.
         */
        internal fun applyBeautyDefaults(preset: AdvancedBeautyPreset) {
            smoothness = preset.smoothness
            whitenNatural = preset.whitenNatural
            redness = preset.redness
            contrastStrength = preset.contrastStrength
            sharpness = preset.sharpness
            eyePouch = preset.eyePouch
            brightenEye = preset.brightenEye
            whitenTeeth = preset.whitenTeeth
            nasolabialFold = preset.nasolabialFold
            temperature = preset.temperature
            hue = preset.hue
            saturation = preset.saturation
            brightness = preset.brightness
        }

        /**
         * Removes nodes only for names that were set, because the setters skip unchanged values.
         * The enable flags are left alone.
         */
        internal fun prepareForAdvancedBeautyPreset() {
            filterStrengthMap.clear()
            makeupIntensityMap.clear()
            filterName = null
            makeupName = null
            stickerName = null
        }

        /**
         * Writes 0 to all 29 face areas, one engine call each.
         */
        internal fun resetAllFaceShapeValues() {
            headScale = 0
            foreHead = 0
            faceContour = 0
            faceLength = 0
            faceWidth = 0
            cheekbone = 0
            cheek = 0
            mandible = 0
            chin = 0
            eyeScale = 0
            eyeDistance = 0
            eyePosition = 0
            eyeLid = 0
            eyePupils = 0
            eyeInnerCorner = 0
            eyeOuterCorner = 0
            noseLength = 0
            noseWidth = 0
            noseWing = 0
            noseRoot = 0
            noseBridge = 0
            noseTip = 0
            noseGeneral = 0
            mouthScale = 0
            mouthPosition = 0
            mouthSmile = 0
            mouthLip = 0
            eyebrowPosition = 0
            eyebrowThickness = 0
        }

        /**
         * Sends the RESET action to one node, by default the beauty node; nothing happens without
         * an effect object.
         */
        internal fun resetBeauty(
            nodeId: IVideoEffectObject.VIDEO_EFFECT_NODE_ID = IVideoEffectObject.VIDEO_EFFECT_NODE_ID.BEAUTY
        ) {
            parentBeautyEffect?.performVideoEffectAction(
                nodeId.value,
                IVideoEffectObject.VIDEO_EFFECT_ACTION.RESET
            )
        }

        /**
         * Sends the SAVE action to one node, with the same default and null rule as resetBeauty.
         */
        internal fun saveBeauty(
            nodeId: IVideoEffectObject.VIDEO_EFFECT_NODE_ID = IVideoEffectObject.VIDEO_EFFECT_NODE_ID.BEAUTY
        ) {
            parentBeautyEffect?.performVideoEffectAction(
                nodeId.value,
                IVideoEffectObject.VIDEO_EFFECT_ACTION.SAVE
            )
        }

        internal fun applyFaceShapeValues(values: Map<String, Int>) {
            // Keys are matched exactly and unknown keys are skipped without error, so a misspelled
            // key silently leaves its area unchanged. Values are passed through as given.
            values.forEach { (key, value) ->
                when (key) {
                    "faceWidth" -> faceWidth = value
                    "eyebrowPosition" -> eyebrowPosition = value
                    "eyebrowThickness" -> eyebrowThickness = value
                    "eyeOuterCorner" -> eyeOuterCorner = value
                    "eyeScale" -> eyeScale = value
                    "eyeLid" -> eyeLid = value
                    "eyeDistance" -> eyeDistance = value
                    "faceContour" -> faceContour = value
                    "noseGeneral" -> noseGeneral = value
                    "eyePosition" -> eyePosition = value
                    "headScale" -> headScale = value
                    "mouthLip" -> mouthLip = value
                    "chin" -> chin = value
                    "cheek" -> cheek = value
                    "eyePupils" -> eyePupils = value
                    "eyeInnerCorner" -> eyeInnerCorner = value
                    "mandible" -> mandible = value
                    "mouthPosition" -> mouthPosition = value
                    "faceLength" -> faceLength = value
                    "cheekbone" -> cheekbone = value
                    "foreHead" -> foreHead = value
                    "noseWidth" -> noseWidth = value
                    "noseBridge" -> noseBridge = value
                    "noseLength" -> noseLength = value
                    "noseRoot" -> noseRoot = value
                    "noseWing" -> noseWing = value
                    "mouthScale" -> mouthScale = value
                    "mouthSmile" -> mouthSmile = value
                    "noseTip" -> noseTip = value
                }
            }
        }
    }
}
