// Stand-in for com.cn.annotation.Parameter of the vendor's private network library (no registry serves it).
package com.cn.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a request field that is sent as a parameter under the field's name: in the query for a
 * Get, in the body for a Post.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Parameter {
}
