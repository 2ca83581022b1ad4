package app.event;

/**
 * How urgently an event should be sent.
 */
public enum Priority {
    /**
     * Ordinals follow declaration order, not urgency: VERY_LOW sits between DEFAULT and HIGHEST.
     */
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
