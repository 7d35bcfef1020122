/*
 * Two attribute keys, one under the upload and one under the download progress listener name.
 */
package app.http.plugins;

import io.ktor.util.AttributeKey;

public abstract class ProgressListenerKeys {
    public static final AttributeKey uploadListenerKey = new AttributeKey("UploadProgressListenerAttributeKey");
    public static final AttributeKey downloadListenerKey = new AttributeKey("DownloadProgressListenerAttributeKey");

}
