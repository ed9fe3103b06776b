/*
 * Builds a swipeable panel for a live moment model: a main page with a time part, a temperature
 * part and a wind part on top, then up to 13 detail tiles, two per row, spread over pages. doInit
 * creates the main page and the three fixed parts and hooks the swipe listeners. doStageAdded
 * hooks the model and locale listeners, and doStageRemoved and doBeforeChildrenDispose undo them.
 * getPart builds detail tiles lazily from the static factory table and keeps them in partCache.
 * onActivate lays everything out on each pass: fixed parts, tiles page by page, carousel, footer
 * crumbs, clip rect and final size.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class PhoneInspectorPanel extends ScrollableWidget {
    /**
     * onActivate places tiles in this order and reads exactly 13 entries, the length of this
     * array; its page-break check looks ahead for the "sunRise" key.
     */
    public static final String[] detailKeys = {
        "description", "feelsLike", "pressure", "water", "humidity", "uvIndex",
        "visibility", "dewPoint", "provider", "sunRise", "sunSet", "dayLength", "moonPhase"
    };
    
    /**
     * Maps each detail key to a factory that getPart casts to NoArgAction and invokes to make that
     * key's tile; every key in detailKeys has an entry here, and a key without one makes getPart
     * throw.
     */
    public static final HashMap detailFactories = new HashMap();

    static {
        detailFactories.put("description", new StateFactory(25));
        detailFactories.put("feelsLike", new SwitchSupplier2(2));
        detailFactories.put("pressure", new SwitchSupplier2(3));
        detailFactories.put("humidity", new SwitchSupplier2(4));
        detailFactories.put("water", new SwitchSupplier2(5));
        detailFactories.put("uvIndex", new SwitchSupplier2(6));
        detailFactories.put("visibility", new SwitchSupplier2(7));
        detailFactories.put("dewPoint", new StateFactory(26));
        detailFactories.put("provider", new StateFactory(27));
        detailFactories.put("sunRise", new StateFactory(28));
        detailFactories.put("sunSet", new StateFactory(29));
        detailFactories.put("dayLength", new SwitchSupplier2(0));
        detailFactories.put("moonPhase", new SwitchSupplier2(1));
    }

    /**
     * Tiles created so far, keyed by detail key: getPart fills it on first use, onLayoutChanged
     * and refreshParts act only on attached entries, and doBeforeChildrenDispose releases them and
     * empties it.
     */
    public final HashMap partCache;
    public final String inspectorName;
    /** The live moment model the panel shows (the same object as infoHolder). */
    public final LiveMomentModel liveMomentModel;
    /** The model again, under the name the detail tiles read it by (DetailTextTile's day length). */
    public final LandscapeInfoHolder state;
    
    /**
     * Created in doInit and added as the first entry of items, so onActivate also places the first
     * detail rows on it, below the fixed parts.
     */
    public SizedControl mainPage;
    public TextStyle fontStyle;
    public TextStyle labelFont;
    public TextStyle secondaryFont;
    public TextStyle accentFont;
    public int multColor;
    /**
     * Height of the fixed top strip, 54 scaled units set in doInit; at scale 2 it is 108, and the
     * first page's detail rows start at this y.
     */
    public int pageHeight;
    
    public WindIndicator timePart;
    public DetailTextTile temperaturePart;
    public WindIndicator windPart;
    
    public final StageListener stageListener3;
    public final StageListener settingsListener;
    public final DeferredAction4 providerListener;
    public final StageListener layoutListener;
    public final StageListener dataListener;

    public PhoneInspectorPanel(LiveMomentModel model) {
        super(model);
        this.liveMomentModel = model;
        this.state = model;
        this.inspectorName = "PhoneInspector";
        // White tint, applied to each label createFontLabel makes.
        this.multColor = 0xFFFFFF;
        this.partCache = new HashMap();
        this.setName(this.inspectorName);
        // Row budget for onActivate: the first page, below the fixed strip, allows spacing minus 2
        // rows (2 here), and each later page allows spacing rows (4).
        this.spacing = 4;
        
        // doStageAdded adds stageListener3 to the model's onChange and adds settingsListener and
        // providerListener to LocaleManager.sync. doInit adds dataListener and layoutListener to
        // the swipe controller.
        this.stageListener3 = new StageListener(this, 0);
        this.settingsListener = new StageListener(this, 3);
        this.providerListener = new DeferredAction4(this, 0);
        this.layoutListener = new StageListener(this, 2);
        this.dataListener = new StageListener(this, 1);
    }

    /**
     * The header is the temperature part's view; calling this before doInit has created that part
     * throws through throwUninitialized.
     */
    @Override
    public final TextField createHeader() {
        DetailTextTile temperaturePart = this.temperaturePart;
        if (temperaturePart == null) {
            AppUtilsKt.throwUninitialized("temperaturePart");
            throw null;
        }
        return temperaturePart.getView();
    }

    @Override
    public final ClockWidget createLayout() {
        // Before doInit has run there is no time part yet, so this returns null instead of
        // reaching the uninitialized check.
        if (!initialized) {
            return null;
        }
        WindIndicator timePart = this.timePart;
        if (timePart == null) {
            AppUtilsKt.throwUninitialized("timePart");
            throw null;
        }
        return (ClockWidget) timePart.getDisplay();
    }

    /**
     * Reapplies colors to the temperature and wind parts, then refreshes the content of the cached
     * tiles; a missing fixed part throws.
     */
    @Override
    public final void onLayoutChanged() {
        DetailTextTile temperaturePart = this.temperaturePart;
        if (temperaturePart == null) {
            AppUtilsKt.throwUninitialized("temperaturePart");
            throw null;
        }
        temperaturePart.applyColorAndAlpha();
        WindIndicator windPart = this.windPart;
        if (windPart == null) {
            AppUtilsKt.throwUninitialized("windPart");
            throw null;
        }
        windPart.updateColors();
        // Only attached tiles are refreshed; cached tiles that are not attached are left as they
        // are.
        for (Map.Entry entry : (Set<Map.Entry>) partCache.entrySet()) {
            TileBase part = (TileBase) entry.getValue();
            if (part.attached) {
                part.refreshContent();
            }
        }
    }

    @Override
    public final void onStateChanged() {
        String locationId = infoHolder.location.getId();
        this.refreshParts();
    }

    /**
     * Builds a TextField from the default font source and fontStyle, tinted with multColor;
     * fontStyle must be set first or throwUninitialized fires.
     */
    public final TextField createFontLabel() {
        TextStyle fontStyle = this.fontStyle;
        if (fontStyle == null) {
            AppUtilsKt.throwUninitialized("fontStyle");
            throw null;
        }
        HashMap registry = Stage.instancesByThread;
        SelectionHolder fontSource = AngleMath.getDefault().getFontSource();
        TextField label = new TextField(fontSource, fontStyle);
        label.setMultColor(this.multColor);
        return label;
    }

    /**
     * Returns the cached tile for key, or builds it once from detailFactories and caches it; a key
     * with no factory ends in ThrowHelpers.throwIllegalState.
     */
    public final TileBase getPart(String key) {
        HashMap partCache = this.partCache;
        TileBase part = (TileBase) partCache.get(key);
        if (part == null) {
            NoArgAction factory = (NoArgAction) detailFactories.get(key);
            if (factory != null) {
                TileBase created = (TileBase) factory.invoke();
                partCache.put(key, created);
                return created;
            }
            ThrowHelpers.throwIllegalState("Required value was null.");
            return null;
        }
        return part;
    }

    /**
     * Invalidates the panel and, once doInit has built it, its scrolled pages too (StageListener
     * kind 0, before the full relayout), as WeatherInspector.invalidate does for its twin.
     */
    public final void invalidateAll() {
        invalidate();
        if (this.initialized) {
            getScrolledContainer().invalidate();
        }
    }

    /**
     * Re-lays out the two fixed parts and every attached tile, then invalidates the panel;
     * doStageAdded reaches this through onStateChanged.
     */
    public final void refreshParts() {
        DetailTextTile temperaturePart = this.temperaturePart;
        if (temperaturePart == null) {
            AppUtilsKt.throwUninitialized("temperaturePart");
            throw null;
        }
        temperaturePart.refreshLayout();
        WindIndicator windPart = this.windPart;
        if (windPart == null) {
            AppUtilsKt.throwUninitialized("windPart");
            throw null;
        }
        windPart.refreshLayout();
        for (Map.Entry entry : (Set<Map.Entry>) partCache.entrySet()) {
            TileBase part = (TileBase) entry.getValue();
            if (part.attached) {
                part.refreshLayout();
            }
        }
        this.invalidate();
    }

    @Override
    public final void doBeforeChildrenDispose() {
        // The swipe listeners are added only in doInit, so they are removed only when
        // initialization happened.
        if (this.initialized) {
            CarouselScrollController motionHelper = this.swipeController;
            motionHelper.onScroll.remove(this.dataListener);
            motionHelper.onDragStart.remove(this.layoutListener);
            motionHelper.detach();
        }

        HashMap partCache = this.partCache;
        for (Map.Entry entry : (Set<Map.Entry>) partCache.entrySet()) {
            TileBase part = (TileBase) entry.getValue();
            // attached is checked again after release, and only a tile that is still attached has
            // its display taken out of its parent here.
            if (part.attached) {
                part.release();
                if (part.attached) {
                    part.attached = false;
                    DisplayObject display = part.getDisplay();
                    GroupActor parent = display.parent;
                    if (parent != null) {
                        parent.removeChild(display);
                        continue;
                    }
                    // A tile marked attached whose display has no parent is reported to
                    // CrashlyticsReporter, with the tile's string as a custom key, instead of
                    // being thrown; the loop then moves on.
                    CrashlyticsReporter.setCustomKey("this", "" + part);
                    CrashlyticsReporter.logException(new NullPointerException("parent is null"));
                }
            }
        }

        // Emptying the cache makes getPart create fresh tiles if the panel is built again.
        partCache.clear();
        super.doBeforeChildrenDispose();
    }

    @Override
    public final void doInit() {
        super.doInit();
        CarouselScrollController motionHelper = this.swipeController;
        motionHelper.onDragStart.add(this.layoutListener);
        motionHelper.onScroll.add(this.dataListener);
        // The carousel shows one page at a time, starts at page 0 and has no edge width.
        motionHelper.setSelectedIndex(0);
        motionHelper.visibleCells = 1;
        motionHelper.setEdgeWidth(0.0F);
        float scale = this.requireStage().getMetrics().getScale();
        (this.mainPage = new SizedControl()).setName("mainPage");
        // Example: at scale 1.5 the strip is (int) 81.0 = 81 units tall.
        this.pageHeight = (int) (54.0F * scale);
        WindIndicator timePart = this.timePart = new WindIndicator(2);
        timePart.attach(this, this.mainPage);
        DetailTextTile temperaturePart = this.temperaturePart = new DetailTextTile(5);
        temperaturePart.attach(this, this.mainPage);
        WindIndicator windPart = this.windPart = new WindIndicator(3);
        windPart.attach(this, this.mainPage);
        // mainPage becomes items[0], the first carousel page and the page onActivate fills first.
        this.items.add(this.mainPage);
        LayoutContainer pageContainer = this.getScrolledContainer();
        pageContainer.addChild(this.mainPage);
    }

    @Override
    public final void doStageAdded() {
        super.doStageAdded();
        this.infoHolder.onChange.add(this.stageListener3);
        LocaleManager.sync.add(this.settingsListener);
        LocaleManager.sync.add(this.providerListener);
        this.applyStyle();
        // Runs refreshParts once on attach, so the parts are laid out before any change arrives
        // through the listeners added above.
        this.onStateChanged();
    }

    @Override
    public final void doStageRemoved() {
        // Removes the three listeners that doStageAdded added, before the superclass handles
        // removal.
        this.infoHolder.onChange.remove(this.stageListener3);
        LocaleManager.sync.remove(this.settingsListener);
        LocaleManager.sync.remove(this.providerListener);
        super.doStageRemoved();
    }

    // SizedControl's layout pass (validate -> activate -> onActivate).
    @Override
    public final void onActivate() {
        // Layout runs only while on a stage and after doInit; before that the parts do not exist.
        if (this.getStage() != null && this.initialized) {
            float scale = this.requireStage().getMetrics().getScale();
            float margin = 8.0F * scale;
            float width = this.width;
            float spacing = 4.0F * scale;
            float bottomLayoutWidth = 95.0F * scale;
            // Without a 24-hour format the time part is wider: at scale 2 it is 190 wide, or 240
            // for a 12-hour clock, and 80 tall in both cases.
            if (!FormatterProvider.getTimeFormat().is24HourFormat()) {
                bottomLayoutWidth += 25.0F * scale;
            }

            WindIndicator timePart = this.timePart;
            if (timePart == null) {
                AppUtilsKt.throwUninitialized("timePart");
                throw null;
            }
            DisplayObject timeView = timePart.getDisplay();
            float bottomLayoutHeight = 40.0F * scale;
            SizedControl timeControl = (SizedControl) timeView;
            if (timeControl != null) {
                timeControl.setSize(bottomLayoutWidth, bottomLayoutHeight);
            }

            // The time part is left-aligned and centered vertically in the strip: with pageHeight
            // 54 and a view 40 tall, y = 27 - 20 = 7.
            float halfPageHeight = this.pageHeight / 2.0F;
            float bottomLayoutY = halfPageHeight - SizeUtil.heightOf(timePart.getDisplay()) / 2.0F;
            timePart.getDisplay().setX(0.0F);
            timePart.getDisplay().setY(bottomLayoutY);

            float temperatureLayoutWidth = 82.0F * scale;
            float halfWidth = width / 2.0F;
            DetailTextTile temperaturePart = this.temperaturePart;
            if (temperaturePart == null) {
                AppUtilsKt.throwUninitialized("temperaturePart");
                throw null;
            }
            // The temperature view is centered horizontally. temperatureY is spacing minus itself,
            // so 0, which puts the view at the top. Both coordinates are applied only while
            // mainPage is its parent.
            float temperatureX = halfWidth - SizeUtil.widthOf(temperaturePart.getView()) / 2.0F;
            float temperatureY = spacing - spacing;
            DisplayObject temperatureView = temperaturePart.getView();
            GroupActor temperatureParent = temperatureView.parent;
            SizedControl mainPage = this.mainPage;
            if (mainPage == null) {
                AppUtilsKt.throwUninitialized("mainPage");
                throw null;
            }
            if (temperatureParent == mainPage) {
                temperatureView.setX((float) Math.floor(temperatureX));
                temperatureView.setY((float) Math.floor(temperatureY));
            }

            WindIndicator windPart = this.windPart;
            if (windPart == null) {
                AppUtilsKt.throwUninitialized("windPart");
                throw null;
            }
            SizedControl windPanel = windPart.getPanel();
            // The wind panel takes half the width left beside the 82-unit temperature column,
            // spans the strip's height and is right-aligned: at scale 1 and width 360, a panel
            // that keeps that size is 139 wide at x = 221.
            float windLayoutWidth = (this.width - temperatureLayoutWidth) / 2.0F;
            float windLayoutHeight = this.pageHeight;
            if (windPanel != null) {
                windPanel.setSize(windLayoutWidth, windLayoutHeight);
            }
            windPart.getPanel().deactivate();
            float windLayoutX = width - SizeUtil.widthOf(windPart.getPanel());
            float windHalfHeight = this.pageHeight / 2.0F;
            float windLayoutY = windHalfHeight - SizeUtil.heightOf(windPart.getPanel()) / 2.0F;
            windPart.getPanel().setX((float) Math.floor(windLayoutX));
            windPart.getPanel().setY((float) Math.floor(windLayoutY));

            float y = this.pageHeight;
            // The truncated scaled spacing is the gap between rows and the top offset of each
            // later page; the footer code later overwrites it with the gap below the content.
            int pagedHorizontalGap = (int) spacing;
            int pageLimit = this.spacing - 2;
            // Creates the provider tile before the loop if it is not cached yet.
            this.getPart("provider");
            float currentPageHeight = 0.0F;
            int partIndex = 0;
            int rowMaxHeight = 0;
            SizedControl page = null;
            int pageIndex = 0;
            int rowIndex = 0;
            int indexInRow = 0;
            ArrayList pages;
            // Each pass handles one tile. It reuses items[pageIndex] as the page, or adds a new
            // page to the scrolled container, attaches the tile on first use, and moves its
            // display over if it sits on another page.
            while (true) {
                pages = this.items;
                if (partIndex >= 13) {
                    break;
                }
                TileBase part = this.getPart(detailKeys[partIndex]);
                if (pageIndex < pages.size()) {
                    page = (SizedControl) pages.get(pageIndex);
                } else {
                    page = new SizedControl();
                    page.setName("page");
                    this.getScrolledContainer().addChild(page);
                    pages.add(page);
                }

                if (!part.attached) {
                    part.attach(this, page);
                }

                DisplayObject display = part.getDisplay();
                // Hidden tiles are skipped without using a slot, so they count toward neither the
                // row nor the page limit.
                if (!display.isVisible()) {
                    partIndex++;
                    continue;
                }
                if (display.parent != page) {
                    display.requireParent().removeChild(display);
                    page.addChild(display);
                }

                if (display instanceof SizedControl) {
                    ((SizedControl) display).deactivate();
                }

                // The first tile of a row is aligned to the left margin and the second to the
                // right margin: at width 360, margin 8 and a tile 100 wide, that gives x = 8 and x
                // = 252.
                if (indexInRow == 0) {
                    display.setX((float) Math.floor(margin));
                } else {
                    display.setX((float) Math.floor(width - ((Sizable) display).getWidth() - margin));
                }

                display.setY(y);
                rowMaxHeight = (int) Math.max(rowMaxHeight, ((Sizable) display).getHeight());
                indexInRow++;
                // After two tiles the row closes: the page height becomes the row's bottom and y
                // moves one gap below it. Example at scale 1: y 54 and a row 30 tall give height
                // 84 and a next y of 88.
                if (indexInRow == 2) {
                    rowIndex++;
                    currentPageHeight = y + rowMaxHeight;
                    y = currentPageHeight + pagedHorizontalGap;
                    indexInRow = 0;
                    rowMaxHeight = 0;
                }

                // A new page starts when the row limit is reached, or when "sunRise" would not fit together with the next entry.
                pageBreak: {
                    // A page break happens when the page has used its row limit and tiles remain,
                    // or when the next key is "sunRise" and fewer than 2 slots are left. On the
                    // first page, with a limit of 2 rows, three placed tiles leave 4 - 3 = 1 slot,
                    // so a following "sunRise" starts a new page.
                    if (rowIndex != pageLimit || partIndex + 1 >= 13) {
                        int nextIndex = partIndex + 1;
                        if (!AppUtilsKt.equalsNullSafe(nextIndex < 13 ? detailKeys[nextIndex] : null, "sunRise")
                                || pageLimit * 2 - (rowIndex * 2 + indexInRow) >= 2) {
                            break pageBreak;
                        }
                    }
                    // A closed page is sized to the bottom of its last completed row; later pages
                    // get the full spacing row limit and start one gap from the top.
                    page.setSize(width, currentPageHeight);
                    page.deactivate();
                    pageLimit = this.spacing;
                    pageIndex++;
                    y = pagedHorizontalGap;
                    indexInRow = 0;
                    rowIndex = 0;
                    currentPageHeight = 0.0F;
                }
                partIndex++;
            }

            // The last page ends below its final row, and a half-filled final row still counts
            // through rowMaxHeight.
            float lastPageHeight = y + rowMaxHeight;
            if (page != null) {
                page.setSize(width, lastPageHeight);
                page.deactivate();
                // Pages left over from an earlier, longer layout are removed from the container
                // and from items; size drops with each removal, so the same index is removed each
                // time.
                int extraIndex = pageIndex + 1;
                for (int size = pages.size(); extraIndex < size; size--) {
                    SizedControl extraPage = (SizedControl) pages.get(extraIndex);
                    this.getScrolledContainer().removeChild(extraPage);
                    pages.remove(extraIndex);
                }

                // Each carousel cell is the panel width minus a separator of two margins: at width
                // 360 and scale 1, cells are 344 wide with 16 between them.
                float separatorWidth = margin * 2.0F;
                CarouselScrollController motionHelper = this.swipeController;
                motionHelper.setSeparatorWidth(separatorWidth);
                motionHelper.setCellWidth(this.width - separatorWidth);
                this.getScrolledContainer().invalidate();
                motionHelper.setCellCount(pages.size());
                this.getScrolledContainer().deactivate();
                // The panel height follows the first page only: that page's content height plus
                // the margin, then the gap below it.
                int contentBottom = (int) (margin + ((SizedControl) pages.get(0)).contentHeight);
                if (this.footerVisible && this.getFooter().parent != null) {
                    CrumbBar footer = this.getFooter();
                    int pageCount = pages.size();
                    if (footer.crumbCount != pageCount) {
                        footer.crumbCount = pageCount;
                        footer.invalidate();
                    }

                    this.getFooter().setWidth(this.width);
                    this.getFooter().deactivate();
                    int footerHeight = (int) this.getFooter().contentHeight;
                    // The footer overlaps the content by 80% of its height, and the remaining 20%
                    // becomes the gap: a footer 20 tall sits 16 above contentBottom and adds 4.
                    float footerOverlap = footerHeight * 0.8F;
                    pagedHorizontalGap = footerHeight - (int) footerOverlap;
                    this.getFooter().setY(contentBottom - footerOverlap);
                }

                int actualHeight = contentBottom + pagedHorizontalGap;
                // When the page count drops below the selected index, the carousel scrolls to the
                // last page that still exists.
                if (motionHelper.getSelectedIndex() > pages.size() - 1) {
                    motionHelper.scrollToPage(pages.size() - 1);
                }

                // Only an interactive panel clips its drawing, to the full width and the computed
                // height.
                if (this.interactive) {
                    FloatRect rect = this.atlasEntry;
                    rect.setX(0.0F);
                    rect.setY(0.0F);
                    rect.setWidth(this.width);
                    rect.setHeight(actualHeight);
                    this.setClipRect(rect);
                }

                Sizable header = this.header;
                float headerWidth = this.width;
                float height = actualHeight;
                if (header != null) {
                    header.setSize(headerWidth, height);
                }

                this.applySize(this.width, height, false);
                return;
            }

            // Reached only if no loop pass assigned a page.
            ThrowHelpers.throwIllegalState("Required value was null.");
            return;
        }
    }

    // SizedControl's skin style name: RsSkinCatalog registers the "PhoneInspector" skins.
    @Override
    public final String getStyleName() {
        return this.inspectorName;
    }
}
