package com.elrinix.application.dataimport.web.controller;

/**
 * 控制器基类
 */
public class BaseController {
}
