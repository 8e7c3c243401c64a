/*
 * Produces the filter tab's page model from the shared beauty config: a None entry followed by one
 * entry per filter name, each selected when the config's current filter matches.
 * JalviliaBeautyView calls buildPage through IPageBuilder on every refresh, so each call reads the
 * config afresh and returns new entry objects. Filter entries carry a 0..1 range, so selecting one
 * shows the slider; drags write filterStrength directly, while clicks swap the filter and load a
 * strength for it.
 */
package cn.jalvilia.beauty.ui.builder

import cn.jalvilia.beauty.R
import cn.jalvilia.beauty.core.FilterNames
import cn.jalvilia.beauty.core.JalviliaBeautyManager
import cn.jalvilia.beauty.ui.contract.IPageBuilder
import cn.jalvilia.beauty.ui.model.BeautyItemInfo
import cn.jalvilia.beauty.ui.model.BeautyItemType
import cn.jalvilia.beauty.ui.model.BeautyPageInfo

import io.agora.rtc2.IVideoEffectObject

/**
 * Builds the Filter tab page model from the current BeautyConfig state.
 * Pure-data class — no Android View/Context dependencies.
 */
class FilterPageBuilder(private val beautyConfig: JalviliaBeautyManager.BeautyConfig) : IPageBuilder {

    /**
     * At most one entry is selected, since the listed names are distinct; a filterName not in this
     * list leaves none selected and the slider hidden.
     */
    override fun buildPage(): BeautyPageInfo {
        val items = mutableListOf<BeautyItemInfo>()

        // None / Reset
        items.add(BeautyItemInfo(
            nameRes = R.string.beauty_effect_none,
            iconRes = R.drawable.beauty_ic_none,
            isSelected = beautyConfig.filterName == null,
            onClicked = { beautyConfig.filterName = null },
            isReset = false,
            type = BeautyItemType.NONE
        ))

        // The call order here is the order shown in the row; each string and drawable id is paired
        // by hand with its filter name.
        addFilterItem(items, R.string.beauty_filter_serene,    R.drawable.beauty_ic_filter_serene,    FilterNames.SERENE)
        addFilterItem(items, R.string.beauty_filter_urban,     R.drawable.beauty_ic_filter_urban,     FilterNames.URBAN)
        addFilterItem(items, R.string.beauty_filter_glow,      R.drawable.beauty_ic_filter_glow,      FilterNames.GLOW)

        addFilterItem(items, R.string.beauty_filter_gilt,      R.drawable.beauty_ic_filter_gilt,      FilterNames.GILT)
        addFilterItem(items, R.string.beauty_filter_cream,     R.drawable.beauty_ic_filter_cream,     FilterNames.CREAM)
        addFilterItem(items, R.string.beauty_filter_latte,     R.drawable.beauty_ic_filter_latte,     FilterNames.LATTE)

        addFilterItem(items, R.string.beauty_filter_summer,    R.drawable.beauty_ic_filter_summer,    FilterNames.SUMMER)
        addFilterItem(items, R.string.beauty_filter_daily,     R.drawable.beauty_ic_filter_daily,     FilterNames.DAILY)

        addFilterItem(items, R.string.beauty_filter_gentleman, R.drawable.beauty_ic_filter_genyleman, FilterNames.GENTLEMAN)
        addFilterItem(items, R.string.beauty_filter_vanilla,   R.drawable.beauty_ic_filter_vanila,    FilterNames.VANILLA)

        addFilterItem(items, R.string.beauty_filter_bright,    R.drawable.beauty_ic_filter_bright,    FilterNames.BRIGHT)
        addFilterItem(items, R.string.beauty_filter_peach,     R.drawable.beauty_ic_filter_peach,     FilterNames.PEACH)
        addFilterItem(items, R.string.beauty_filter_ink,       R.drawable.beauty_ic_filter_ink,       FilterNames.INK)

        addFilterItem(items, R.string.beauty_filter_film,      R.drawable.beauty_ic_filter_film,      FilterNames.FILM)
        addFilterItem(items, R.string.beauty_filter_sunny,     R.drawable.beauty_ic_filter_sunny,     FilterNames.SUNNY)
        addFilterItem(items, R.string.beauty_filter_comic,     R.drawable.beauty_ic_filter_comic,     FilterNames.COMIC)

        addFilterItem(items, R.string.beauty_filter_dreamy,    R.drawable.beauty_ic_filter_dreamy,    FilterNames.DREAMY)
        addFilterItem(items, R.string.beauty_filter_cotton,    R.drawable.beauty_ic_filter_cotton,    FilterNames.COTTON)
        addFilterItem(items, R.string.beauty_filter_soda,      R.drawable.beauty_ic_filter_soda,      FilterNames.SODA)

        addFilterItem(items, R.string.beauty_filter_moonlight, R.drawable.beauty_ic_filter_moonlight, FilterNames.MOONLIGHT)

        addFilterItem(items, R.string.beauty_filter_white_tea, R.drawable.beauty_ic_filter_whitetea,  FilterNames.WHITE_TEA)
        addFilterItem(items, R.string.beauty_filter_tranquil,  R.drawable.beauty_ic_filter_tranquil,  FilterNames.TRANQUIL)

        addFilterItem(items, R.string.beauty_filter_insta_style, R.drawable.beauty_ic_filter_ins,      FilterNames.INSTA_STYLE)
        addFilterItem(items, R.string.beauty_filter_street,    R.drawable.beauty_ic_filter_street,    FilterNames.STREET)

        addFilterItem(items, R.string.beauty_filter_puff,      R.drawable.beauty_ic_filter_puff,      FilterNames.PUFF)
        addFilterItem(items, R.string.beauty_filter_collection, R.drawable.beauty_ic_filter_collection, FilterNames.COLLECTION)
        addFilterItem(items, R.string.beauty_filter_salty,     R.drawable.beauty_ic_filter_salty,     FilterNames.SALTY)

        addFilterItem(items, R.string.beauty_filter_texture,   R.drawable.beauty_ic_filter_texture,   FilterNames.TEXTURE)
        addFilterItem(items, R.string.beauty_filter_colorful,  R.drawable.beauty_ic_filter_colorful,  FilterNames.COLORFUL)
        addFilterItem(items, R.string.beauty_filter_snow,      R.drawable.beauty_ic_filter_snow,      FilterNames.SNOW)

        addFilterItem(items, R.string.beauty_filter_blush,     R.drawable.beauty_ic_filter_blush,     FilterNames.BLUSH)
        addFilterItem(items, R.string.beauty_filter_nostalgia, R.drawable.beauty_ic_filter_nostalgia, FilterNames.NOSTALGIA)
        addFilterItem(items, R.string.beauty_filter_caramel,   R.drawable.beauty_ic_filter_caramel,   FilterNames.CARAMEL)

        addFilterItem(items, R.string.beauty_filter_tipsy,     R.drawable.beauty_ic_filter_tipsy,     FilterNames.TIPSY)
        addFilterItem(items, R.string.beauty_filter_lavender,  R.drawable.beauty_ic_filter_lavender,  FilterNames.LAVENDER)
        addFilterItem(items, R.string.beauty_filter_rouge,     R.drawable.beauty_ic_filter_rouge,     FilterNames.ROUGE)
        addFilterItem(items, R.string.beauty_filter_misty,     R.drawable.beauty_ic_filter_misty,     FilterNames.MISTY)

        // Carries the FILTER node id alongside the entries.
        return BeautyPageInfo(
            groupName = R.string.beauty_group_filter,
            items = items,
            nodeId = IVideoEffectObject.VIDEO_EFFECT_NODE_ID.FILTER
        )
    }

    /**
     * Every entry is built with the single current filterStrength rather than a per-filter value,
     * so an unselected entry shows a value that is replaced when it is clicked.
     */
    private fun addFilterItem(
        items: MutableList<BeautyItemInfo>,
        nameRes: Int,
        iconRes: Int,
        filterName: String
    ) {
        // On click the strength is looked up for this filter before any config write, then the
        // name and the strength are written in that order and the entry's value is read back from
        // the config. JalviliaBeautyView runs this before showSlider, so moving from a filter at
        // 0.8 to one for which the config returns null shows the slider at 0.5 and writes 0.5 to
        // the config.
        items.add(BeautyItemInfo(
            nameRes = nameRes,
            iconRes = iconRes,
            value = beautyConfig.filterStrength,
            isSelected = beautyConfig.filterName == filterName,
            rangeProvider = 0f..1f,
            valueChanged = { beautyConfig.filterStrength = it },
            onClicked = { itemInfo ->
                // Per-filter strength, falling back to default 0.5
                val newStrength = beautyConfig.getFilterStrengthForTemplate(filterName) ?: 0.5f
                beautyConfig.filterName = filterName
                beautyConfig.filterStrength = newStrength
                itemInfo.value = beautyConfig.filterStrength
            }
        ))
    }
}
