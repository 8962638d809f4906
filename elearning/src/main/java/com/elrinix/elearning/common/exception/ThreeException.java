package com.elrinix.elearning.common.exception;

/**
 * 在线学习的业务异常. A checked exception, so the facades hand it to the caller unchanged.
 */
public class ThreeException extends Exception {

	private static final long serialVersionUID = 1L;

	public ThreeException(String message, Throwable cause) {
		super(message, cause);
	}

}
