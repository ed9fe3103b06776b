/*
 * A swipeable, paged weather panel. The first page holds a temperature header, and the weather
 * parts are built lazily by key from the factories table, then laid out in rows across pages.
 * doInit must run first, because it creates mainPage and temperaturePart; the header, style,
 * refresh and layout methods fail without them. doStageAdded subscribes to scene,
 * temperature-format and locale signals and refreshes, and doStageRemoved unsubscribes. onActivate
 * places each visible part, opens a new page when one is full, drops pages left over, and sizes
 * the carousel, footer crumbs and clip rectangle to fit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class WeatherInspector extends ScrollableWidget {
	/**
	 * Part keys in display order for the normal layout, thirteen in all; each key needs a factory
	 * in the table below, or getPart fails.
	 */
	public static final String[] FIELDS = {
			"description",
			"wind",
			"feelsLike",
			"pressure",
			"water",
			"humidity",
			"uvIndex",
			"visibility",
			"dewPoint",
			"provider",
			"sunRiseSet",
			"dayLength",
			"moonPhase"
	};
	/**
	 * The shorter key list that replaces FIELDS in compact mode; here water comes before pressure.
	 */
	public static final String[] FORECAST_FIELDS = {
			"description",
			"wind",
			"feelsLike",
			"water",
			"pressure",
			"humidity",
			"forecastProvider"
	};
	/**
	 * Maps keys to part factories; getPart casts each factory's result to WidgetItem. location is
	 * registered, but neither key list names it.
	 */
	public static final LinkedHashMap<String, NoArgAction> factories = new LinkedHashMap<>();

	static {
		factories.put("location", new ServiceFactory(29));
		factories.put("wind", new InspectorPartFactory(5));
		factories.put("description", new InspectorPartFactory(6));
		factories.put("feelsLike", new InspectorPartFactory(7));
		factories.put("pressure", new ServiceFactory(23));
		factories.put("humidity", new ServiceFactory(24));
		factories.put("water", new ServiceFactory(25));
		factories.put("uvIndex", new ServiceFactory(26));
		factories.put("visibility", new ServiceFactory(27));
		factories.put("dewPoint", new ServiceFactory(28));
		factories.put("provider", new InspectorPartFactory(0));
		factories.put("sunRiseSet", new InspectorPartFactory(1));
		factories.put("dayLength", new InspectorPartFactory(2));
		factories.put("moonPhase", new InspectorPartFactory(3));
		factories.put("forecastProvider", new InspectorPartFactory(4));
	}

	/**
	 * Parts built so far, keyed by field name; getPart fills it and doBeforeChildrenDispose
	 * empties it.
	 */
	public final HashMap<String, WidgetItem> parts;
	/** Rows of parts on a page: 6, or 8 in compact mode (set in the constructor). */
	public int rowsPerPage;
	public TextStyle fontStyle;
	public TextStyle fontStyleSecondary;
	public TextStyle fontStyleTertiary;
	public SizedControl mainPage;
	public TextWidgetItem temperaturePart;
	public final String inspectorTag;
	public final StageEventListener stageListener;
	public final StageEventListener settingsListener;
	public final LocaleListener localeListener;
	public final StageEventListener rowSlotHandler;
	public final StageEventListener columnSlotHandler;

	public WeatherInspector(LandscapeInfoHolder scene) {
		super(scene);
		this.inspectorTag = "ClassicInspector";
		this.parts = new HashMap<>();
		setName("inspector");
		this.rowsPerPage = 6;
		if (DeviceQuirks.compactMode) {
			this.rowsPerPage = 8;
		}
		// The handlers are made once so that the same instances can be added to their signals and
		// later removed from them.
		this.stageListener = new StageEventListener(this, 0);
		this.settingsListener = new StageEventListener(this, 3);
		this.localeListener = new LocaleListener(this, 0);
		this.rowSlotHandler = new StageEventListener(this, 2);
		this.columnSlotHandler = new StageEventListener(this, 1);
	}

	// ScrollableWidget's header: the temperature item's text (PhoneInspectorPanel.createHeader's twin).
	@Override
	public final TextField createHeader() {
		TextWidgetItem textWidgetItem = this.temperaturePart;
		if (textWidgetItem == null) {
			Intrinsics.throwUninitializedPropertyAccessException("temperaturePart");
			throw null;
		}
		return textWidgetItem.getPrimaryView();
	}

	@Override
	public final ClockWidget createLayout() {
		return null;
	}

	// ScrollableWidget's style-change hook: recolour the temperature item and the placed parts
	// (PhoneInspectorPanel.onLayoutChanged's twin).
	@Override
	public final void onLayoutChanged() {
		TextWidgetItem textWidgetItem = this.temperaturePart;
		if (textWidgetItem == null) {
			Intrinsics.throwUninitializedPropertyAccessException("temperaturePart");
			throw null;
		}
		textWidgetItem.updateColors();
		for (Map.Entry<String, WidgetItem> entry : this.parts.entrySet()) {
			WidgetItem value = entry.getValue();
			if (value.attached) {
				value.updateColors();
			}
		}
	}

	@Override
	public final void onStateChanged() {
		String locationId = this.infoHolder.location.getId();
		refresh();
	}

	/**
	 * The text style of the inspector's items (their labels take the inspector's primary font).
	 */
	public final TextStyle getTextStyle() {
		return getFontStyle();
	}

	public final TextStyle getFontStyle() {
		TextStyle textStyle = this.fontStyle;
		if (textStyle != null) {
			return textStyle;
		}
		Intrinsics.throwUninitializedPropertyAccessException("fontStyle");
		throw null;
	}

	public final WidgetItem getPart(String str) {
		WidgetItem created;
		// Returns the cached part, or builds it once from its factory and caches it; a key with no
		// factory goes to throwIllegalState. A new part is not attached; onActivate attaches it.
		WidgetItem part = this.parts.get(str);
		if (part == null) {
			created = null;
			NoArgAction producer = factories.get(str);
			if (producer != null) {
				created = (WidgetItem) producer.invoke();
				this.parts.put(str, created);
			} else {
				Preconditions2.throwIllegalState("Required value was null.");
			}
		} else {
			created = part;
		}
		return created;
	}

	public final void refresh() {
		TextWidgetItem textWidgetItem = this.temperaturePart;
		if (textWidgetItem == null) {
			Intrinsics.throwUninitializedPropertyAccessException("temperaturePart");
			throw null;
		}
		textWidgetItem.update();
		// Only attached parts are updated; cached parts that are not attached get their update
		// when onActivate attaches them.
		for (Map.Entry<String, WidgetItem> entry : this.parts.entrySet()) {
			WidgetItem value = entry.getValue();
			if (value.attached) {
				value.update();
			}
		}
		invalidate();
	}

	@Override
	public final void doBeforeChildrenDispose() {
		// The swipe handlers are removed only when initialized, which pairs with doInit adding
		// them.
		if (this.initialized) {
			CarouselScrollController carouselScrollController = this.swipeController;
			carouselScrollController.onScroll.remove(this.columnSlotHandler);
			carouselScrollController.onDragStart.remove(this.rowSlotHandler);
			carouselScrollController.release();
		}
		// Each attached part is detached and its view is removed from its page before the cache is
		// cleared, so a later getPart builds new parts.
		for (Map.Entry<String, WidgetItem> entry : this.parts.entrySet()) {
			WidgetItem value = entry.getValue();
			if (value.attached) {
				value.detach();
				value.attached = false;
				DisplayObject view = value.getView();
				view.requireParent().removeChild(view);
			}
		}
		this.parts.clear();
		super.doBeforeChildrenDispose();
	}

	@Override
	public final void doInit() {
		super.doInit();
		float scale = requireStage().getUiManager().getScale();
		// Spacing between pages is 8 scaled units, for example 16 at scale 2.
		ItemMerger layout = getScrolledContainer().layout;
		((ColumnLayout) layout).setItemSpacing(8.0f * scale);
		CarouselScrollController carouselScrollController = this.swipeController;
		carouselScrollController.onDragStart.add(this.rowSlotHandler);
		carouselScrollController.onScroll.add(this.columnSlotHandler);
		// One page is shown at a time, starting at the first page.
		carouselScrollController.visibleCells = 1;
		carouselScrollController.setScrollX(0.0f);
		this.mainPage = new SizedControl();
		TextWidgetItem textWidgetItem = new TextWidgetItem(5);
		this.temperaturePart = textWidgetItem;
		SizedControl page = this.mainPage;
		if (page == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mainPage");
			throw null;
		}
		// Attaching means setting the owner and the attached flag, adding the view, then updating;
		// onActivate follows the same steps for parts, with onAttach before the view is added.
		textWidgetItem.owner = this;
		textWidgetItem.attached = true;
		page.addChild(textWidgetItem.getView());
		textWidgetItem.update();
		SizedControl firstPage = this.mainPage;
		if (firstPage == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mainPage");
			throw null;
		}
		// mainPage is page 0 of items and of the scrolled content; onActivate reuses it as the
		// first page.
		this.items.add(firstPage);
		LayoutContainer content = getScrolledContainer();
		SizedControl contentPage = this.mainPage;
		if (contentPage == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mainPage");
			throw null;
		}
		content.addChild(contentPage);
		// At scale 2 the panel is 550 wide with a minimum content height of 200.
		setWidth(275.0f * scale);
		getScrolledContainer().setMinHeight(scale * 100.0f);
	}

	@Override
	public final void doStageAdded() {
		super.doStageAdded();
		this.infoHolder.onChange.add(this.stageListener);
		TemperatureFormatter.onChange.add(this.settingsListener);
		LocaleManager.sync.add(this.localeListener);
		applyStyle();
		// Refreshing right after subscribing shows current data without waiting for a change
		// signal.
		onStateChanged();
	}

	@Override
	public final void doStageRemoved() {
		this.infoHolder.onChange.remove(this.stageListener);
		TemperatureFormatter.onChange.remove(this.settingsListener);
		LocaleManager.sync.remove(this.localeListener);
		super.doStageRemoved();
	}

	// SizedControl's layout pass (validate -> activate -> onActivate).
	@Override
	public final void onActivate() {
		// Nothing is laid out before initialization, since the code below needs the pages and the
		// temperature item.
		if (!this.initialized) {
			return;
		}
		float scale = requireStage().getUiManager().getScale();
		float gap = 4.0f * scale;
		float padding = 25.0f * scale;
		// At scale 2 with width 550 this gives gap 8, padding 50 and content width 518.
		float width = this.width - 16.0f * scale;
		int gapInt = (int) gap;
		TextWidgetItem textWidgetItem = this.temperaturePart;
		if (textWidgetItem == null) {
			Intrinsics.throwUninitializedPropertyAccessException("temperaturePart");
			throw null;
		}
		TextField primaryView = textWidgetItem.getPrimaryView();
		float primaryX = width / 2.0f - primaryView.getWidth() / 2.0f;
		float primaryY = -4.0f * scale + 0.0f;
		GroupActor primaryParent = primaryView.parent;
		SizedControl mainPage = this.mainPage;
		if (mainPage == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mainPage");
			throw null;
		}
		// The header is centred and floored only while it still sits on mainPage.
		if (primaryParent == mainPage) {
			primaryView.setX((float) Math.floor(primaryX));
			primaryView.setY((float) Math.floor(primaryY));
		}
		float top = primaryView.getY();
		// Parts start right under the header.
		float y = primaryView.getHeight() + top;
		// the first page also holds the temperature, so it takes two rows less
		int rowLimit = this.rowsPerPage - 2;
		getPart("provider");
		String[] weatherFields;
		if (DeviceQuirks.compactMode) {
			weatherFields = FORECAST_FIELDS;
		} else {
			weatherFields = FIELDS;
		}
		// Row counting: a page closes once row reaches rowLimit, so it holds rowLimit + 1 parts.
		// With 6 rows and all 13 FIELDS visible, page 0 takes 5 parts, page 1 takes 7 and page 2
		// takes 1.
		int length = weatherFields.length;
		float maxBottom = 0.0f;
		int pageIndex = 0;
		int row = 0;
		int index = 0;
		SizedControl page = null;
		ArrayList list;
		while (true) {
			list = this.items;
			if (index >= length) {
				break;
			}
			WidgetItem part = getPart(weatherFields[index]);
			// An existing page is reused when there is one; otherwise a new page is added to both
			// the content and items.
			if (pageIndex < list.size()) {
				page = (SizedControl) list.get(pageIndex);
			} else {
				page = new SizedControl();
				getScrolledContainer().addChild(page);
				list.add(page);
			}
			if (!part.attached) {
				if (page == null) {
					Intrinsics.throwUninitializedPropertyAccessException("page");
					throw null;
				}
				part.owner = this;
				part.attached = true;
				part.onAttach();
				page.addChild(part.getView());
				part.update();
			}
			DisplayObject view = part.getView();
			// Hidden parts are skipped and take no row.
			if (!view.isVisible()) {
				index++;
				continue;
			}
			GroupActor viewParent = view.parent;
			// A visible part must have a parent by now; otherwise layout fails with a
			// RuntimeException giving the view, part and attached flag.
			if (viewParent == null) {
				boolean attached = part.attached;
				String message = "view.parent is null, view=" + view + ", part=" + part + ", attached=" + attached;
				throw new RuntimeException(message);
			}
			if (page == null) {
				Intrinsics.throwUninitializedPropertyAccessException("page");
				throw null;
			}
			// A part left on another page by an earlier layout moves to the current page.
			if (!viewParent.equals(page)) {
				view.requireParent().removeChild(view);
				page.addChild(view);
			}
			if (view instanceof SizedControl) {
				((SizedControl) view).validate();
			}
			// In right-to-left locales parts align to the right edge; for example, 518 - 200 - 8
			// leaves x at 310.
			if (!LocaleManager.rtl) {
				view.setX((float) Math.floor(gap));
			} else {
				view.setX((float) Math.floor(width - ((Sizable) view).getWidth() - gap));
			}
			view.setY(y);
			// The part's height is clamped at 0 and truncated before the row end is taken.
			float bottom = y + (int) Math.max(0.0f, ((Sizable) view).getHeight());
			// y becomes the gap here, so a new page starts its rows one gap below its top;
			// otherwise y moves on to next.
			y = gapInt;
			float next = bottom + y;
			maxBottom = Math.max(maxBottom, next);
			// The break happens only when another field follows, so the last part never opens an
			// empty page. Each closed page is sized to its own last row end.
			if (row == rowLimit && index + 1 < length) {
				page.setSize(width, bottom);
				page.validate();
				rowLimit = this.rowsPerPage;
				pageIndex++;
				row = 0;
			} else {
				row++;
				y = next;
			}
			index++;
		}
		if (page == null) {
			Intrinsics.throwUninitializedPropertyAccessException("page");
			throw null;
		}
		// The last page takes maxBottom, the largest row end plus gap seen on any page, not just
		// on its own rows.
		page.setSize(width, maxBottom);
		page.validate();
		// Pages after the last one used are removed; size shrinks while removeIndex stays the
		// same, because later pages shift down into its slot.
		int removeIndex = pageIndex + 1;
		int size = list.size();
		while (removeIndex < size) {
			SizedControl extraPage = (SizedControl) list.get(removeIndex);
			LayoutContainer content = getScrolledContainer();
			if (extraPage == null) {
				Intrinsics.throwUninitializedPropertyAccessException("page");
				throw null;
			}
			content.removeChild(extraPage);
			SizedControl currentMainPage = this.mainPage;
			if (currentMainPage == null) {
				Intrinsics.throwUninitializedPropertyAccessException("mainPage");
				throw null;
			}
			if (currentMainPage == extraPage) {
				// Losing the main page is reported, and removal goes ahead anyway.
				DebugLog.report("main page removed");
			}
			list.remove(removeIndex);
			size--;
		}
		int pageCount = list.size();
		CarouselScrollController carouselScrollController = this.swipeController;
		// There is one carousel cell per page; cells are as wide as the content and separated by
		// the padding.
		carouselScrollController.setCellCount(pageCount);
		carouselScrollController.setSeparatorWidth(padding);
		carouselScrollController.setCellWidth(width);
		ItemMerger layout = getScrolledContainer().layout;
		((ColumnLayout) layout).setPadding(padding);
		getScrolledContainer().invalidate();
		getScrolledContainer().validate();
		// The total height is the content height plus the footer's content height when the footer
		// is shown and parented.
		int height = (int) getScrolledContainer().getHeight();
		if (this.footerVisible && getFooter().parent != null) {
			CrumbBar indicator = getFooter();
			int indicatorCount = list.size();
			// The crumb count is written and invalidated only when it changes.
			if (indicator.crumbCount != indicatorCount) {
				indicator.crumbCount = indicatorCount;
				indicator.invalidate();
			}
			getFooter().setY(getScrolledContainer().getHeight());
			getFooter().setWidth(this.width);
			getFooter().validate();
			height += (int) getFooter().contentHeight;
		}
		// When pages were dropped, the selection moves back to the last page that is left.
		if (carouselScrollController.getSelectedIndex() > list.size() - 1) {
			carouselScrollController.scrollToPage(list.size() - 1);
		}
		if (this.interactive) {
			FloatRect floatRect = this.atlasEntry;
			floatRect.setX(0.0f);
			floatRect.setY(0.0f);
			// The clip rectangle sits at the origin and is resized, with the world clip
			// invalidated, only when its width or truncated height differs.
			if (floatRect.getWidth() != this.width || ((int) floatRect.getHeight()) != height) {
				floatRect.setWidth(this.width);
				floatRect.setHeight(height);
				invalidateWorldClipRect();
			}
			setClipRect(floatRect);
		}
		Sizable sizedControl = this.header;
		float totalWidth = this.width;
		float totalHeight = height;
		if (sizedControl != null) {
			sizedControl.setSize(totalWidth, totalHeight);
		}
		applySize(this.width, totalHeight, false);
	}

	// SizedControl's skin style name: RsSkinCatalog registers the "ClassicInspector" skins.
	@Override
	public final String getStyleName() {
		return this.inspectorTag;
	}

	@Override
	public final void invalidate() {
		// Once initialized, the scrolled content is invalidated as well, so it lays out again
		// along with the panel.
		super.invalidate();
		if (this.initialized) {
			getScrolledContainer().invalidate();
		}
	}
}
