// Stand-in for com.cn.annotation.Const of the vendor's private network library (no registry serves it).
package com.cn.annotation;

/**
 * Constants shared by the request annotations and the network manager.
 */
public class Const {

    /**
     * HTTP method of a request: query parameters for Get, a form body for Post.
     */
    public enum Method {
        Get,
        Post
    }
}
