/*
 * Shows an input panel whose ViewPager pages through emoji strings parsed from an asset plist and,
 * when enabled, through pages of the user's own stickers and system stickers loaded from the
 * greenDAO database. Page dots are drawn in a bottom padding strip. On first attach, init loads
 * the sticker lists, builds the type tab row, parses the emojis and creates the pager; its adapter
 * serves the emoji pages first and the sticker pages after them. Tab clicks, page-change callbacks
 * and onDraw share mCurPage, curSelectTypeIndex and mDrawPotSize to keep the highlighted tab and
 * the dots in step.
 */
package com.melnetro.zenvevel.widget.emoji;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.greendao.gen.EmotionInfoDao;
import com.melnetro.zenvevel.greendao.gen.SysEmotionInfoDao;
import com.melnetro.zenvevel.greendao.gen.data.EmotionInfo;
import com.melnetro.zenvevel.greendao.gen.data.SysEmotionInfo;
import com.melnetro.zenvevel.ui.enotion.EmotionDealActivity;
import com.melnetro.zenvevel.utils.ActivityUtils;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.widget.myEmotion.EmotionAdapter;
import com.melnetro.zenvevel.widget.myEmotion.EmotionsTypesAdapter;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 *  表站容器
 */
public class EmojiPanel extends FrameLayout {

	private static final String TAG = "EmojiPanel";

	private static final String FILE_NAME = "emoji.plist";

	private static final int PADDING_BOTTOM_DP = 16;

	/**
	 * Gives a 5 by 7 grid of 35 cells per emoji page; only 34 of them hold emojis because the last
	 * cell is the delete key.
	 */
	private static final int ROW_NUM = 5;

	private static final int COLUMN_NUM = 7;

	private static final int DOT_COLOR_SELECTED = 0xff999999;
	private static final int DOT_COLOR_UNSELECTED = 0xffcccccc;

	/**
	 * Caps the number of system sticker types at 6, which is the number of type icons that
	 * initEmotionsTypes can draw from.
	 */
	private static final int MAX_TYPES = 6;

	/**
	 * 每页自己表站数量
	 */
	private static final int MYSELF_EMOTION_NUM = 10;

	private EmojiViewPager mViewPager;

	private Paint mPaintCircle;

	/**
	 * Flat list behind every sticker page, 10 entries per page. It holds a blank placeholder
	 * first, then the user's stickers, then each system type in turn, with each group padded with
	 * blank entries to a multiple of 10.
	 */
	private ArrayList<EmotionInfo> mEmotionInfos = new ArrayList<>();

	private ArrayList<EmotionInfo> mSysEmotions = new ArrayList<>();

	/**
	 * 系统类型表站个数
	 */
	private int[] sysEmotionsLens;

	/**
	 * 每个类型表站选项 页数
	 */
	private int[] sysEmotionsPages;

	private List<String> mEmojis;	// 表站集合

	private EmojiViewPagerAdapter mPagerAdapter;
	/**
	 * Absolute pager position. Emoji pages are 0 to mEmojiPageSize-1 and sticker pages follow
	 * them.
	 */
	private int mCurPage;
	private int mEmojiPageSize;
	/**
	 * Page count of all sticker groups together; init forces it to 0 when showMyselfEmotion is
	 * false, so the pager then shows emoji pages only.
	 */
	private int mMyselfEmotionPageSize;
	/**
	 * 画圆点的数量,若<=1不画
	 */
	private int mDrawPotSize;

	private int panelContainerHeight;

	private int mDotLayoutSize;	// 圆点view所占区域高
	private int mDotRadius;		// 圆点半径

	private TextView mInputView;	// 正在输入的view

	/**
	 * 表类、动态选择栏
	 */
	private RecyclerView rlEmotionTypes;

	/**
	 * 面板宽度
	 */
	private int widthParent = 0;

	/**
	 * 是否显示自己动态
	 */
	private boolean showMyselfEmotion = false;

	/**
	 * 是否是选中的自己的表站
	 */
	private boolean isMyselfEmotionSelect = false;

	/**
	 * 当前选中指定动态的id
	 */
	private int curSelectTypeIndex;

	/**
	 * 动态类型的适配器
	 */
	private EmotionsTypesAdapter emotionsTypesAdapter;

	/**
	 * 动态列表
	 */
	private ArrayList<EmotionTypesState> emotionTypesStates = new ArrayList<>();

	/**
	 * 当前选中的动态索引
	 */
	public int typeSelectIndex = 0;

	public EmojiPanel(Context context) {
		this(context, null);
	}

	public void setRlEmotionTypes(RecyclerView rlEmotionTypes) {
		this.rlEmotionTypes = rlEmotionTypes;
	}

	public EmojiPanel(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public void setShowMyselfEmotion(boolean showMyselfEmotion) {
		this.showMyselfEmotion = showMyselfEmotion;
	}

	public EmojiPanel(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	//设置当前为表站页
	public void setCurPage(int mCurPage) {
		this.mCurPage = mCurPage;
	}

	public int getCurPage() {
		return mCurPage;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Setup happens on the first attach. setShowMyselfEmotion, setRlEmotionTypes, setCurPage and
		// useFixedHeight must therefore be called before this point for init to see their values.
		if (mViewPager == null) {
			init(getContext());
		}
	}

	// 关联正在输入的view
	public void bindTextView(TextView view) {
		mInputView = view;
	}

	// 获取表站面板高
	public int getPanelHeight() {
		if (mViewPager == null) {
			return 0;
		}
		// Adds the dot strip, because setPadding in init reserves mDotLayoutSize below the pager.
		return mViewPager.getHeight() + mDotLayoutSize;
	}

	// 如果固定高度,则用这个方法
	public void useFixedHeight(int height) {
		panelContainerHeight = height;
		// Before attach only the height is stored, and init applies it later. After attach,
		// POSITION_NONE in the adapter makes notifyDataSetChanged rebuild every page with the new
		// height.
		if (mPagerAdapter != null) {
			// pager的高度应为所有高度减去属于mDotContainer的高度
			mPagerAdapter.setEmojiViewHeight(height - mDotLayoutSize);
			mPagerAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 更新表站
	 */
	public void refresh() {
		// Posted so that it runs after the current message; by then init must have created
		// mViewPager.
		post(new Runnable() {
			@Override
			public void run() {
				mViewPager.requestLayout();
			}
		});
	}

	/**
	 * Builds the tab row: tab 0 is emoji, tab 1 is the user's stickers, and tabs 2 onward are
	 * system types. A tab position minus 1 is therefore an index into sysEmotionsPages. It needs
	 * sysEmotionsPages to be filled, and it returns early when no RecyclerView was supplied.
	 */
	private void initEmotionsTypes(){
		if(rlEmotionTypes==null){
			return;
		}
		emotionTypesStates.add(new EmotionTypesState(R.mipmap.ic_chat_input_smile));
		emotionTypesStates.add(new EmotionTypesState(R.mipmap.ic_myself_emotion));
		int[] drawables = new int[]{
				R.mipmap.emotion_type_1,
				R.mipmap.emotion_type_2,
				R.mipmap.emotion_type_3,
				R.mipmap.emotion_type_4,
				R.mipmap.emotion_type_5,
				R.mipmap.emotion_type_6
		};

		// sysEmotionsPages has one slot per system type plus slot 0 for the user's stickers, so
		// this adds one icon per system type; MAX_TYPES keeps the count within the six drawables.
		for (int i = 0; i < sysEmotionsPages.length-1; i++) {
			emotionTypesStates.add(new EmotionTypesState(drawables[i]));
		}

		emotionsTypesAdapter = new EmotionsTypesAdapter(emotionTypesStates);
		rlEmotionTypes.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
		rlEmotionTypes.setAdapter(emotionsTypesAdapter);
		emotionsTypesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				curSelectTypeIndex = position;
				// Tab 0 resets to the first emoji page and sets the dot count directly. Other tabs
				// jump to the first page of their group, and onPageSelected then updates the dots
				// and the highlight.
				isMyselfEmotionSelect = position != 0;
				if(!isMyselfEmotionSelect){
					mViewPager.setCurrentItem(0);
					mCurPage = 0;
					mDrawPotSize = mEmojiPageSize;
				}else{
					typeSelectIndex = position;
					int curPages = getCurPageBySysEmotionTypePos(position-1);
					mViewPager.setCurrentItem(curPages);
				}
				postInvalidate();
			}
		});

		// This runs inside init before the pager exists, so it only takes the index 0 branch,
		// which touches no pager state.
		if(mCurPage == 0){
			//这是默认选中表情
			defaultSelectEmotion(0);
			curSelectTypeIndex = 0;
		}else{
			//这是选中我自己动态页
			curSelectTypeIndex = 1;
		}
	}

	/**
	 * 底部评论页面，打开时，默认选中表情
	 * defaultIndex 0表情，1其他
	 */
	public void defaultSelectEmotion(int defaultIndex){
		// Index 0 only highlights the emoji tab. Any other index also moves the pager and needs
		// init to have completed. Example: with 3 emoji pages and group pages [2,1,3], index 2
		// goes to page 5 and draws 1 dot.
		if(defaultIndex == 0){
			//emotions
			setSelectEmotionTypes(0);
		}else{
			setSelectEmotionTypes(defaultIndex);
			int pages = getCurPageBySysEmotionTypePos(defaultIndex-1);
			mViewPager.setCurrentItem(pages);
			mCurPage = pages;
			mDrawPotSize = getCurTypePageSize(pages - mEmojiPageSize);
			postInvalidate();
		}
	}

	/**
	 * 得到指定请求的系统类型表站 所在当前页数
	 *
	 * @param pos
	 * @return
	 */
	private int getCurPageBySysEmotionTypePos(int pos) {
		// pos is a tab position minus 1, and the result is the first absolute page of that group.
		// Example: with mEmojiPageSize 3 and pages [2,1,3], pos 2 returns 3+2+1 = 6. An
		// out-of-range pos falls back to page 0.
		if(pos>=sysEmotionsPages.length){
			return 0;
		}
		int pageTotal = 0;
		for (int i = 0; i < pos; i++) {
			pageTotal += sysEmotionsPages[i];
		}
		return pageTotal+mEmojiPageSize;
	}

	/**
	 * 更新自己动态
	 */
	private void updateMySelfEmotions(){
		// The queries run every time init runs, even when showMyselfEmotion is false, because the
		// tab row depends on their results.
		String TalkId = MyApp.getInstance().getUserInfo().getTalkId();
		List<EmotionInfo> emotionInfos = MyApp.getInstance().getDaoSession()
				.getEmotionInfoDao().queryBuilder()
				.where(EmotionInfoDao.Properties.TalkId.eq(TalkId))
				.orderDesc(EmotionInfoDao.Properties.OrderId)
				.list();

		mEmotionInfos.clear();
		// A blank entry at index 0 becomes the first cell of the first sticker page; the click
		// handler opens EmotionDealActivity for that cell.
		mEmotionInfos.add(new EmotionInfo());
		mEmotionInfos.addAll(emotionInfos);
		List<SysEmotionInfo> firstTypeEmotions = MyApp.getInstance().getDaoSession().getSysEmotionInfoDao()
				.queryBuilder().where(SysEmotionInfoDao.Properties.Index.eq(0)).list();

		//得到系统表类个数,最大值加1，则是系统表类个数
		if(firstTypeEmotions!=null && firstTypeEmotions.size()>0){
			// Slot 0 is reserved for the user's stickers, hence the +1. Example: 3 system types
			// give arrays of length 4, and slots 1 to 3 are filled from Index 0 to 2.
			int allTypeEmotions = firstTypeEmotions.get(0).getAllTypeEmotions();
			allTypeEmotions = allTypeEmotions >= MAX_TYPES ? MAX_TYPES : allTypeEmotions;
			int emotionTypeNums = allTypeEmotions+1;
			sysEmotionsLens = new int[emotionTypeNums];
			sysEmotionsPages = new int[emotionTypeNums];
		}else{
			sysEmotionsLens = new int[1];
			sysEmotionsPages = new int[1];
		}
		// Rounds up to whole pages of 10. Example: the placeholder plus 12 stickers gives 13
		// entries, which is 2 pages, so 7 blanks pad the list to 20.
		sysEmotionsPages[0] = (mEmotionInfos.size()+MYSELF_EMOTION_NUM-1)/MYSELF_EMOTION_NUM;
		mEmotionInfos.addAll(makeEmotionArray(sysEmotionsPages[0] * MYSELF_EMOTION_NUM - mEmotionInfos.size()));
		sysEmotionsLens[0] = mEmotionInfos.size();
		if(!(firstTypeEmotions!=null && firstTypeEmotions.size()>0)){
			//没有数据，只初始化表类选项栏，不添加表站类型数据
			mMyselfEmotionPageSize = (mEmotionInfos.size()+MYSELF_EMOTION_NUM-1)/MYSELF_EMOTION_NUM;
			initEmotionsTypes();
			return;
		}
		//正常初始化表类、表站数据
		loop:for (int i = 0; i < sysEmotionsLens.length-1; i++) {
			List<SysEmotionInfo> sysEmotionInfos = MyApp.getInstance().getDaoSession().getSysEmotionInfoDao()
					.queryBuilder().where(SysEmotionInfoDao.Properties.Index.eq(i)).list();
			// System type i fills slot i+1 and is padded to whole pages in the same way, so later
			// groups start on a page boundary.
			sysEmotionsPages[i+1] = (sysEmotionInfos.size()+MYSELF_EMOTION_NUM-1)/MYSELF_EMOTION_NUM;
			mEmotionInfos.addAll(convertToEmotionInfos(sysEmotionInfos));
			mEmotionInfos.addAll(makeEmotionArray(sysEmotionsPages[i+1] * MYSELF_EMOTION_NUM - sysEmotionInfos.size()));
			sysEmotionsLens[i+1] = sysEmotionInfos.size();
			switch (i){
				case 5:
					break loop;
			}
		}

		// Every group is padded, so this is exactly the sum of sysEmotionsPages.
		mMyselfEmotionPageSize = (mEmotionInfos.size()+MYSELF_EMOTION_NUM-1)/MYSELF_EMOTION_NUM;
		initEmotionsTypes();
	}

	/**
	 * 设置选中的表站类型
	 * @param typePosition
	 */
	private void setSelectEmotionTypes(int typePosition){
		// typeSelectIndex is stored even when the tab row is missing, because it is still passed
		// to OnMyselfEmotionClick.
		typeSelectIndex = typePosition;
		if(typePosition>=emotionTypesStates.size()){
			return;
		}

		if(emotionsTypesAdapter==null || rlEmotionTypes==null){
			return;
		}

		// Keeps exactly one tab marked as selected.
		for (EmotionTypesState emotionTypesState : emotionTypesStates) {
			emotionTypesState.isSelected = false;
		}
		emotionTypesStates.get(typePosition).isSelected = true;
		emotionsTypesAdapter.notifyDataSetChanged();
	}

	/**
	 * 初始化自定义表站
	 *
	 * @param num
	 * @return
	 */
	private List<EmotionInfo> makeEmotionArray(int num) {
		ArrayList<EmotionInfo> result = new ArrayList<>();
		for (int i = 0; i < num; i++) {
			EmotionInfo emotionInfo = new EmotionInfo();
			result.add(emotionInfo);
		}
		return result;
	}

	/**
	 * 将 系统表站包装类转为表站类
	 * @return
	 */
	private List<EmotionInfo> convertToEmotionInfos(List<SysEmotionInfo> list){
		ArrayList<EmotionInfo> results = new ArrayList<>();
		for (SysEmotionInfo sysEmotionInfo : list) {
			EmotionInfo emotionInfo = new EmotionInfo();
			emotionInfo.setHeight(sysEmotionInfo.getHeight());
			emotionInfo.setWidth(sysEmotionInfo.getWidth());
			emotionInfo.setEmojiUrl(sysEmotionInfo.getEmojiUrl());
			emotionInfo.setType(sysEmotionInfo.getType());
			results.add(emotionInfo);
		}
		return results;
	}

	private void init(Context context) {

		// This must come first: it fills sysEmotionsPages and mMyselfEmotionPageSize, which the
		// adapter size and the dot helpers read.
		updateMySelfEmotions();

		// FrameLayout skips onDraw by default; the dots are drawn there.
		setWillNotDraw(false);

		mEmojis = getEmojis();
		// 每页最后一格为删除键
		mEmojiPageSize = (mEmojis.size()+ (ROW_NUM * COLUMN_NUM -2))/(ROW_NUM * COLUMN_NUM -1);
		mDrawPotSize = mEmojiPageSize;

		mDotLayoutSize = dp2px(PADDING_BOTTOM_DP);
		// Reserves a 16dp strip at the bottom for the dots; the radius is an eighth of the strip
		// height.
		mDotRadius = mDotLayoutSize / 8;
		setPadding(0, 0, 0, mDotLayoutSize);

		mPaintCircle = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaintCircle.setColor(0xff0000ff);

		if(!showMyselfEmotion){
			mMyselfEmotionPageSize = 0;
		}

		mPagerAdapter = new EmojiViewPagerAdapter(mEmojiPageSize + mMyselfEmotionPageSize);
		mViewPager = new EmojiViewPager(context);
		mViewPager.setOffscreenPageLimit(2);
		mViewPager.setAdapter(mPagerAdapter);
		mViewPager.addOnPageChangeListener(mPageChangeListener);
		// The requested start page is only applied when sticker pages exist, and it is clamped to
		// the last page. Example: 3 emoji pages and 4 sticker pages turn a request for page 10
		// into page 6.
		if(mCurPage > 0 && showMyselfEmotion){
			// 如果设置了初始值
			if(mCurPage>=mEmojiPageSize+mMyselfEmotionPageSize){
				mCurPage = mEmojiPageSize+mMyselfEmotionPageSize-1;
			}
			mViewPager.setCurrentItem(mCurPage, false);
		}
		// pager的高度应为所有高度减去属于mDotContainer的高度
		mPagerAdapter.setEmojiViewHeight(panelContainerHeight - mDotLayoutSize);
		mPagerAdapter.notifyDataSetChanged();
		addView(mViewPager);
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Stores the width for the sticker pages' item decoration.
		widthParent = getWidth();
		int y = getHeight() - mDotLayoutSize / 2;
		if (mDrawPotSize <= 1) {
			return;
		}

		//画当前页
		int totalSize = mDrawPotSize * mDotLayoutSize;
		// Centers the row of dot centres. Example: width 1080, strip 48 and 3 dots give startX
		// (1080-144+48)/2 = 492, so the dots sit at 492, 540 and 588.
		int startX = (getWidth() - totalSize + mDotLayoutSize) / 2;
		// On a sticker page the highlighted dot is counted from the first page of the selected
		// tab's group. Example: page 7 when the group starts at page 6 highlights dot 1.
		int curPageIndex = isMyselfEmotionSelect ? mCurPage - getCurPageBySysEmotionTypePos(curSelectTypeIndex -1) : mCurPage;
		for (int i = 0; i < mDrawPotSize; i++) {
			int x = startX + i * mDotLayoutSize;
			if (i == curPageIndex) {
				mPaintCircle.setColor(DOT_COLOR_SELECTED);
			} else {
				mPaintCircle.setColor(DOT_COLOR_UNSELECTED);
			}
			canvas.drawCircle(x, y, mDotRadius, mPaintCircle);
		}
	}

	private EmojiView.OnEmojiViewListener mEmojiViewListener = new EmojiView.OnEmojiViewListener() {

		@Override
		public void onEmojiClick(String emoji) {
			insertEmoji(emoji);
		}

		@Override
		public void onEmojiDelete() {
			deleteEmoji();
		}
	};

	private void insertEmoji(String emoji) {
		try {
			// Replaces the current selection with the emoji. If no TextView was bound, the failure
			// is caught and only printed.
			Editable editable = mInputView.getEditableText();
			int index = mInputView.getSelectionStart();
			editable.delete(index, mInputView.getSelectionEnd());
			editable.insert(index, emoji);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void deleteEmoji() {
		try {
			// Sends a down and an up DEL key event to the TextView, so deletion goes through the
			// view's own key handling instead of editing the text here.
			KeyEvent event_down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
			KeyEvent event_up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
			mInputView.onKeyDown(KeyEvent.KEYCODE_DEL, event_down);
			mInputView.onKeyUp(KeyEvent.KEYCODE_DEL, event_up);
			mInputView.postInvalidate();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int arg0) {
			// For a sticker page, the page's offset past the emoji pages selects its group: the
			// dot count is that group's page count, and the tab is the group index plus 1.
			// Example: offset 3 with pages [2,1,3] gives group 2, tab 3 and 3 dots.
			mCurPage = arg0;
			//整体画圆点优化
			//如果是表站以外的页
			if(mCurPage>=mEmojiPageSize){
				mDrawPotSize = getCurTypePageSize(arg0 - mEmojiPageSize);
				curSelectTypeIndex = 1+ getCurTypePageIndex(arg0 - mEmojiPageSize);
				setSelectEmotionTypes(curSelectTypeIndex);
				isMyselfEmotionSelect = true;
			}else{
				curSelectTypeIndex = 0;
				setSelectEmotionTypes(curSelectTypeIndex);
				mDrawPotSize = mEmojiPageSize;
				isMyselfEmotionSelect = false;
			}

			postInvalidate();
		}
	};

	private class EmojiViewPagerAdapter extends PagerAdapter {

		private int size;
		private int emojiViewHeight;

		public EmojiViewPagerAdapter(int size) {
			this.size = size;

		}

		@Override
		public int getCount() {
			return size;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public int getItemPosition(Object object) {
			// Makes every page be rebuilt on notifyDataSetChanged, so height changes reach views
			// that already exist.
			return POSITION_NONE;
		}

		@Override
		public View instantiateItem(ViewGroup container, int position) {
			mEmojiPageSize = (mEmojis.size()+ (ROW_NUM * COLUMN_NUM -2))/(ROW_NUM * COLUMN_NUM -1);
			// The mEmojis.size() check sends any page that lies past the last emoji to the sticker
			// branch.
			int offset = position * (ROW_NUM * COLUMN_NUM - 1);
			if (offset >= mEmojis.size()) {
				Log.e("emotion", "my emotion:"+position);
				View view = LayoutInflater.from(getContext()).inflate(R.layout.emotion_layout, container,false);
				RecyclerView rv_emotions = view.findViewById(R.id.rv_emotion);

				// Maps the page to its slice of 10 stickers. Example: with 3 emoji pages, position
				// 5 shows entries 20 to 29.
				int m = (position - mEmojiPageSize) * MYSELF_EMOTION_NUM;
				int n = m + MYSELF_EMOTION_NUM;
				n = n >= mEmotionInfos.size() ? mEmotionInfos.size() : n;

				List<EmotionInfo> myselfEmotions = mEmotionInfos.subList(m, n);
				EmotionAdapter emotionAdapter = new EmotionAdapter(myselfEmotions);
				emotionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

					@Override
					public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
						Log.e("emotionAdapter", "setOnItemClickListener:"+position+" item:"+adapter.getItem(position));
						// The placeholder cell on the first sticker page opens the editor. Other
						// cells reach the callback only when a listener is set, ClickUtil does not
						// block the click, and the entry has a URL; this skips the blank padding
						// cells.
						if(position == 0 && mCurPage == mEmojiPageSize){
							//打开编辑界面
							Activity activity = ActivityUtils.currentActivity();
							activity.startActivity(new Intent(activity,EmotionDealActivity.class));
						}else{
							if(onMyselfEmotionClick!=null && !ClickUtil.cantClick())
							if(!TextUtils.isEmpty(emotionAdapter.getItem(position).getEmojiUrl()))
						    onMyselfEmotionClick.onClick(typeSelectIndex,emotionAdapter.getItem(position));
						}
					}
				});
				// Five columns, so a page of 10 stickers fills two rows.
				StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
				rv_emotions.addItemDecoration(new RecyclerView.ItemDecoration() {
					@Override
					public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
						super.getItemOffsets(outRect, view, parent, state);
						StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
						staggeredGridLayoutManager.getPosition(view);
						if(emotionAdapter.getData().size()==0){
							return;
						}
						int left = (widthParent- emojiViewHeight /2*5)/10;
					}
				});
				rv_emotions.setLayoutManager(staggeredGridLayoutManager);
				rv_emotions.setAdapter(emotionAdapter);
				container.addView(view);
				return view;
			} else {
				Log.e("emotion", "emotion:"+position);
				// The end index is clamped so that the last emoji page can be partly filled.
				int n = (position + 1) * (ROW_NUM * COLUMN_NUM - 1);
				if (n > mEmojis.size()) {
					n = mEmojis.size();
				}
				List<String> emojiList = mEmojis.subList(offset, n);
				EmojiView emojiView = new EmojiView(getContext());
				emojiView.setGridSize(ROW_NUM, COLUMN_NUM);

				if(showMyselfEmotion){
					emojiView.setVertivalNum(4);
				}else{
					emojiView.setVertivalNum(5);
				}
				emojiView.setEmojis(emojiList);
				emojiView.setEmojiViewListener(mEmojiViewListener);
				if (emojiViewHeight > 0) {
					emojiView.setFixedHeight(emojiViewHeight);
				}
				container.addView(emojiView);
				return emojiView;
			}
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View)object);
		}

		public void setEmojiViewHeight(int height) {
			emojiViewHeight = height;
		}
	}

	/**
	 * 得到指定位置当前类型表站一共有多少屏
	 *
	 * @param type
	 * @return
	 */
	private int getCurTypePageSize(int type) {
		// type is a page offset past the emoji pages. The method walks the running sums to find
		// the group containing that page and returns the group's page count, clamped to the last
		// group. Example: with pages [2,1,3], type 3 returns 3.
		if(sysEmotionsPages.length<=0){
			return 0;
		}
		int pageTotal = 0;
		int i;
		for (i = 0; i < sysEmotionsPages.length; i++) {
			pageTotal += sysEmotionsPages[i];
			if(pageTotal<=type){
				continue;
			}
			break;
		}
		return sysEmotionsPages[i>=sysEmotionsPages.length-1?sysEmotionsPages.length-1:i];
	}

	/**
	 * Uses the same walk but returns the group index without clamping; an offset past every group
	 * returns sysEmotionsPages.length.
	 */
	private int getCurTypePageIndex(int type) {
		if(sysEmotionsPages.length<=0){
			return 0;
		}
		int pageTotal = 0;
		int i;
		for (i = 0; i < sysEmotionsPages.length; i++) {
			pageTotal += sysEmotionsPages[i];
			if(pageTotal<=type){
				continue;
			}
			break;
		}
		return i;
	}

	private List<String> getEmojis() {
		return parseEmojiXML(FILE_NAME);
	}

	/**
	 * Any failure while opening or parsing the asset yields an empty list; the stream is closed in
	 * every case.
	 */
	private List<String> parseEmojiXML(String path) {
		InputStream is = null;
		try {
			is = getResources().getAssets().open(path);
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();
			EmojiHandler handler = new EmojiHandler();
			sp.parse(is, handler);
			return handler.getEmojis();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return new ArrayList<String>();
	}

	private int dp2px(float dp) {
		float density = getResources().getDisplayMetrics().density;
		// Rounds to the nearest pixel. Example: 16dp at density 2.6 is 41.6, plus 0.5 gives 42.1,
		// which truncates to 42.
		return (int)(dp * density + 0.5f);
	}

	public static class EmotionTypesState{
		/**
		 * Holds the drawable resource id shown for the tab; isSelected is set only through
		 * setSelectEmotionTypes.
		 */
		public Integer idx;
		public boolean isSelected;

		public EmotionTypesState(Integer idx) {
			this.idx = idx;
		}
	}

	private OnMyselfEmotionClick onMyselfEmotionClick;

	public void setOnMyselfEmotionClick(OnMyselfEmotionClick onMyselfEmotionClick){
		this.onMyselfEmotionClick = onMyselfEmotionClick;
	}

	public interface OnMyselfEmotionClick{
		/**
		 * emotionTypeIndex receives typeSelectIndex, the tab position that was last selected.
		 */
		void onClick(int emotionTypeIndex,EmotionInfo emotionInfo);
	}

}
