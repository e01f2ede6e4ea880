/*
 * Abstract read-only view of a request's url, name, path, config, label, rating and tag, with a
 * listener type that passes a Request back; the nested Builder and Asset are empty abstract types.
 */
package app.request;

import admodel.NativeConfig;

public abstract class Request {

    /**
     * Callback interface receiving a {@link Request}.
     */
    public interface ResultListener {

        void onResult(Request result);
    }

    public abstract String getUrl();

    public abstract String getName();

    public abstract String getPath();

    public abstract NativeConfig getConfig();

    public abstract String getLabel();

    public abstract Double getRating();

    public abstract String getTag();

    public static abstract class Builder {
    }

    public static abstract class Asset {
    }
}
