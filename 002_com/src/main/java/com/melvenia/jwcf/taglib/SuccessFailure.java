/*
 * Lets a parent tag report whether its operation succeeded.
 */
package com.melvenia.jwcf.taglib;

/**
 * SuccessFailure接口定义类
 * 
 */
public interface SuccessFailure {

	public abstract boolean isSuccess();
}
