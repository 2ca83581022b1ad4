/*
 * Pairs a list of added audio file entities with a list of removed ones, optionally tagged with a
 * local key passed to Entity. Both lists are stored as given, not copied.
 */
package app.model;

import java.util.List;

public class ChangeSet extends Entity {

    /**
     * 音频文件实体新增列表
     * 音频文件实体移除列表
     */
    private List added;
    private List removed;

    public ChangeSet(List added, List removed) {
        this.added = added;
        this.removed = removed;
    }

    public ChangeSet(List added, List removed, long localKey) {
        super(localKey);
        this.added = added;
        this.removed = removed;
    }

    public List getAdded() {
        return added;
    }

    public List getRemoved() {
        return removed;
    }

}
