package executor;

/**
 * Hint passed along with an executor request; the default factory ignores it.
 */
public interface ExecutorConfig {
}
