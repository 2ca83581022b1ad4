/*
 * Album entity that groups Track items under a title, with identity taken from the inherited key
 * and sub-key. equals and hashCode read only getKey() and getSubKey(), so the title and the item
 * list never affect equality or hashing.
 */
package app.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 音频专辑实体类
 *
 */
public class Album extends EntityKey {

    private String title;
    /**
     * Raw list filled by addItem; getItems returns this same list rather than a copy.
     */
    private List items = new ArrayList();

    /**
     * 比较类名及内容，获取主键是否相同
     * @param ite 音频专辑
     * @return 检查结果
     */
    @Override
    public boolean equals(Object ite) {
        Object item = ite;
        if (this == item) {
            return true;
        }
        if (!(item instanceof Album)) {
            return false;
        }
        boolean result;
        Album itemKey = (Album) item;
        // Equal only when both keys are non-empty and equal and the sub-keys match by
        // TextUtils.equals, so an album with an empty key equals nothing but itself.
        if (!TextUtils.isEmpty(getKey()) && !TextUtils.isEmpty(itemKey.getKey())) {
            if (TextUtils.equals(getKey(), itemKey.getKey())) {
                result = TextUtils.equals(getSubKey(), itemKey.getSubKey());
            } else {
                result = false;
            }
            return result;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int base;
        if (TextUtils.isEmpty(getKey())) {
            if (TextUtils.isEmpty(getSubKey())) {
                base = 0;
            } else {
                base = getSubKey().hashCode();
            }
        } else {
            // Example: key "a" with sub-key "b" gives 97 * 31 + 98 = 3105.
            base = getKey().hashCode();
            if (!TextUtils.isEmpty(getSubKey())) {
                base = (base * 31) + getSubKey().hashCode();
            }
        }
        return base;
    }

    public void addItem(Track item) {
        items.add(item);
    }

    public String getTitle() {
        return title;
    }

    public List getItems() {
        return items;
    }

    public void setTitle(String alnum) {
        title = alnum;
    }

    /** The album's folder name, which is its key. */
    public String getName() {
        return getKey();
    }

}
