package app.http.plugins;

import a9.AttributeKey;

public abstract class ProgressListenerKeys {
    /**
     * Separate keys keep upload and download listeners apart.
     */
    public static final AttributeKey uploadListenerKey = new AttributeKey("UploadProgressListenerAttributeKey");
    public static final AttributeKey downloadListenerKey = new AttributeKey("DownloadProgressListenerAttributeKey");

}
