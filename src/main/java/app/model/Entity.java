/*
 * Serializable base holding a local key; the no-argument constructor leaves it at 0.
 */
package app.model;

import java.io.Serializable;

/**
 * 实体基类
 *
 */
public abstract class Entity implements Serializable {

    private long localKey;

    public Entity() {}

    public Entity(long localKey) {
        this.localKey = localKey;
    }

}
