package collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Bundle;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import app.imagefilter.FilterPreset;
import filters.FilterCategory;
import frames.ImageFrame;

/**
 * A collage of photo cells over the view's background. Cells come from the template's slots
 * (x, y, width, height, in any unit, scaled to the view); slots without a size are laid out as an
 * even grid. Cells are separated, and kept from the edges, by the space; their corners are rounded
 * by the corner radius. A tap on a cell reports it.
 */
public class CollageView extends FrameLayout {

    public interface QuickActionClickListener {
        void onCollageItemChanged(CollageItem collageItem);
    }

    private final List<ImageFrame> photoItems;
    private final List<CollageItem> items = new ArrayList<>();
    // Cell bounds as fractions of the view
    private final List<RectF> cells = new ArrayList<>();
    private QuickActionClickListener listener;
    private int width, height;

    public CollageView(Context context, List<ImageFrame> photoItems) {
        super(context);
        this.photoItems = photoItems;
        // An empty template counts as unsized; the grid branch then has no cells to make.
        boolean sized = !photoItems.isEmpty();
        float maxX = 0, maxY = 0;
        for (ImageFrame item : photoItems) {
            // One slot without a positive width and height sends every slot to the grid.
            sized &= item.width > 0 && item.height > 0;
            maxX = Math.max(maxX, item.x + item.width);
            maxY = Math.max(maxY, item.y + item.height);
        }
        // The grid is near square, e.g. n = 5 gives cols = 3 and rows = 2; the cols == 0 check
        // avoids dividing by zero when n is 0.
        int n = photoItems.size(), cols = (int) Math.ceil(Math.sqrt(n)), rows = cols == 0 ? 0 : (n + cols - 1) / cols;
        for (int i = 0; i < n; i++) {
            ImageFrame item = photoItems.get(i);
            if (sized) {
                // Dividing by the template's extent maps the union of slots onto 0..1 of the view.
                cells.add(new RectF(item.x / maxX, item.y / maxY, (item.x + item.width) / maxX, (item.y + item.height) / maxY));
            } else {
                // The last row spreads its cells over the full width.
                int row = i / cols, inRow = row == rows - 1 ? n - row * cols : cols, col = i % cols;
                // For n = 5: cells 0 to 2 are thirds of the top half, and cells 3 and 4 are halves
                // of the bottom half.
                cells.add(new RectF((float) col / inRow, (float) row / rows, (float) (col + 1) / inRow, (float) (row + 1) / rows));
            }
        }
    }

    public void setQuickActionClickListener(QuickActionClickListener listener) {
        this.listener = listener;
    }

    /** Builds the cells for a view of width x height; outputScale enlarges the decoded photos. */
    public void setup(int width, int height, float outputScale, float space, float corner) {
        this.width = width;
        this.height = height;
        removeAllViews();
        items.clear();
        for (ImageFrame photoItem : photoItems) {
            // Decode size limit is the longer view side times outputScale, e.g. 1080 * 1.5 = 1620
            // px.
            CollageItem item = new CollageItem(getContext(), photoItem, (int) (Math.max(width, height) * outputScale));
            item.setOnClickListener(v -> {
                if (listener != null) listener.onCollageItemChanged((CollageItem) v);
            });
            // Starts at 0 by 0; setSpaceAndCorner gives each cell its margins and size.
            addView(item, new LayoutParams(0, 0));
            items.add(item);
        }
        // Must come after the cells are added: it reads each item's LayoutParams and pairs items
        // with cells by index.
        setSpaceAndCorner(space, corner);
    }

    public void setSpaceAndCorner(float space, float corner) {
        // Each cell gets one leading space and its right edge sits at cell.right * inner, so gaps
        // and outer borders are all equal. Example: width 1000, space 20, halves: cell A spans
        // 20..490, cell B spans 510..980.
        float innerWidth = width - space, innerHeight = height - space;
        for (int i = 0; i < items.size(); i++) {
            RectF cell = cells.get(i);
            LayoutParams params = (LayoutParams) items.get(i).getLayoutParams();
            params.leftMargin = Math.round(space + cell.left * innerWidth);
            params.topMargin = Math.round(space + cell.top * innerHeight);
            // At least 1 px, so a space larger than a cell still leaves a view to lay out.
            params.width = Math.max(1, Math.round(cell.right * innerWidth) - params.leftMargin);
            params.height = Math.max(1, Math.round(cell.bottom * innerHeight) - params.topMargin);
            items.get(i).setLayoutParams(params);
            items.get(i).setCornerRadius(corner);
        }
    }

    /** Keeps each cell's photo path and filter. */
    public void saveInstanceState(Bundle outState) {
        for (int i = 0; i < items.size(); i++) {
            // Keys carry the cell index, so a restore only matches when the same template gives
            // the same cells in the same order.
            outState.putString("collageItemPath" + i, items.get(i).getPhotoItem().imagePath);
            outState.putInt("collageItemFilterParent" + i, items.get(i).getmFilterCtgParentPos());
            outState.putInt("collageItemFilterChild" + i, items.get(i).getmFilterCtgChildPos());
        }
    }

    public void restoreInstanceState(Bundle savedState) {
        List categories = new FilterPreset().getCategories(getContext());
        for (int i = 0; i < items.size(); i++) {
            CollageItem item = items.get(i);
            String path = savedState.getString("collageItemPath" + i);
            // Reloads only a changed path, because setImagePath also clears the filter.
            if (path != null && !path.equals(item.getPhotoItem().imagePath)) item.setImagePath(path);
            int parent = savedState.getInt("collageItemFilterParent" + i), child = savedState.getInt("collageItemFilterChild" + i);
            // A missing key reads as 0, and category 0 is "no filter", so both leave the cell as
            // loaded; a category index past the list is ignored too.
            if (parent > 0 && parent < categories.size()) {
                item.setImageFilter((FilterPreset) ((FilterCategory) categories.get(parent)).getPresets().get(child));
                item.setmFilterCtgParentPos(parent);
                item.setmFilterCtgChildPos(child);
            }
        }
    }

    /** The cells alone, on a transparent bitmap of the view's size. */
    public Bitmap createCollageBitmap() {
        // setup must have run first: a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (CollageItem item : items) {
            canvas.save();
            LayoutParams params = (LayoutParams) item.getLayoutParams();
            // Each cell is placed at its layout margins; the clip keeps its drawing inside the
            // cell's measured size.
            canvas.translate(params.leftMargin, params.topMargin);
            canvas.clipRect(0, 0, item.getWidth(), item.getHeight());
            item.draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }

    /**
     * Passes release to every cell built by the last setup.
     */
    public void release() {
        for (CollageItem item : items) item.release();
    }
}
