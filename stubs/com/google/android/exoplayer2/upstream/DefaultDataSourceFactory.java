// Stand-in for ExoPlayer 2.4's com.google.android.exoplayer2.upstream.DefaultDataSourceFactory (no registry serves that API).
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.C;

import java.io.IOException;

/**
 * Makes data sources for http, file, content and raw resource URIs. A raw resource is opened
 * through RawResourceDataSource; other URIs are read by the platform player itself, so their
 * source only keeps the URI.
 */
public final class DefaultDataSourceFactory implements DataSource.Factory {
    private final Context context;

    /**
     * The user agent and bandwidth meter are ignored here.
     */
    public DefaultDataSourceFactory(Context context, String userAgent, BandwidthMeter bandwidthMeter) {
        this.context = context.getApplicationContext();
    }

    @Override
    public DataSource createDataSource() {
        return new DataSource() {
            private DataSource rawResource;
            private Uri uri;

            @Override
            public long open(DataSpec dataSpec) throws IOException {
                uri = dataSpec.uri;
                if (RawResourceDataSource.RAW_RESOURCE_SCHEME.equals(uri.getScheme())) {
                    rawResource = new RawResourceDataSource(context);
                    return rawResource.open(dataSpec);
                }
                // Nothing is opened or checked here.
                return C.LENGTH_UNSET;
            }

            @Override
            public Uri getUri() {
                return uri;
            }

            @Override
            public void close() throws IOException {
                uri = null;
                if (rawResource != null) {
                    rawResource.close();
                    rawResource = null;
                }
            }
        };
    }
}
