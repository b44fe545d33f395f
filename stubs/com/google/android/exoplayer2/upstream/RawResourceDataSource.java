// Stand-in for ExoPlayer 2.4's com.google.android.exoplayer2.upstream.RawResourceDataSource (no registry serves that API).
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;

import java.io.IOException;

/**
 * Opens a file of res/raw, named by a rawresource:///id URI.
 */
public final class RawResourceDataSource implements DataSource {
    public static final String RAW_RESOURCE_SCHEME = "rawresource";

    /**
     * The resource could not be found or opened.
     */
    public static class RawResourceDataSourceException extends IOException {
        public RawResourceDataSourceException(String message) {
            super(message);
        }

        public RawResourceDataSourceException(IOException cause) {
            super(cause);
        }
    }

    private final Resources resources;
    private Uri uri;
    private AssetFileDescriptor assetFileDescriptor;

    public RawResourceDataSource(Context context) {
        this.resources = context.getResources();
    }

    public static Uri buildRawResourceUri(int rawResourceId) {
        return Uri.parse(RAW_RESOURCE_SCHEME + ":///" + rawResourceId);
    }

    /**
     * Opens the resource and returns its length in bytes.
     */
    @Override
    public long open(DataSpec dataSpec) throws RawResourceDataSourceException {
        // Unlike ExoPlayer's RawResourceDataSource, this stub opens no input stream and ignores
        // the position and length of the spec, so it always returns the length of the whole
        // resource.
        assetFileDescriptor = openFd(resources, dataSpec.uri);
        uri = dataSpec.uri;
        return assetFileDescriptor.getLength();
    }

    /**
     * Opens the resource that a rawresource:///id URI names.
     */
    public static AssetFileDescriptor openFd(Resources resources, Uri uri) throws RawResourceDataSourceException {
        int resourceId;
        try {
            resourceId = Integer.parseInt(uri.getLastPathSegment());
        } catch (NumberFormatException e) {
            throw new RawResourceDataSourceException("Resource identifier must be an integer.");
        }
        try {
            AssetFileDescriptor descriptor = resources.openRawResourceFd(resourceId);
            if (descriptor == null) {
                throw new RawResourceDataSourceException("Resource is compressed: " + uri);
            }
            return descriptor;
        } catch (Resources.NotFoundException e) {
            throw new RawResourceDataSourceException(e.getMessage());
        }
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() throws RawResourceDataSourceException {
        uri = null;
        if (assetFileDescriptor != null) {
            try {
                assetFileDescriptor.close();
            } catch (IOException e) {
                throw new RawResourceDataSourceException(e);
            } finally {
                assetFileDescriptor = null;
            }
        }
    }
}
