/*
 * Stand-in for the Baidu push SDK's com.baidu.yun.push.exception.PushClientException (bccs-api, not served
 * by Maven Central), only so that 001_educationalconnector, which names it in throws clauses, compiles.
 */
package com.baidu.yun.push.exception;

public class PushClientException extends Exception {

    private static final long serialVersionUID = 1L;
}
