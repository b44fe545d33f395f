/*
 * Empty common supertype that every request class here extends.
 */
package com.calsazo.calsazo.request;

public class BaseRequest {
}
