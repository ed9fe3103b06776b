/*
 * Lays out one row of square weather icons, one ImageView per WeatherCell, each cellHeight high in
 * a slot of cellHeight plus cellSpacing. setWeatherCells rebuilds the child views, and
 * showPlaceholders fills the row with four placeholder cells and sets placeholderMode. onLayout
 * places the children after a margin, left to right or right to left in RTL.
 */
package yo.radar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.Iterator;
import java.util.List;

import unnamed.AnalyticsAsserts;
import unnamed.CharArrayDeque;
import unnamed.EmptyList;
import unnamed.ViewBridge;
import unnamed.WeatherCell;

public final class WeatherCellsBar extends ViewGroup {
    /**
     * Children are created in list order, so child i shows weatherCells.get(i).
     */
    public List weatherCells;
    public int cellHeight;
    public int cellSpacing;
    public boolean placeholderMode;
    /** The width of a cell's slot; the part beyond the icon's size is the spacing around it. */
    public int cellWidth;

    public WeatherCellsBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.cellHeight = 48;
        this.weatherCells = EmptyList.INSTANCE;
    }

    public final void setCellHeight(int value) {
        this.cellHeight = value;
    }

    /**
     * Clears placeholderMode and rebuilds every child; invalidate and requestLayout run only for a
     * non-empty list.
     */
    public final void setWeatherCells(List<WeatherCell> cells) {
        this.placeholderMode = false;
        this.weatherCells = cells;
        this.removeAllViews();
        if (!cells.isEmpty()) {
            int size = cells.size();

            for(int i = 0; i < size; ++i) {
                ImageView weatherImageView = new ImageView(this.getContext());
                weatherImageView.setColorFilter(-1);
                weatherImageView.setLayoutParams(new ViewGroup.LayoutParams(this.cellHeight, this.cellHeight));
                WeatherCell cell = cells.get(i);
                // With iconRes 0 no image is set; a cell that is not visible keeps its slot but is
                // hidden.
                if (cell.iconRes != 0) {
                    weatherImageView.setImageResource(cells.get(i).iconRes);
                    weatherImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }

                weatherImageView.setVisibility(cell.visible ? View.VISIBLE : View.INVISIBLE);

                if (AnalyticsAsserts.debugWeatherCells && cell.highlighted) {
                    weatherImageView.setBackgroundColor(1426128640);
                }

                this.addView((View)weatherImageView);
            }

            this.invalidate();
            this.requestLayout();
        }
    }

    /**
     * Applies a new cell size (cellHeight, cellWidth): the slot's extra width becomes the
     * spacing, and the cell views are rebuilt at the new icon size.
     */
    public final void invalidateCells() {
        this.cellSpacing = Math.max(0, this.cellWidth - this.cellHeight);
        // setWeatherCells clears placeholderMode, so it is saved and restored around the rebuild.
        boolean placeholders = this.placeholderMode;
        this.setWeatherCells(this.weatherCells);
        this.placeholderMode = placeholders;
        this.requestLayout();
        this.invalidate();
    }

    public final void showPlaceholders() {
        List placeholders = new CharArrayDeque();

        // i runs from 1 to 4, giving four placeholder cells.
        for(int i = 1; i < 5; ++i) {
            placeholders.add(new WeatherCell(2131231624, false));
        }

        this.setWeatherCells(placeholders);
        // Set after setWeatherCells, which clears it.
        this.placeholderMode = true;
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        int uiMargin = this.getResources().getDimensionPixelSize(2131165427);
        boolean rtl = ViewBridge.isLayoutRtl(this);
        int index = 0;
        // In RTL, layout starts at the right edge and moves left by negative steps through
        // ViewBridge.sumSigned.
        int start = rtl ? r - l : 0;
        int left = ViewBridge.sumSigned(ViewBridge.isLayoutRtl(this), uiMargin) + start;
        int y = this.getPaddingTop();
        if (this.getChildCount() != 0 && !this.weatherCells.isEmpty()) {
            // Half the spacing goes on each side of the icon as horizontal padding.
            int cellPadding = Math.round(this.cellSpacing / 2);
            int size = this.weatherCells.size();

            for(; index < size; ++index) {
                View cellView = this.getChildAt(index);
                // Each slot is cellHeight + cellSpacing wide; with cellHeight 48 and cellWidth 60
                // the spacing is 12 and the slot 60.
                int right = ViewBridge.sumSigned(ViewBridge.isLayoutRtl(this), this.cellHeight, this.cellSpacing) + left;
                // In RTL the cell extends to the left, so its edges are swapped.
                if (ViewBridge.isLayoutRtl(this)) {
                    int swap = right;
                    right = left;
                    left = swap;
                }

                cellView.layout(left, y, right, this.cellHeight + y);
                cellView.setPadding(cellPadding, cellView.getPaddingTop(), cellPadding, cellView.getPaddingBottom());
                // In RTL the swap has already left the next edge in left, so only LTR advances it.
                if (!ViewBridge.isLayoutRtl(this)) {
                    left = right;
                }
            }

        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the full offered width and cellHeight as height, whatever the height spec.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        Iterator iterator = this.weatherCells.iterator();

        while(iterator.hasNext() && ((WeatherCell)iterator.next()).iconRes != 0) {
        }

        this.setMeasuredDimension(width, this.cellHeight);
    }
}
