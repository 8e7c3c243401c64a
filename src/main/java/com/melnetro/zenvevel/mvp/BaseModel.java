package com.melnetro.zenvevel.mvp;

/**
 * Base of the models, typed by what their requests answer.
 */
public class BaseModel<T> {
}
