package app.model;

/**
 * An entity identified by a key and a sub-key.
 */
public abstract class EntityKey extends Entity {

    /**
     * Both start null, and the setters accept any value, null included.
     */
    private String key;
    private String subKey;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getSubKey() {
        return subKey;
    }

    public void setSubKey(String subKey) {
        this.subKey = subKey;
    }
}
