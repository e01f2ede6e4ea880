package app.request;

import admodel.PolicyValue;

/**
 * Immutable once built. Reassigning Builder fields afterwards does not change an instance already
 * constructed.
 */
public final class RequestOptions {

    public final boolean enabled;

    public final int retryCount;

    public final boolean cacheEnabled;

    public final int policy;

    public final PolicyValue timeout;

    public final boolean strict;

    /**
     * Builder holding the values copied into a {@link RequestOptions} instance.
     */
    public static final class Builder {

        /**
         * Defaults: disabled, no retries, no cache, non-strict, int value 1. The PolicyValue stays
         * null unless assigned.
         */
        public boolean enabled = false;

        public int retryCount = 0;

        public boolean cacheEnabled = false;

        public int timeout = 1;
        public PolicyValue policy;

        public boolean strict = false;
    }

    /**
     * Creates a new option set from the provided builder.
     */
    public RequestOptions(Builder builder) {
        enabled = builder.enabled;
        retryCount = builder.retryCount;
        cacheEnabled = builder.cacheEnabled;
        policy = builder.timeout;
        timeout = builder.policy;
        strict = builder.strict;

    }

}
