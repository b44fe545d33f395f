// Stand-in for Cling (UPnP), as the code calls it; no registry serves it.
package org.fourthline.cling.support.model;

/**
 * An entry of DIDL-Lite metadata: id, parent, title, creator, class and resources.
 */
public abstract class DIDLObject {

    private final String id;
    private final String parentID;
    private final String title;
    private final String creator;
    /**
     * Fixed at true here; Cling's DIDLObject has a setter.
     */
    private final boolean restricted = true;
    private final Class clazz;
    private final Res[] resources;

    protected DIDLObject(String id, String parentID, String title, String creator, Class clazz, Res... resources) {
        this.id = id;
        this.parentID = parentID;
        this.title = title;
        this.creator = creator;
        this.clazz = clazz;
        this.resources = resources;
    }

    public String getId() {
        return id;
    }

    public String getParentID() {
        return parentID;
    }

    public String getTitle() {
        return title;
    }

    public String getCreator() {
        return creator;
    }

    public boolean isRestricted() {
        return restricted;
    }

    public Class getClazz() {
        return clazz;
    }

    /** The first resource, or null. */
    public Res getFirstResource() {
        return resources.length == 0 ? null : resources[0];
    }

    /**
     * A UPnP class such as object.item.videoItem.
     */
    public static class Class {

        private final String value;

        public Class(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
