/*
 * Drives a tabbed effects panel for a video engine: each tab is a horizontally scrolling row of
 * entries built from the shared JalviliaBeautyManager.beautyConfig, and a single slider edits
 * whichever selected entry carries a range. A tap in ItemAdapter reaches onItemClicked, which
 * updates the selection and runs the entry's click action against the config. It then either
 * rebuilds every page through refreshPageList or points the slider at the entry. Slider drags
 * write straight back through the entry's valueChanged callback. The pages list is the state
 * shared by both adapters, the tab mediator and the slider lookup, so it is replaced whole before
 * the adapters are notified.
 */
package cn.jalvilia.beauty.ui

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import cn.jalvilia.beauty.R
import cn.jalvilia.beauty.core.JalviliaBeautyManager
import cn.jalvilia.beauty.core.MakeupNames
import cn.jalvilia.beauty.core.StickerNames
import cn.jalvilia.beauty.ui.builder.FilterPageBuilder
import cn.jalvilia.beauty.ui.contract.IPageBuilder
import cn.jalvilia.beauty.ui.model.BeautyItemInfo
import cn.jalvilia.beauty.ui.model.BeautyItemType
import cn.jalvilia.beauty.ui.model.BeautyPageInfo

import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import io.agora.rtc2.IVideoEffectObject

/** Converts a dp value to pixels using the system display metrics. */
internal val Int.dp: Int
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics).toInt()

/**
 * Beauty control panel: one tab per page (beauty and face shape, makeup, sticker, filter), each a
 * row of entries, and a slider for the selected entry's strength. Every entry acts on the shared
 * JalviliaBeautyManager config, so the panel shows and changes the effects of the engine the
 * manager was initialized with. Pages are rebuilt from the config by refreshPageList.
 */
class JalviliaBeautyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // Same config object handed to FilterPageBuilder; every page reads its state from it when
    // built, and every entry callback writes back into it.
    private val beautyConfig = JalviliaBeautyManager.beautyConfig
    private val sliderContainer: View
    private val slider: Slider
    private val tabLayout: TabLayout
    private val viewPager: ViewPager2
    // One adapter for the view's lifetime; it reads the pages property on each call, so replacing
    // pages and notifying it refreshes all tabs.
    private val pageAdapter = PageAdapter()

    // The order of this list fixes the tab order and the index used by pages, the ViewPager and
    // the tab mediator: beauty, makeup, sticker, filter. The first three wrap this view's own
    // builders; the filter page comes from a separate builder given the same config.
    private val pageBuilders: List<IPageBuilder> = listOf(
        object : IPageBuilder {
            override fun buildPage() = buildBeautyPage()
        },
        object : IPageBuilder {
            override fun buildPage() = buildMakeupPage()
        },
        object : IPageBuilder {
            override fun buildPage() = buildStickerPage()
        },
        FilterPageBuilder(beautyConfig)
    )
    // Empty until refreshPageList runs at the end of init; indices line up with pageBuilders.
    private var pages: List<BeautyPageInfo> = emptyList()

    /** The entry the slider currently adjusts; null hides the slider. */
    private var sliderItem: BeautyItemInfo? = null

    init {
        orientation = VERTICAL
        // attachToRoot is true, so the layout's children become children of this LinearLayout and
        // the lookups below search them; a missing id fails at once on the !!.
        LayoutInflater.from(context).inflate(R.layout.jalvilia_beauty_view, this, true)
        sliderContainer = findViewById<View>(R.id.sliderContainer)!!
        slider = findViewById<Slider>(R.id.slider)!!
        tabLayout = findViewById<TabLayout>(R.id.tabLayout)!!
        viewPager = findViewById<ViewPager2>(R.id.viewPager)!!

        // Only user drags are forwarded. showSlider sets slider.value in code, and without the
        // fromUser check that clamped display value would be written back into the config. The
        // entry's own value is updated too, so a later showSlider on the same entry restores the
        // dragged position.
        slider.addOnChangeListener { _, value, fromUser ->
            if (fromUser) {
                sliderItem?.let {
                    it.value = value
                    it.valueChanged?.invoke(value)
                }
            }
        }
        // The adapter is set before TabLayoutMediator.attach, which requires the ViewPager2 to
        // already have one; tab titles are read from pages by position.
        viewPager.adapter = pageAdapter
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.setText(pages[position].groupName)
        }.attach()
        // Switching tabs moves the slider to that page's selected entry, or hides it when none is
        // selected or the selected one has no range, such as a sticker or a None entry.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                showSlider(pages.getOrNull(position)?.items?.firstOrNull { it.isSelected })
            }
        })
        // Runs last so every view field above is assigned before pages are built and the slider is
        // set up.
        refreshPageList()
    }

    /** Rebuilds every page from the current config, keeping the tab that is shown. */
    fun refreshPageList() {
        // Each builder reads the config anew, so selection and values reflect the last click or
        // reset; the old entry objects are dropped.
        pages = pageBuilders.map { it.buildPage() }
        pageAdapter.notifyDataSetChanged()
        // The ViewPager keeps its index across the rebuild, so the slider is re-pointed at the
        // fresh entry of the same tab; keeping the old entry would send drags to a discarded
        // object.
        showSlider(pages.getOrNull(viewPager.currentItem)?.items?.firstOrNull { it.isSelected })
    }

    /** Drops the unsaved changes of one effect node back to its last saved state. */
    fun resetBeauty(nodeId: IVideoEffectObject.VIDEO_EFFECT_NODE_ID) {
        // Only forwards to the config; the pages keep their old values until refreshPageList is
        // called.
        beautyConfig.resetBeauty(nodeId)
    }

    /** Keeps the current parameters of one effect node as its saved state. */
    fun saveBeauty(nodeId: IVideoEffectObject.VIDEO_EFFECT_NODE_ID) {
        beautyConfig.saveBeauty(nodeId)
    }

    // Shows the slider only for an entry with a range, and clears sliderItem otherwise so drags
    // reach no entry. Bounds are set before the value and the value is clamped into them, so the
    // slider is never given a value outside its bounds, which it rejects. For example, a stored
    // 130 on a 0..100 entry is shown as 100 while the entry keeps 130 until dragged. INVISIBLE
    // keeps the slider's space, so the row below does not shift.
    private fun showSlider(item: BeautyItemInfo?) {
        val range = item?.rangeProvider
        sliderItem = if (range != null) item else null
        if (item == null || range == null) {
            sliderContainer.visibility = View.INVISIBLE
            return
        }
        slider.valueFrom = range.start
        slider.valueTo = range.endInclusive
        slider.value = item.value.coerceIn(range.start, range.endInclusive)
        sliderContainer.visibility = View.VISIBLE
    }

    // Reset-style entries (the reset button and the enable switch) leave selection alone and
    // rebuild every page after acting; any other entry is selected and gets the slider.
    private fun onItemClicked(page: BeautyPageInfo, item: BeautyItemInfo) {
        if (!item.isReset) {
            // Compared by identity, so exactly one entry of this page ends up selected.
            page.items.forEach { it.isSelected = it === item }
        }
        // Runs before showSlider so an entry whose click copies a config value into itself, such
        // as a makeup or filter entry, shows that value on the slider.
        item.onClicked?.invoke(item)
        if (item.isReset) {
            // Rebuilding re-reads the config, which is how the enable switch flips its label and
            // icon and how a reset shows the restored values.
            refreshPageList()
        } else {
            showSlider(item)
            // Redraws all pages so the old highlight is cleared and the new one drawn.
            pageAdapter.notifyDataSetChanged()
        }
    }

    // ------------------------------------------------------------------ pages

    private fun buildBeautyPage(): BeautyPageInfo {
        // Snapshot taken per build; the switch sets the opposite of it, which stays correct
        // because the switch is reset-style and every click rebuilds the page with a fresh
        // snapshot.
        val enabled = beautyConfig.beautyEnable
        val items = mutableListOf(
            BeautyItemInfo(
                nameRes = R.string.beauty_effect_reset,
                iconRes = R.drawable.beauty_ic_effect_reset,
                isSelected = false,
                onClicked = { beautyConfig.resetBeauty(IVideoEffectObject.VIDEO_EFFECT_NODE_ID.BEAUTY) },
                isReset = true,
                type = BeautyItemType.NORMAL
            ),
            BeautyItemInfo(
                nameRes = if (enabled) R.string.beauty_effect_disable else R.string.beauty_effect_enable,
                iconRes = if (enabled) R.drawable.beauty_switcher_on else R.drawable.beauty_switcher_off,
                isSelected = false,
                onClicked = { beautyConfig.beautyEnable = !enabled },
                isReset = true,
                type = BeautyItemType.NORMAL
            )
        )
        // These entries use the 0..1 scale of addValue; the addShape entries below use 0..100, so
        // one page mixes two slider scales.
        addValue(items, R.string.beauty_effect_smoothness, R.drawable.beauty_ic_effect_smoothness, beautyConfig.smoothness) { beautyConfig.smoothness = it }
        addValue(items, R.string.beauty_effect_lightness, R.drawable.beauty_ic_effect_lightness, beautyConfig.whitenNatural) { beautyConfig.whitenNatural = it }
        addValue(items, R.string.beauty_effect_redness, R.drawable.beauty_ic_effect_redness, beautyConfig.redness) { beautyConfig.redness = it }
        addValue(items, R.string.beauty_effect_sharpness, R.drawable.beauty_ic_effect_sharpness, beautyConfig.sharpness) { beautyConfig.sharpness = it }
        addValue(items, R.string.beauty_effect_contrast_strength, R.drawable.beauty_ic_effect_contrast_strength, beautyConfig.contrastStrength) { beautyConfig.contrastStrength = it }
        addValue(items, R.string.beauty_effect_brighten_eye, R.drawable.beauty_ic_effect_brighten_eye, beautyConfig.brightenEye) { beautyConfig.brightenEye = it }
        addValue(items, R.string.beauty_effect_eye_pouch, R.drawable.beauty_ic_effect_eye_pouch, beautyConfig.eyePouch) { beautyConfig.eyePouch = it }
        addValue(items, R.string.beauty_effect_nasolabial_fold, R.drawable.beauty_ic_effect_nasolabial_fold, beautyConfig.nasolabialFold) { beautyConfig.nasolabialFold = it }
        addValue(items, R.string.beauty_effect_whiten_teeth, R.drawable.beauty_ic_effect_whiten_teeth, beautyConfig.whitenTeeth) { beautyConfig.whitenTeeth = it }
        addValue(items, R.string.beauty_effect_temperature, R.drawable.beauty_ic_effect_temperature, beautyConfig.temperature) { beautyConfig.temperature = it }
        addValue(items, R.string.beauty_effect_hue, R.drawable.beauty_ic_effect_hue, beautyConfig.hue) { beautyConfig.hue = it }
        addValue(items, R.string.beauty_effect_saturation, R.drawable.beauty_ic_effect_saturation, beautyConfig.saturation) { beautyConfig.saturation = it }
        addValue(items, R.string.beauty_effect_brightness, R.drawable.beauty_ic_effect_brightness, beautyConfig.brightness) { beautyConfig.brightness = it }

        addShape(items, R.string.beauty_face_shape_head_scale, R.drawable.beauty_ic_face_shape_head_scale, beautyConfig.headScale) { beautyConfig.headScale = it }
        addShape(items, R.string.beauty_face_shape_fore_head, R.drawable.beauty_ic_face_shape_fore_head, beautyConfig.foreHead) { beautyConfig.foreHead = it }
        addShape(items, R.string.beauty_face_shape_face_contour, R.drawable.beauty_ic_face_shape_face_contour, beautyConfig.faceContour) { beautyConfig.faceContour = it }
        addShape(items, R.string.beauty_face_shape_face_length, R.drawable.beauty_ic_face_shape_face_length, beautyConfig.faceLength) { beautyConfig.faceLength = it }
        addShape(items, R.string.beauty_face_shape_face_width, R.drawable.beauty_ic_face_shape_face_width, beautyConfig.faceWidth) { beautyConfig.faceWidth = it }
        addShape(items, R.string.beauty_face_shape_cheekbone, R.drawable.beauty_ic_face_shape_cheekbone, beautyConfig.cheekbone) { beautyConfig.cheekbone = it }
        addShape(items, R.string.beauty_face_shape_cheek, R.drawable.beauty_ic_face_shape_cheek, beautyConfig.cheek) { beautyConfig.cheek = it }
        addShape(items, R.string.beauty_face_shape_mandible, R.drawable.beauty_ic_face_shape_mandible, beautyConfig.mandible) { beautyConfig.mandible = it }
        addShape(items, R.string.beauty_face_shape_chin, R.drawable.beauty_ic_face_shape_chin, beautyConfig.chin) { beautyConfig.chin = it }
        addShape(items, R.string.beauty_face_shape_eye_scale, R.drawable.beauty_ic_face_shape_eye_scale, beautyConfig.eyeScale) { beautyConfig.eyeScale = it }
        addShape(items, R.string.beauty_face_shape_eye_distance, R.drawable.beauty_ic_face_shape_eye_distance, beautyConfig.eyeDistance) { beautyConfig.eyeDistance = it }
        addShape(items, R.string.beauty_face_shape_eye_position, R.drawable.beauty_ic_face_shape_eye_position, beautyConfig.eyePosition) { beautyConfig.eyePosition = it }
        addShape(items, R.string.beauty_face_shape_eye_lid, R.drawable.beauty_ic_face_shape_eye_lid, beautyConfig.eyeLid) { beautyConfig.eyeLid = it }
        addShape(items, R.string.beauty_face_shape_eye_pupils, R.drawable.beauty_ic_face_shape_eye_pupils, beautyConfig.eyePupils) { beautyConfig.eyePupils = it }
        addShape(items, R.string.beauty_face_shape_inner_corner, R.drawable.beauty_ic_face_shape_inner_corner, beautyConfig.eyeInnerCorner) { beautyConfig.eyeInnerCorner = it }
        addShape(items, R.string.beauty_face_shape_outer_corner, R.drawable.beauty_ic_face_shape_outer_corner, beautyConfig.eyeOuterCorner) { beautyConfig.eyeOuterCorner = it }
        addShape(items, R.string.beauty_face_shape_nose_length, R.drawable.beauty_ic_face_shape_nose_length, beautyConfig.noseLength) { beautyConfig.noseLength = it }
        addShape(items, R.string.beauty_face_shape_nose_width, R.drawable.beauty_ic_face_shape_nose_width, beautyConfig.noseWidth) { beautyConfig.noseWidth = it }
        addShape(items, R.string.beauty_face_shape_nose_wing, R.drawable.beauty_ic_face_shape_nose_wing, beautyConfig.noseWing) { beautyConfig.noseWing = it }
        addShape(items, R.string.beauty_face_shape_nose_root, R.drawable.beauty_ic_face_shape_nose_root, beautyConfig.noseRoot) { beautyConfig.noseRoot = it }
        addShape(items, R.string.beauty_face_shape_nose_bridge, R.drawable.beauty_ic_face_shape_nose_bridge, beautyConfig.noseBridge) { beautyConfig.noseBridge = it }
        addShape(items, R.string.beauty_face_shape_nose_tip, R.drawable.beauty_ic_face_shape_nose_tip, beautyConfig.noseTip) { beautyConfig.noseTip = it }
        addShape(items, R.string.beauty_face_shape_nose_general, R.drawable.beauty_ic_face_shape_nose_general, beautyConfig.noseGeneral) { beautyConfig.noseGeneral = it }
        addShape(items, R.string.beauty_face_shape_mouth_scale, R.drawable.beauty_ic_face_shape_mouth_scale, beautyConfig.mouthScale) { beautyConfig.mouthScale = it }
        addShape(items, R.string.beauty_face_shape_mouth_position, R.drawable.beauty_ic_face_shape_mouth_position, beautyConfig.mouthPosition) { beautyConfig.mouthPosition = it }
        addShape(items, R.string.beauty_face_shape_mouth_smile, R.drawable.beauty_ic_face_shape_mouth_smile, beautyConfig.mouthSmile) { beautyConfig.mouthSmile = it }
        addShape(items, R.string.beauty_face_shape_mouth_lip, R.drawable.beauty_ic_face_shape_mouth_lip, beautyConfig.mouthLip) { beautyConfig.mouthLip = it }
        addShape(items, R.string.beauty_face_shape_eyebrow_position, R.drawable.beauty_ic_face_shape_eyebrow_position, beautyConfig.eyebrowPosition) { beautyConfig.eyebrowPosition = it }
        addShape(items, R.string.beauty_face_shape_eyebrow_thickness, R.drawable.beauty_ic_face_shape_eyebrow_thickness, beautyConfig.eyebrowThickness) { beautyConfig.eyebrowThickness = it }
        return BeautyPageInfo(R.string.beauty_group_beauty, items, IVideoEffectObject.VIDEO_EFFECT_NODE_ID.BEAUTY)
    }

    /** A beauty parameter from 0 to 1. */
    private fun addValue(items: MutableList<BeautyItemInfo>, nameRes: Int, iconRes: Int, value: Float, changed: (Float) -> Unit) {
        // No click action, so a tap only selects the entry and shows the slider; the config
        // changes only through drags via changed.
        items.add(BeautyItemInfo(nameRes = nameRes, iconRes = iconRes, value = value, isSelected = false,
            rangeProvider = 0f..1f, valueChanged = changed, onClicked = null))
    }

    /** A face shape area from 0 to 100. */
    private fun addShape(items: MutableList<BeautyItemInfo>, nameRes: Int, iconRes: Int, value: Int, changed: (Int) -> Unit) {
        // The config holds whole numbers, so the slider's float is truncated: a drag to 42.9
        // writes 42.
        items.add(BeautyItemInfo(nameRes = nameRes, iconRes = iconRes, value = value.toFloat(), isSelected = false,
            rangeProvider = 0f..100f, valueChanged = { changed(it.toInt()) }, onClicked = null))
    }

    // Starts with a None entry, selected when no makeup is set. All makeup entries share one
    // makeupIntensity, so a drag on any of them changes that one value.
    private fun buildMakeupPage(): BeautyPageInfo {
        val items = mutableListOf(noneItem(beautyConfig.makeupName == null) { beautyConfig.makeupName = null })
        // A click sets the makeup name and then copies makeupIntensity into the entry, since the
        // value it was built with is stale after drags on another makeup entry.
        listOf(
            Triple(R.string.beauty_makeup_natural, R.drawable.beauty_ic_makeup_natural, MakeupNames.NATURAL),
            Triple(R.string.beauty_makeup_charm, R.drawable.beauty_ic_makeup_charm, MakeupNames.CHARM),
            Triple(R.string.beauty_makeup_young, R.drawable.beauty_ic_makeup_young, MakeupNames.YOUNG),
            Triple(R.string.beauty_makeup_graceful, R.drawable.beauty_ic_makeup_graceful, MakeupNames.GRACEFUL),
            Triple(R.string.beauty_makeup_misty, R.drawable.beauty_ic_makeup_misty, MakeupNames.MISTY),
            Triple(R.string.beauty_makeup_aura, R.drawable.beauty_ic_makeup_aura, MakeupNames.AURA),
            Triple(R.string.beauty_makeup_maiden, R.drawable.beauty_ic_makeup_maiden, MakeupNames.MAIDEN),
            Triple(R.string.beauty_makeup_mature, R.drawable.beauty_ic_makeup_mature, MakeupNames.MATURE),
            Triple(R.string.beauty_makeup_insight, R.drawable.beauty_ic_makeup_insight, MakeupNames.INSIGHT),
            Triple(R.string.beauty_makeup_perky, R.drawable.beauty_ic_makeup_perky, MakeupNames.PERKY)
        ).forEach { (nameRes, iconRes, makeupName) ->
            items.add(BeautyItemInfo(
                nameRes = nameRes,
                iconRes = iconRes,
                value = beautyConfig.makeupIntensity,
                isSelected = beautyConfig.makeupName == makeupName,
                rangeProvider = 0f..1f,
                valueChanged = { beautyConfig.makeupIntensity = it },
                onClicked = { itemInfo ->
                    beautyConfig.makeupName = makeupName
                    itemInfo.value = beautyConfig.makeupIntensity
                }
            ))
        }
        return BeautyPageInfo(R.string.beauty_group_makeup, items, IVideoEffectObject.VIDEO_EFFECT_NODE_ID.STYLE_MAKEUP)
    }

    // Sticker entries carry no range, so selecting one hides the slider; a click only swaps the
    // sticker name, and the None entry clears it.
    private fun buildStickerPage(): BeautyPageInfo {
        val items = mutableListOf(noneItem(beautyConfig.stickerName == null) { beautyConfig.stickerName = null })
        listOf(
            Triple(R.string.beauty_sticker_cyber_glass, R.drawable.beauty_ic_sticker_cyber_glass, StickerNames.CYBER_GLASS),
            Triple(R.string.beauty_sticker_butterfly, R.drawable.beauty_ic_sticker_butterfly, StickerNames.BUTTERFLY),
            Triple(R.string.beauty_sticker_long_cat, R.drawable.beauty_ic_sticker_long_cat, StickerNames.LONG_CAT),
            Triple(R.string.beauty_sticker_love_glass, R.drawable.beauty_ic_sticker_love_glass, StickerNames.LOVE_GLASS),
            Triple(R.string.beauty_sticker_squid, R.drawable.beauty_ic_sticker_squid, StickerNames.SQUID),
            Triple(R.string.beauty_sticker_cartoon_cat, R.drawable.beauty_ic_sticker_cartoon_cat, StickerNames.CARTOON_CAT),
            Triple(R.string.beauty_sticker_relax_time, R.drawable.beauty_ic_sticker_relax_time, StickerNames.RELAX_TIME),
            Triple(R.string.beauty_sticker_neon_tiara, R.drawable.beauty_ic_sticker_neon_tiara, StickerNames.NEON_TIARA),
            Triple(R.string.beauty_sticker_hairhoop, R.drawable.beauty_ic_sticker_hairhoop, StickerNames.HAIRHOOP),
            Triple(R.string.beauty_sticker_christmas, R.drawable.beauty_ic_sticker_christmas, StickerNames.CHRISTMAS),
            Triple(R.string.beauty_sticker_brush, R.drawable.beauty_ic_sticker_brush, StickerNames.BRUSH),
            Triple(R.string.beauty_sticker_piggy, R.drawable.beauty_ic_sticker_piggy, StickerNames.PIGGY)
        ).forEach { (nameRes, iconRes, stickerName) ->
            items.add(BeautyItemInfo(
                nameRes = nameRes,
                iconRes = iconRes,
                isSelected = beautyConfig.stickerName == stickerName,
                onClicked = { beautyConfig.stickerName = stickerName },
                isReset = false,
                type = BeautyItemType.NORMAL
            ))
        }
        return BeautyPageInfo(R.string.beauty_group_sticker, items, IVideoEffectObject.VIDEO_EFFECT_NODE_ID.STICKER)
    }

    // Shared by the makeup and sticker pages. Not reset-style, so a click selects it without a
    // rebuild, and with no range it hides the slider.
    private fun noneItem(selected: Boolean, clear: () -> Unit) = BeautyItemInfo(
        nameRes = R.string.beauty_effect_none,
        iconRes = R.drawable.beauty_ic_none,
        isSelected = selected,
        onClicked = { clear() },
        isReset = false,
        type = BeautyItemType.NONE
    )

    // ------------------------------------------------------------------ adapters

    private inner class PageAdapter : RecyclerView.Adapter<PageHolder>() {
        // Counts the current list on each call, so it follows refreshPageList replacing it.
        override fun getItemCount() = pages.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.jalvilia_beauty_control_page, parent, false)
            return PageHolder(view)
        }

        override fun onBindViewHolder(holder: PageHolder, position: Int) {
            holder.bind(pages[position])
        }
    }

    // Each page owns a horizontal list with its own ItemAdapter; holders are reused by the
    // ViewPager, so bind swaps the page instead of creating an adapter.
    private inner class PageHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val recyclerView: RecyclerView = view.findViewById<RecyclerView>(R.id.recycleView)!!
        private val itemAdapter = ItemAdapter()

        init {
            recyclerView.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
            recyclerView.adapter = itemAdapter
        }

        fun bind(page: BeautyPageInfo) {
            itemAdapter.page = page
            // The whole row redraws because the entries may differ entirely from the page bound
            // here before.
            itemAdapter.notifyDataSetChanged()
        }
    }

    private inner class ItemAdapter : RecyclerView.Adapter<ItemHolder>() {
        var page: BeautyPageInfo? = null

        override fun getItemCount() = page?.items?.size ?: 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.jalvilia_beauty_control_item, parent, false)
            return ItemHolder(view)
        }

        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            // The page is captured so the click handler can clear selection on the other entries
            // of the same row.
            val current = page ?: return
            val item = current.items[position]
            holder.icon.setImageResource(item.iconRes)
            holder.name.setText(item.nameRes)
            // Selection is shown through the view's selected state, so the item layout decides how
            // it looks.
            holder.itemView.isSelected = item.isSelected
            holder.itemView.setPadding(4.dp, 4.dp, 4.dp, 4.dp)
            // The listener is replaced on every bind, so a recycled holder never fires for the
            // entry it showed before.
            holder.itemView.setOnClickListener { onItemClicked(current, item) }
        }
    }

    private class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById<ImageView>(R.id.ivIcon)!!
        val name: TextView = view.findViewById<TextView>(R.id.tvName)!!
    }
}
