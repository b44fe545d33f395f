package com.calsazo.calsazo.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One playable audio item as it crosses the PlayControl binder: id, media type, play URL, name
 * and cover. The other names the callers read (songId, unitId, title, imgUrl, ...) are the same
 * values under the names each screen uses.
 */
public class Song implements Parcelable {
    public String id;
    public String type;
    public String url;
    public String name;
    public String coverUrl;

    public String songId;
    public String mediaId;
    public String unitId;
    public String bookId;
    public String videoId;
    public String songName;
    public String title;
    public String imgUrl;
    public String subtitle;
    public String singer;
    public String content;
    public String extra;
    public String coursewareName;

    public Song(String id, String type, String url, String name, String coverUrl) {
        this.id = id;
        this.type = type;
        this.url = url;
        this.name = name;
        this.coverUrl = coverUrl;
        // The alias fields copy the constructor arguments once. Assigning id, name or coverUrl
        // later does not update them.
        this.songId = id;
        this.mediaId = id;
        this.unitId = id;
        this.bookId = id;
        this.videoId = id;
        this.songName = name;
        this.title = name;
        this.imgUrl = coverUrl;
        // extra starts as coverUrl, but the Parcel constructor overwrites it with the parceled
        // extra, which may be null.
        this.extra = coverUrl;
    }

    protected Song(Parcel in) {
        // The read order must match writeToParcel: the five constructor fields first, then
        // subtitle, singer, content, extra, coursewareName. The aliases are not parceled. They are
        // rebuilt from id, name and coverUrl, so separate values in songId, title and the rest are
        // lost across the binder.
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        subtitle = in.readString();
        singer = in.readString();
        content = in.readString();
        extra = in.readString();
        coursewareName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(url);
        dest.writeString(name);
        dest.writeString(coverUrl);
        dest.writeString(subtitle);
        dest.writeString(singer);
        dest.writeString(content);
        dest.writeString(extra);
        dest.writeString(coursewareName);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0 is returned.
        return 0;
    }

    public static final Creator<Song> CREATOR = new Creator<Song>() {
        @Override
        public Song createFromParcel(Parcel in) {
            return new Song(in);
        }

        @Override
        public Song[] newArray(int size) {
            return new Song[size];
        }
    };

    /**
     * The same item is the same id of the same type; its URL may change between two plays.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Song)) {
            return false;
        }
        Song song = (Song) o;
        // Only id and type count, and null equals null. The same id with another type is a
        // different item.
        return equal(id, song.id) && equal(type, song.type);
    }

    @Override
    public int hashCode() {
        // This uses the same fields as equals, so equal songs hash alike. For example, id "a" (97)
        // and a null type give 97 * 31 + 0 = 3007.
        return (id == null ? 0 : id.hashCode()) * 31 + (type == null ? 0 : type.hashCode());
    }

    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
