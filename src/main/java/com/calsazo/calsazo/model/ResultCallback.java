package com.calsazo.calsazo.model;

/**
 * The models' result callback under the name that presenters import; any model method that takes
 * a {@link BaseModel.ResultCallback} accepts it.
 *
 * @param <T> the result bean
 */
public interface ResultCallback<T> extends BaseModel.ResultCallback<T> {
}
