// Stand-in for Cling (UPnP), as the code calls it; no registry serves it. (This app used a Cling whose VideoItem also carries a decryption key, IV and request headers.)
package org.fourthline.cling.support.model.item;

import org.fourthline.cling.support.model.DIDLObject;
import org.fourthline.cling.support.model.Res;

import java.util.Map;

/**
 * A DIDL video item (object.item.videoItem), with the key, IV and HTTP headers a renderer needs to fetch and
 * decrypt it.
 */
public class VideoItem extends Item {

    public static final DIDLObject.Class CLASS = new DIDLObject.Class("object.item.videoItem");

    private String decryptIV;
    private String decryptKey;
    private Map<String, String> headers;

    public VideoItem(String id, String parentID, String title, String creator, Res... resources) {
        super(id, parentID, title, creator, CLASS, resources);
    }

    public String getDecryptIV() {
        return decryptIV;
    }

    public void setDecryptIV(String decryptIV) {
        this.decryptIV = decryptIV;
    }

    public String getDecryptKey() {
        return decryptKey;
    }

    public void setDecryptKey(String decryptKey) {
        this.decryptKey = decryptKey;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }
}
