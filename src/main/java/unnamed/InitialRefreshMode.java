package unnamed;

/**
 * Whether the refresh should execute at initial start or not
 */
public enum InitialRefreshMode {
  /**
   * Declaration order fixes the ordinals at 0 and 1, so reordering changes ordinal().
   */
  LAUNCH_INITIAL_REFRESH,
  SKIP_INITIAL_REFRESH
}
