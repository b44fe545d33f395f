// Stand-in for the Aria downloader (com.arialyy.annotations.c, its download-group annotations under their shrunk names), which no registry
// serves.
package com.arialyy.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the methods that hear a download group: j on completion, k on failure, n while running.
 */
public class c {

    /** The group finished. */
    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    public @interface j {
    }

    /** The group failed. */
    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    public @interface k {
    }

    /** The group is running. */
    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    public @interface n {
    }
}
