// Stand-in for com.cn.annotation.Request of the vendor's private network library (no registry serves it).
package com.cn.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a request class: its path under the API base URL, method, response bean, timeout and
 * retries (the generated {@code $$Info} class beside it repeats these values).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Request {
    String path();

    Const.Method method() default Const.Method.Get;

    Class<?> responseClass();

    int timeoutMills() default 15000;

    int retryTimes() default 0;
}
