package m.f.b;

/**
 * Stand-in for RxHttp's cache mode.
 */
public enum b {
    REQUEST_NETWORK_FAILED_READ_CACHE
}
