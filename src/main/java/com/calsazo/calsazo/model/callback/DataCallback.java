package com.calsazo.calsazo.model.callback;

import com.calsazo.calsazo.model.BaseModel;

/**
 * A model result callback for data that a screen loads itself.
 *
 * @param <T> the result bean
 */
public interface DataCallback<T> extends BaseModel.ResultCallback<T> {
}
